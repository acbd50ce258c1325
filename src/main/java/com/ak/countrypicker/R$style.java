package com.ak.countrypicker;

/**
 * Resource ids of the three style resources that the picker's views can use.
 */
public final class R$style {
  public static int CardStyle=2131951909;
  public static int actionBarItemBackground=2131952821;
  public static int actionBarSelectableItemTheme=2131952822;
}
