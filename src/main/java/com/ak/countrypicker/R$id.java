package com.ak.countrypicker;

/**
 * Integer view ids used by the picker. Uppercase language names come first, followed by lowercase
 * prefixed names for views. Each group is in ascending numeric order, but the values are not
 * contiguous.
 */
public final class R$id {
  /**
   * There are gaps between neighbours, for example 2131361792 followed by 2131361794, so look each
   * id up by its field and never compute it from the one next to it.
   */
  public static int AFRIKAANS=2131361792;
  public static int ARABIC=2131361794;
  public static int BENGALI=2131361795;
  public static int CHINESE_SIMPLIFIED=2131361804;
  public static int CHINESE_TRADITIONAL=2131361805;
  public static int CZECH=2131361807;
  public static int DANISH=2131361808;
  public static int DUTCH=2131361809;
  public static int ENGLISH=2131361810;
  public static int FARSI=2131361811;
  public static int FRENCH=2131361812;
  public static int GERMAN=2131361814;
  public static int GREEK=2131361815;
  public static int GUJARATI=2131361816;
  public static int HEBREW=2131361818;
  public static int HINDI=2131361819;
  public static int INDONESIA=2131361820;
  public static int ITALIAN=2131361821;
  public static int JAPANESE=2131361822;
  public static int KAZAKH=2131361823;
  public static int KOREAN=2131361824;
  public static int MARATHI=2131361825;
  public static int POLISH=2131361829;
  public static int PORTUGUESE=2131361830;
  public static int PUNJABI=2131361831;
  public static int RUSSIAN=2131361832;
  public static int SLOVAK=2131361837;
  public static int SLOVENIAN=2131361838;
  public static int SPANISH=2131361839;
  public static int SWEDISH=2131361840;
  public static int TAGALOG=2131361842;
  public static int THAI=2131361843;
  public static int TURKISH=2131361846;
  public static int UKRAINIAN=2131361847;
  public static int URDU=2131361848;
  public static int UZBEK=2131361849;
  public static int VIETNAMESE=2131361851;
  /**
   * The lowercase prefixed ids start here and keep rising, from 2131362133 up to 2131363146.
   */
  public static int cv_search=2131362133;
  public static int et_search=2131362201;
  public static int iv_arrow=2131362292;
  public static int iv_flag=2131362347;
  public static int ll_no_code_layout=2131362469;
  public static int rv_country_list=2131362681;
  public static int tv_code=2131363004;
  public static int tv_country=2131363034;
  public static int tv_country_code=2131363035;
  public static int tv_country_name=2131363036;
  public static int tv_name_code=2131363146;
}
