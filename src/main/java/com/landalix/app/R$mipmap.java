/*
 * Holds the launcher icon's ID, whose type byte is 0x10.
 */
package com.landalix.app;

public final class R$mipmap {
    public static int app_launcher = 0x7f100000;
}
