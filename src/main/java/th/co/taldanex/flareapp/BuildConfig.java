package th.co.taldanex.flareapp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "th.co.taldanex.flareapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "car";
  public static final int VERSION_CODE = 75;
  public static final String VERSION_NAME = "5.2.0";
  public static final String CLIENT_APP_TYPE = "flare-car";
}
