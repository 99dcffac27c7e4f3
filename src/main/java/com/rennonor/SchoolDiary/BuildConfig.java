package com.rennonor.SchoolDiary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rennonor.SchoolDiary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "SchoolDiary";
  public static final int VERSION_CODE = 1520;
  public static final String VERSION_NAME = "15.0.7";
  public static final String BASE_URL = "https://api.service.example/";
  public static final String BASE_URL_WEB = "https://in.service.example/";
  public static final String TERMS_LINK = "https://in.service.example/Info/Terms";
  public static final String ABOUTUS_LINK = "https://service.example/";
  public static final String FEES_HELP_LINK = "https://in.service.example/Info/Help";
  public static final String HELP_LINK = "https://www.youtube.com/watch?v=usX95lf1L5A";
  public static final String STORE_HELP_LINK = "https://in.service.example/Info/StoreHelp";
  public static final String FAQ_LINK = "https://in.service.example/Info/faq";
  public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.rennonor.SchoolDiary";
  public static final int InternalVersionCode = 1;
  public static final boolean IS_POWERED_BY = false;
  public static final boolean HIDE_ACADEMIC_TYPES_TAB_RECEIPIENTS = false;
}
