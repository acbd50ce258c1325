/*
 * Integer resource ids for the picker's custom attributes. The same nine values fill positions 1
 * through 9 of R$styleable.CountryCodePicker.
 */
package com.ak.countrypicker;

public final class R$attr {
  public static int arrowSize=2130968638;
  public static int contentColor=2130968913;
  public static int defaultNameCode=2130968973;
  public static int defaultValue=2130968977;
  public static int excludedCountries=2130969047;
  public static int showArrowDown=2130969722;
  public static int showFlag=2130969729;
  public static int showNameCode=2130969731;
  public static int textSize=2130969940;
}
