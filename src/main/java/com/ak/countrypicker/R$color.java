package com.ak.countrypicker;

/**
 * Integer resource ids for the picker's colors, so code refers to each color by a field rather
 * than by a literal number.
 */
public final class R$color {
  public static int bg_color=2131099685;
  public static int black=2131099686;
  public static int card_bg_color=2131099874;
  public static int greyLowOpacity=2131099951;
  public static int icon_tint_color=2131099955;
  public static int rippleColor=2131100611;
  public static int text_color=2131100626;
  public static int white=2131100657;
}
