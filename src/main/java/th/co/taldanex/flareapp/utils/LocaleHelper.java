/*
 * Keeps the app's chosen language and country in the default SharedPreferences and applies them to
 * the JVM default locale and to a context's resources. onCreate reapplies the stored pair, and the
 * public setLocale changes only the language while keeping the stored country. The getters fall
 * back to a caller or system default when nothing is stored. getLanguage(String) reads through the
 * context saved by init, so init has to run first.
 */
package th.co.taldanex.flareapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

  /**
   * Preference keys; the values stored under them are the codes returned by Locale.getLanguage and
   * getCountry, so an empty country is stored as an empty string.
   */
  private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";
  private static final String SELECTED_COUNTRY = "Locale.Helper.Selected.Country";
  private static Context rootCtx;

  public static final String LOCALE_ENG = "en";
  public static final String LOCALE_KH = "km";
  public static final String LOCALE_TH = "th";
  public static final String LOCALE_JP = "ja";


  public static void init(Context context){
    rootCtx = context;
  }

  public static void onCreate(Context context) {
    Locale locale = getLocale(context);
    setLocale(context, locale);

  }

  public static String getLanguage(Context context) {
    // The fallback comes from Locale.getDefault(), which updateResources changes, so after any
    // setLocale this default already matches the stored language.
    return getPersistedData(context, Locale.getDefault().getLanguage());
  }

  public static String getLanguage(Context context, String defaultLanguage) {
    return getPersistedData(context, defaultLanguage);
  }

  public static String getLanguage(String defaultLanguage) {
    return getPersistedData(rootCtx, defaultLanguage);
  }

  public static void setLocale(Context context, String languageToLoad) {
    String country = getPersistedCountryData(context);
    // Example: with country "TH" stored, setLocale(ctx, "en") stores and applies Locale("en",
    // "TH").
    Locale locale = new Locale(languageToLoad, country);
    setLocale(context, locale);
  }

  public static Boolean getIsLanguageSupport(Locale locale) {
    // Only Thai and Khmer count as supported here; "en" and "ja" return false.
    if (locale.getLanguage().equalsIgnoreCase(LOCALE_TH) || locale.getLanguage().equalsIgnoreCase(LOCALE_KH)) {
      return true;
    } else {
      return false;
    }

  }

  private static Locale getLocale(Context context) {
    return new Locale(getLanguage(context), getPersistedCountryData(context));
  }

  private static void setLocale(Context context, Locale locale) {
    persist(context, locale);
    updateResources(context, locale);
  }


  private static String getPersistedCountryData(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_COUNTRY, Locale.getDefault().getCountry());
  }

  private static String getPersistedData(Context context, String defaultLanguage) {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, defaultLanguage);
  }


  private static void persist(Context context, Locale locale) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = preferences.edit();

    editor.putString(SELECTED_COUNTRY, locale.getCountry());
    editor.putString(SELECTED_LANGUAGE, locale.getLanguage());
    // apply writes to disk in the background but updates the in-memory preferences at once, so an
    // immediate getLanguage already sees the new value.
    editor.apply();
  }

  private static void updateResources(Context context, Locale locale) {
    // Changing the JVM default also affects locale-dependent behavior elsewhere in the process,
    // including the fallback in getLanguage(Context) and getPersistedCountryData.
    Locale.setDefault(locale);

    Resources res = context.getResources();
    Configuration config = res.getConfiguration();
    config.setLocale(locale);
    config.setLayoutDirection(locale);
    res.updateConfiguration(config, res.getDisplayMetrics());
  }
}
