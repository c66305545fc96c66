package com.unicom.jinhuariver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Custom permission name, built with the application id as its suffix.
   */
  public static final class permission {
    public static final String jinhuariver="getui.permission.GetuiService.com.unicom.jinhuariver";
  }
}
