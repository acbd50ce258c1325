package com.ak.countrypicker;

/**
 * Describes the CountryCodePicker attribute set as an array of attribute ids plus one index
 * constant per array slot. Values read for this set are looked up by these indices, so the array
 * order and the constants must change together.
 */
public final class R$styleable {
  /** Attribute ids of CountryCodePicker, indexed by the CountryCodePicker_* constants. */
  public static int[] CountryCodePicker = {
      16843692, 2130968638, 2130968913, 2130968973,
      2130968977, 2130969047, 2130969722, 2130969729,
      2130969731, 2130969940
    };
  /**
   * Index 0 is the platform fontFamily attribute. Indices 1 to 9 follow R$attr in order; for
   * example, CountryCodePicker_textSize is 9, which points at 2130969940, the value of
   * R$attr.textSize.
   */
  public static int CountryCodePicker_android_fontFamily = 0;
  public static int CountryCodePicker_arrowSize = 1;
  public static int CountryCodePicker_contentColor = 2;
  public static int CountryCodePicker_defaultNameCode = 3;
  public static int CountryCodePicker_defaultValue = 4;
  public static int CountryCodePicker_excludedCountries = 5;
  public static int CountryCodePicker_showArrowDown = 6;
  public static int CountryCodePicker_showFlag = 7;
  public static int CountryCodePicker_showNameCode = 8;
  public static int CountryCodePicker_textSize = 9;
};
