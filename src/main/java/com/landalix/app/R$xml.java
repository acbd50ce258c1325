/*
 * Maps two XML resource names to their integer resource IDs.
 */
package com.landalix.app;

public final class R$xml {
    public static int network_security_config = 2132082690;
    public static int nfc_tech_filter = 2132082691;
}
