/*
 * Holds the identifiers of integer resources anim_half_length and anim_length, read through
 * Resources.getInteger.
 */
package com.landalix.app;

public final class R$integer {
    public static int anim_half_length=0x7f0b0002;
    public static int anim_length=0x7f0b0003;
}
