package com.landalix.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bubbot.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "aiInternal";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "2.2.7";
}
