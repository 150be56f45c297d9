package com.belbera.malls;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belbera.malls";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://app.shopping-center.example";
  public static final String ONE_SIGNAL_APP_ID = "YOUR_ONE_SIGNAL_APP_ID";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final boolean SP_SDK_ENABLED = true;
  public static final String SP_SDK_CLIENT_ID = "YOUR_SP_SDK_CLIENT_ID";
  public static final String SP_SDK_CLIENT_SECRET = "YOUR_SP_SDK_CLIENT_SECRET";
  public static final boolean FOOD_COURT_SDK_ENABLED = true;
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "1.8";
}
