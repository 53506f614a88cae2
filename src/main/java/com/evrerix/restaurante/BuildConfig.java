package com.evrerix.restaurante;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.evrerix.restaurante";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 100023;
  public static final String VERSION_NAME = "10.8.3";
}
