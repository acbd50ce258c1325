// Stand-in for XXPermissions' result callback: the members its callers implement.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that were granted; allGranted tells whether that is all of them. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the permissions that were refused; doNotAskAgain when one of them can no longer be asked. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
