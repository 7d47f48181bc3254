/*
 * Sends analytics events to Firebase. The constants are the event names callers pass. logEvent
 * either takes caller-supplied parameters or builds a bundle holding only the driver id as
 * "userId". Both paths end in the three-argument overload, which looks up the FirebaseAnalytics
 * instance for the given context on every call.
 */
package th.co.taldanex.flareapp.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import th.co.taldanex.flareapp.data.local.PreferenceHelper;

public class FirebaseUtils {

  /**
   * These strings are the event names Firebase Analytics records, and events are grouped by name,
   * so renaming a constant starts a separate event there.
   */
  public static final String START_SIGN_UP = "start_sign_up",
    VIEW_TODAY_EARNING = "view_today_earning",
    VIEW_MONTH_EARNING = "view_month_earning",
    UPDATE_PROFILE = "update_profile",
    VIEW_CONVERSATION_LIST = "view_conversation_list",
    VIEW_CONVERSATION_DETAIL = "view_conversation_detail",
    REQUEST_CAR_IMAGE = "request_car_image",
    REGISTER_CAR_IMAGE = "register_car_image",
    VIEW_CAR_IMAGE = "view_car_image",
    CHANGE_CAR_IMAGE = "change_car_image",
    REQUEST_DRIVER_LICENSE = "request_driver_license",
    REGISTER_DRIVER_LICENSE = "register_driver_license",
    VIEW_DRIVER_LICENSE = "view_driver_license",
    CHANGE_DRIVER_LICENSE = "change_driver_license",
    REGISTER_DRIVER_LICENSE_FOR_CAMPAIGN = "register_driver_license_for_campaign",
    REGISTER_CAR_IMAGE_FOR_CAMPAIGN = "register_car_image_for_campaign",
    VIEW_PASSWORD_RESET = "view_password_reset",
    POST_PASSWORD_RESET = "post_password_reset",
    VIEW_STICKER_LIST = "view_sticker_list",
    SEND_MESSAGE = "send_message",
    AUTO_LOGOUT = "auto_logout",
    UPDATE_PAYMENT = "update_payment",
    SHOW_CAMPAIGN_DETAIL = "show_campaign_detail",
    SHOW_CAMPAIGN_LIST = "show_campaign_list",
    LOAD_CAMPAIGN_LIST = "load_campaign_list",
    APPLY_CAMPAIGN = "apply_campaign",
    CANCEL_CAMPAIGN = "cancel_campaign",
    COMPLETED_SIGN_UP = "completed_sign_up",
    CHANGE_LANGUAGE = "change_language",
    PUSH_TRACKING = "push_tracking",
    STOP_TRACKING = "stop_tracking",
    START_TRACKING = "start_tracking",
    FAILED_START_TRACKING = "failed_start_tracking",
    LOGOUT = "logout",
    PUSH_LOTTERY_POPUP = "push_lottery_popup",
    SHOW_LOTTERY_POPUP = "show_lottery_popup",
    REGISTER_BIKETAXI_LICENSE = "register_biketaxi_license",
    CHANGE_BIKETAXI_LICENSE = "change_biketaxi_license",
      PROCEED_SIGN_UP = "proceed_sign_up",
    FAILED_LOGIN_BY_PASSWORD = "failed_login_by_password",
    LOGIN_BY_PASSWORD = "login_by_password",
    LOGIN_BY_FACEBOOK = "login_by_facebook";


  /**
   * Overwritten on each logEvent call and read only there, so it holds the instance from the most
   * recent call.
   */
  private static FirebaseAnalytics mFirebaseAnalytics;

  public static void logEvent(Context context, String eventName) {
    Bundle bundle = new Bundle();
    // A new PreferenceHelper is made per call and the id is read through the passed context, so
    // userId reflects whatever is stored when the event fires.
    PreferenceHelper preferenceHelper = new PreferenceHelper();
    bundle.putInt("userId", preferenceHelper.getDriverId(context));
    logEvent(context, eventName, bundle);
  }

  public static void logEvent(Context context, String eventName, Bundle params) {
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    mFirebaseAnalytics.logEvent(eventName, params);
  }

}
