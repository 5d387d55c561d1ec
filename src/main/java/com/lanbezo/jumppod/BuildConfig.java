package com.lanbezo.jumppod;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanbezo.jumppod";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 188;
  public static final String VERSION_NAME = "1.8.13(188)";
  public static final String NotificationType = "FCM_PRIRATOR";
}
