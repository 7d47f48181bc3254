/*
 * Gives the rest of the app one injected entry point to three stores: the remote API through
 * RetrofitService, small persisted values such as the access token and ids through
 * PreferenceHelper, and local Realm data through RealmHelper. Most remote calls build their
 * headers the same way, from the JSON Accept value and Consts.AUTHORIZATION followed by the token
 * read back from preferences at call time. A token saved by saveAccountInfor is therefore used
 * from the next request on. Realm reads that belong to a driver are keyed by the driver id from
 * preferences, so setDriverId must run before them. Login, sign-up and device registration also
 * send the platform, device model and OS release.
 */
package th.co.taldanex.flareapp.data;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.local.PreferenceHelper;
import th.co.taldanex.flareapp.data.local.RealmHelper;
import th.co.taldanex.flareapp.data.models.Areas;
import th.co.taldanex.flareapp.data.models.Banks;
import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.data.models.Car;
import th.co.taldanex.flareapp.data.models.Cities;
import th.co.taldanex.flareapp.data.models.Conversation;
import th.co.taldanex.flareapp.data.models.Countries;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.Image;
import th.co.taldanex.flareapp.data.models.Message;
import th.co.taldanex.flareapp.data.models.PaymentHistories;
import th.co.taldanex.flareapp.data.models.Report;
import th.co.taldanex.flareapp.data.models.StartTrackingLogResult;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.data.models.request.Campaigns;
import th.co.taldanex.flareapp.data.models.request.DeviceResponse;
import th.co.taldanex.flareapp.data.models.request.DriverRequest;
import th.co.taldanex.flareapp.data.models.request.LocationTrackingRequest;
import th.co.taldanex.flareapp.data.models.request.LoginFacebook;
import th.co.taldanex.flareapp.data.models.request.SignInResponse;
import th.co.taldanex.flareapp.data.remote.RetrofitService;
import th.co.taldanex.flareapp.utils.AppUtils;

/**
 * Scoped as a singleton, so callers within the injecting component share this instance and its
 * helpers.
 */
@Singleton
public class DataManager {
  private RetrofitService retrofitService;
  private PreferenceHelper preferenceHelper;
  private RealmHelper realmHelper;

  /**
   * Receives all three helpers by constructor injection; nothing in this class reassigns the
   * fields afterwards.
   */
  @Inject public DataManager(RetrofitService retrofitService, PreferenceHelper preferenceHelper,
      RealmHelper realmHelper) {
    this.retrofitService = retrofitService;
    this.preferenceHelper = preferenceHelper;
    this.realmHelper = realmHelper;
  }

  /**
   * Posts credentials with the client id and secret from string resources plus device details.
   * Nothing is stored here, so the returned token must be saved with saveAccountInfor before the
   * authorized calls can use it.
   */
  public Observable<SignInResponse> login(Context context, String email, String password) {
    return retrofitService.login(
        new DriverRequest(email, password, context.getString(R.string.client_secret),
            context.getString(R.string.client_id), Consts.DEVICE_PLATFORM, Build.MODEL,
            Build.VERSION.RELEASE));
  }

  /**
   * Persists the username and token that every authorized request reads back through
   * getAccessToken; clearAccountInfor removes them.
   */
  public void saveAccountInfor(Context context, String username, String accesstoken) {
    preferenceHelper.saveAccountInfor(context, username, accesstoken);
  }

  public String getAccountInforUsername(Context context) {
    return preferenceHelper.getAccountInforUsername(context);
  }

  /**
   * Read fresh on every call rather than cached, so clearing or replacing the account takes effect
   * on the next request.
   */
  public String getAccessToken(Context context) {
    return preferenceHelper.getAccessToken(context);
  }

  public void clearAccountInfor(Context context) {
    preferenceHelper.clearAccountInfor(context);
  }

  /**
   * The campaign and session ids are only kept in preferences here; the tracking log calls below
   * take their ids as arguments instead.
   */
  public int getCampaignId(Context context) {
    return preferenceHelper.getCampaignId(context);
  }

  public void setCampaignId(Context context, int campaignId) {
    preferenceHelper.setCampaignId(context, campaignId);
  }

  public int getSessionId(Context context) {
    return preferenceHelper.getSessionId(context);
  }

  public void setSessionId(Context context, int sessionId) {
    preferenceHelper.setSessionId(context, sessionId);
  }

  /**
   * Only a flag in preferences; it has no effect on any request made here.
   */
  public void setWillShowBatterySettingGuide(Context context, boolean willShow) {
    preferenceHelper.setWillShowBatterySettingGuide(context, willShow);
  }

  public boolean willShowBatterySettingGuide(Context context) {
    return preferenceHelper.willShowBatterySettingGuide(context);
  }

  /**
   * Unlike login, sign-up sends the client id as a number, so Integer.parseInt throws
   * NumberFormatException if the client_id resource is not a decimal integer.
   */
  public Observable<SignInResponse> signUp(Context context, String email, String password,
      String firstName, String lastName, String phoneNumber, String countryCode, String cityId,
      String dateOfBirth, String mainAreaId, String locale) {
    return retrofitService.signUp(email, password, firstName, lastName, phoneNumber, countryCode,
        cityId, dateOfBirth, mainAreaId, locale, Consts.GRANT_TYPE,
        Integer.parseInt(context.getString(R.string.client_id)),
        context.getString(R.string.client_secret), Consts.DEVICE_PLATFORM, Build.MODEL,
        Build.VERSION.RELEASE);
  }

  /**
   * For example, a stored token abc produces the header Bearer abc; the city id is forwarded
   * unchanged.
   */
  public Observable<Campaigns> getCampaigns(Context context, String cityId) {
    return retrofitService.getCampaigns(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context), cityId);
  }

  /**
   * String.valueOf turns a null campaign or wrapping id into the text null rather than failing.
   */
  public Observable<Campaign> campaignApply(Context context, Integer campaignId, Integer wrappingId) {
    return retrofitService.campaignApply(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context), String.valueOf(campaignId),
        String.valueOf(wrappingId));
  }

  /**
   * Sends only the email, with no Accept or Authorization header.
   */
  public Observable<Void> resetPassword(String email) {
    return retrofitService.apiForgotPasswordPost(email);
  }

  /**
   * Sends the same device details as login, but the credential is the Facebook token.
   */
  public Observable<SignInResponse> loginFacebook(Context context, String authenToken) {
    return retrofitService.loginFacebook(
        new LoginFacebook(authenToken, context.getString(R.string.client_secret),
            context.getString(R.string.client_id), Consts.DEVICE_PLATFORM, Build.MODEL,
            Build.VERSION.RELEASE));
  }

  public Integer getDriverId(Context context) {
    return preferenceHelper.getDriverId(context);
  }

  public void setDriverId(Context context, Integer driverId) {
    preferenceHelper.setDriverId(context, driverId);
  }

  /**
   * With no stored token (TextUtils.isEmpty also covers null), it returns a new empty Driver
   * without contacting the server. Otherwise it reads the token a second time to build the header.
   */
  public Observable<Driver> getProfile(Context context) {
    if (TextUtils.isEmpty(getAccessToken(context))) {
      return Observable.just(new Driver());
    }
    return retrofitService.getProfile(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context));
  }

  /**
   * Uses the Realm passed in by the caller, as do all the Realm methods here; this class opens
   * none itself.
   */
  public void copyToRealmOrUpdate(Realm realm, RealmObject object) {
    realmHelper.copyToRealmOrUpdate(realm, object);
  }

  /**
   * Sends the already built multipart file part as is; the other upload methods follow the same
   * pattern.
   */
  public Observable<Car> uploadCarImage(Context context, MultipartBody.Part filePart) {
    return retrofitService.uploadCarImage(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context), filePart);
  }

  public Observable<Car> getCarImage(Context context) {
    return retrofitService.getCarImage(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context));
  }

  public Observable<Driver> uploadDriverLicenseImage(Context context, MultipartBody.Part filePart) {
    return retrofitService.uploadDriverLicenseImage(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context), filePart);
  }

  public Observable<Driver> uploadBiketaxiLicenseImage(Context context,
      MultipartBody.Part filePart) {
    return retrofitService.uploadBiketaxiLicenseImage(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context), filePart);
  }

  public Observable<Image> uploadImageMessage(Context context, MultipartBody.Part filePart) {
    return retrofitService.uploadImageMessage(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context), filePart);
  }

  /**
   * Filters cached campaigns by the stored driver id, not by any id the caller passes.
   */
  public Observable<Campaigns> getCampaignsFromRealm(Context context, Realm realm) {
    return realmHelper.getCampaigns(realm, getDriverId(context));
  }

  /**
   * Looks up a single campaign by its id alone, with no driver id.
   */
  public Observable<Campaign> getCampaignFromRealm(Realm realm, Integer campaignId) {
    return realmHelper.getCampaign(realm, campaignId);
  }

  public Observable<Car> getDriverLicenseImage(Context context) {
    return retrofitService.getDriverLicenseImage(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context));
  }

  public Observable<Driver> getProfileFromRealm(Context context, Realm realm) {
    return realmHelper.getProfile(realm, getDriverId(context));
  }

  public Observable<Car> getCarImageFromRealm(Context context, Realm realm) {
    return realmHelper.getCarImage(realm, getDriverId(context));
  }

  /**
   * The current driver's campaigns are requested with the token alone; no driver id is sent.
   */
  public Observable<CampaignResponse> getMyCampaign(Context context) {
    return retrofitService.getMyCampaign(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context));
  }

  /**
   * Sends the campaign id as text; a null id becomes null, as in campaignApply.
   */
  public Observable<CampaignResponse> cancelApplyCampaign(Context context, Integer campaignId) {
    return retrofitService.cancelApplyCampaign(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context), String.valueOf(campaignId));
  }

  /**
   * Countries, cities and areas are fetched with no Accept or Authorization header, so they do not
   * depend on a stored token.
   */
  public Observable<Countries> getCountries() {
    return retrofitService.getCountries();
  }

  public Observable<Cities> getCities(String countryCode) {
    return retrofitService.getCities(countryCode);
  }

  public Observable<Areas> getAreas(String cityId) {
    return retrofitService.getAreas(cityId);
  }

  /**
   * Passes every profile field through unchanged; no checks are made here.
   */
  public Observable<Driver> updateProfile(Context context, String firstName, String lastName,
      String phoneNumber, String dateOfBirth, String countryCode, String cityId, String mainAreaId,
      String locale) {
    return retrofitService.updateProfile(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context), firstName, lastName, phoneNumber,
        dateOfBirth, countryCode, cityId, mainAreaId, locale);
  }

  public Observable<Driver> uploadProfileAvatar(Context context, MultipartBody.Part filePart) {
    return retrofitService.uploadProfileAvatar(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context), filePart);
  }

  public Observable<Banks> getListBank(Context context) {
    return retrofitService.getBanks(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context));
  }

  public Observable<PaymentHistories> getListPaymentHistory(Context context) {
    return retrofitService.getPaymentHistory(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context));
  }

  /**
   * The bank is sent by its numeric id, with the branch, owner and account text forwarded as
   * given.
   */
  public Observable<Driver> updateBankAccount(Context context, Integer bankId,
      String branchName, String ownerName, String accountInfo) {
    return retrofitService.updateBankAccount(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context), bankId, branchName, ownerName,
        accountInfo);
  }

  /**
   * Cached payment history is keyed by the stored driver id, like the other driver Realm reads.
   */
  public Observable<PaymentHistories> getPaymentHistoriesFromRealm(Context context, Realm realm) {
    return realmHelper.getPaymentHistories(realm, getDriverId(context));
  }

  /**
   * Sends the whole tracking request object as built by the caller.
   */
  public Observable<Report> locationTracking(Context context, LocationTrackingRequest locationTracking) {
    return retrofitService.locationTracking(Consts.HEADER_ACCEPT, Consts.AUTHORIZATION + getAccessToken(context),
            locationTracking);
  }

  public Observable<Report> getDailyTracking(Context context, String date) {
    return retrofitService.getDailyTracking(Consts.HEADER_ACCEPT, Consts.AUTHORIZATION + getAccessToken(context),
            date);
  }
  /**
   * Daily and monthly reports differ only in the endpoint and in whether a date or a month string
   * is sent.
   */
  public Observable<Report> getMonthlyTracking(Context context, String month) {
    return retrofitService.getMonthlyTracking(Consts.HEADER_ACCEPT, Consts.AUTHORIZATION + getAccessToken(context),
            month);
  }

  /**
   * Messages are looked up by conversation id only, without the driver id.
   */
  public Observable<ArrayList<Message>> getMessagesFromRealm(Realm realm, String conversationId) {
    return realmHelper.getMessages(realm, conversationId);
  }

  public Observable<ArrayList<Conversation>> getConversationFromRealm(Context context, Realm realm) {
    return realmHelper.getConversation(realm, getDriverId(context));
  }

  /**
   * Uses the same driver-keyed lookup as getConversationFromRealm, returning only the
   * conversations RealmHelper treats as unread.
   */
  public Observable<ArrayList<Conversation>> getConversationUnReadFromRealm(Context context,
      Realm realm) {
    return realmHelper.getConversationUnRead(realm, getDriverId(context));
  }

  /**
   * Removes a single message, or below a conversation, by id from the caller's Realm.
   */
  public void deleteMessageFromRealm(Realm realm, String messageId) {
    realmHelper.deleteMessageFromRealm(realm, messageId);
  }

  public void deleteConversationFromRealm(Realm realm, String conversationId) {
    realmHelper.deleteConversationFromRealm(realm, conversationId);
  }

  /**
   * Registers the push token with the same platform, model and OS release fields used at login.
   */
  public Observable<DeviceResponse> registerDeviceToken(Context context, String deviceToken) {
    return retrofitService.registerDeviceToken(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context), deviceToken, Consts.DEVICE_PLATFORM,
        Build.MODEL, Build.VERSION.RELEASE);
  }

  public Observable<Conversation> getConversationById(Realm realm, String conversationId) {
    return realmHelper.getConversationById(realm, conversationId);
  }

  /**
   * Sends only the language value; the stored preferences are not updated here.
   */
  public Observable<Driver> updateDeviceLanguge(Context context, String deviceLanguage) {
    return retrofitService.updateDeviceLanguge(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context), deviceLanguage);
  }

  /**
   * Sends the token for the server-side logout only; local account data stays until
   * clearAccountInfor is called.
   */
  public Observable<AppUtils.ApiError> logout(Context context) {
    return retrofitService.logout(Consts.HEADER_ACCEPT,
        Consts.AUTHORIZATION + getAccessToken(context));
  }
  /**
   * Driver and campaign ids are passed in by the caller rather than read from preferences.
   */
  public Observable<StartTrackingLogResult> logStartTrack(Context context, Integer driverId, Integer campaignId,
                                                          String date){
  return retrofitService.postStartTracking(Consts.HEADER_ACCEPT,
          Consts.AUTHORIZATION + getAccessToken(context), driverId, campaignId, date);
}

  /**
   * The session id is also a parameter; the value saved through setSessionId is not read here, so
   * the caller must supply it.
   */
  public Observable<ResponseBody> logStopTrack(Context context, Integer sessionId, Integer driverId,
                                               Integer campaignId, String date){
    return retrofitService.postStopTracking(Consts.HEADER_ACCEPT,
            Consts.AUTHORIZATION + getAccessToken(context), sessionId, driverId, campaignId, date);
  }
}
