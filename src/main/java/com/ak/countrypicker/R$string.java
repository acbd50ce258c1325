package com.ak.countrypicker;

/**
 * Resource id of the single text string that labels the country search.
 */
public final class R$string {
  public static int search_country=2131887022;
}
