package com.ak.countrypicker;

/**
 * Integer resource ids for the four layouts the picker inflates or refers to.
 */
public final class R$layout {
  public static int fragment_country_picker=2131558597;
  public static int item_country=2131558614;
  public static int layout_code_picker=2131558662;
  public static int layout_country_picker=2131558663;
}
