/*
 * Each call returns a new WifiNetworkSuggestion.Builder, so callers never share builder state.
 */
package unnamed;

import android.net.wifi.WifiNetworkSuggestion;

public abstract class NetworkSuggestionFactory {

    public static WifiNetworkSuggestion.Builder newSuggestionBuilder() {
        return new WifiNetworkSuggestion.Builder();
    }
}
