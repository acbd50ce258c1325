// Stand-in for the XXPermissions library: asks for runtime permissions through the Activity and calls back.
package com.hjq.permissions;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * with(...).permission(...).request(callback): permissions already held are reported at once;
 * the others are asked for through the Activity's runtime-permission request, and the answer is
 * reported as onGranted (with allGranted) and onDenied (with doNotAskAgain).
 */
public final class XXPermissions {

    /** The library's special permission for the app's notifications: held while they are enabled. */
    private static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";

    private final Context context;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireContext(), fragment);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public XXPermissions permission(String[] permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            permission(permission);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = fragment != null ? fragment.getActivity() : findActivity(context);
        // XXPermissions asks for its notification permission by opening the system settings page.
        // This stub never asks for it: when notifications are off it reports the permission
        // refused at once, with doNotAskAgain false because no activity is passed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || missing.contains(NOTIFICATION_SERVICE)) {
            // No screen to ask from, or a permission that no runtime request gives: report what is held now.
            report(null, permissions, missing, callback);
            return;
        }
        RequestFragment request = RequestFragment.newInstance(missing);
        request.held = new ArrayList<>(permissions);
        request.callback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(request, RequestFragment.class.getName())
                .commitAllowingStateLoss();
    }

    public static boolean isGrantedPermissions(Context context, String... permissions) {
        return isGrantedPermissions(context, Arrays.asList(permissions));
    }

    /** Each argument is a group of permissions, as arrays are passed in whole. */
    public static boolean isGrantedPermissions(Context context, String[]... groups) {
        for (String[] group : groups) {
            if (!isGrantedPermissions(context, Arrays.asList(group))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGrantedPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Opens this app's page in the system settings, where permissions are switched on. */
    public static void startPermissionActivity(Context context, String... permissions) {
        // The permissions argument is ignored here. XXPermissions picks the settings page to open
        // from the permissions it is given, but this stub always opens the app-details page.
        Intent intent = settingsIntent(context);
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        startPermissionActivity(context, permissions.toArray(new String[0]));
    }

    public static void startPermissionActivity(Fragment fragment) {
        fragment.startActivity(settingsIntent(fragment.requireContext()));
    }

    private static Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    private static boolean isGranted(Context context, String permission) {
        if (NOTIFICATION_SERVICE.equals(permission)) {
            return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Nullable
    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Splits the asked permissions into granted and refused and calls back: onGranted when some
     * were granted, onDenied when some were refused.
     */
    private static void report(@Nullable Activity activity, List<String> all, List<String> refused,
                               OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(refused);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, refused.isEmpty());
        }
        if (!refused.isEmpty()) {
            boolean doNotAskAgain = false;
            if (activity != null) {
                for (String permission : refused) {
                    if (!activity.shouldShowRequestPermissionRationale(permission)) {
                        doNotAskAgain = true;
                        break;
                    }
                }
            }
            callback.onDenied(refused, doNotAskAgain);
        }
    }

    /** Invisible fragment that holds one runtime-permission request and removes itself after the answer. */
    public static final class RequestFragment extends Fragment {

        private static final String KEY_PERMISSIONS = "permissions";

        List<String> held;
        OnPermissionCallback callback;
        private ActivityResultLauncher<String[]> launcher;
        private boolean asked;

        public RequestFragment() {
        }

        static RequestFragment newInstance(List<String> permissions) {
            RequestFragment fragment = new RequestFragment();
            Bundle args = new Bundle();
            args.putStringArrayList(KEY_PERMISSIONS, new ArrayList<>(permissions));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onResult);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (callback == null) {
                // Recreated after the process or activity went away: nobody waits for the answer.
                remove();
                return;
            }
            if (!asked) {
                asked = true;
                ArrayList<String> permissions = requireArguments().getStringArrayList(KEY_PERMISSIONS);
                launcher.launch(permissions.toArray(new String[0]));
            }
        }

        private void onResult(@NonNull Map<String, Boolean> result) {
            OnPermissionCallback target = callback;
            callback = null;
            remove();
            if (target == null) {
                return;
            }
            List<String> refused = new ArrayList<>();
            for (String permission : requireArguments().getStringArrayList(KEY_PERMISSIONS)) {
                if (!Boolean.TRUE.equals(result.get(permission))) {
                    refused.add(permission);
                }
            }
            report(getActivity(), held, refused, target);
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
