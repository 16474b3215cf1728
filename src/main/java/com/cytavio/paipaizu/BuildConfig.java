package com.cytavio.paipaizu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cytavio.paipaizu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bdfenqi";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.1.0";
  public static final String BASE_URL = "https://gateway.example/api/";
  public static final boolean FEATURE_ENABLED = true;
}
