/*
 * Each call returns a new WifiNetworkSpecifier.Builder, so callers never share builder state.
 */
package unnamed;

import android.net.wifi.WifiNetworkSpecifier;

public abstract class NetworkSpecifierFactory {

    public static WifiNetworkSpecifier.Builder newSpecifierBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }
}
