package com.unicom.jinhuariver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.unicom.jinhuariver";
  /** 发行版 */
  public static final String BUILD_TYPE = "release";
  /** flavours */
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "2.1.0.2";
}
