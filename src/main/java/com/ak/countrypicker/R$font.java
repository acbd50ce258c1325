package com.ak.countrypicker;

/**
 * Resource ids for three bundled font weights, numbered consecutively from 0x7f090000.
 */
public final class R$font {
  public static int montserrat_bold=0x7f090000;
  public static int montserrat_medium=0x7f090001;
  public static int montserrat_semi_bold=0x7f090002;
}
