package me.garlenex.sdktool;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "me.garlenex.sdktool";
  public static final String BUILD_TYPE = "debug";
}
