/*
 * Runs on the IntentService worker thread each time the service is started. It reads the current
 * Firebase token, starts sending it to the backend through DataManager, subscribes it to each
 * topic in TOPICS, and writes a SENT_TOKEN_TO_SERVER flag to the default SharedPreferences. In
 * every case it ends by broadcasting Consts.REGISTRATION_COMPLETE within the app. dataManager is
 * injected in onCreate, before onHandleIntent runs.
 */
package th.co.taldanex.flareapp.ui.fcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.taldanex.flareapp.MyApplication;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.request.DeviceResponse;

public class RegistrationIntentService extends IntentService {

  private static final String TAG = "RegistrationIntentService";

  /**
   * Each entry becomes a path of the form /topics/<name>. With this single entry the token is
   * subscribed to /topics/global.
   */
  private static final String[] TOPICS = { "global" };
  @Inject DataManager dataManager;
  private Subscription subscription;

  public RegistrationIntentService() {
    super("RegistrationIntentService");
  }

  @Override public void onCreate() {
    super.onCreate();
    MyApplication.get(this).getComponent().inject(this);
  }

  @Override protected void onHandleIntent(Intent intent) {
    SharedPreferences sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(getBaseContext());
    try {
      String token = FirebaseInstanceId.getInstance().getToken();
      // StringUtils.isEmpty treats both null and "" as empty; either case skips registration and
      // stores false.
      if (!StringUtils.isEmpty(token)) {
        sendRegistrationToServer(token);

        subscribeTopics(token);

        sharedPreferences.edit().putBoolean(Consts.SENT_TOKEN_TO_SERVER, true).apply();
      } else {
        sharedPreferences.edit().putBoolean(Consts.SENT_TOKEN_TO_SERVER, false).apply();
      }
    } catch (Exception e) {
      // Any exception, including an IOException from subscribeTopics, stores false. The broadcast
      // below is still sent.
      e.printStackTrace();
      sharedPreferences.edit().putBoolean(Consts.SENT_TOKEN_TO_SERVER, false).apply();
    }

    Intent registrationComplete = new Intent(Consts.REGISTRATION_COMPLETE);
    // A LocalBroadcastManager broadcast reaches only receivers registered inside this app's
    // process.
    LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
  }

  /**
   * Registers the device token with the backend.
   *
   * @param token The new token.
   */
  private void sendRegistrationToServer(String token) {
    Context context = getBaseContext();
    // The request runs on the io scheduler and returns at once. Its errors are only printed, and
    // the DeviceResponse is not used.
    subscription = dataManager.registerDeviceToken(context, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<DeviceResponse>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override public void onNext(DeviceResponse deviceResponse) {

          }
        });
  }

  /**
   * Subscribe to the GCM topics defined by the TOPICS constant.
   *
   * @param token GCM token
   * @throws IOException if unable to reach the GCM PubSub service
   */
  private void subscribeTopics(String token) throws IOException {
    GcmPubSub pubSub = GcmPubSub.getInstance(this);
    for (String topic : TOPICS) {
      // This call blocks, which is possible here because onHandleIntent runs off the main thread.
      // An IOException stops the loop and lands in the catch in onHandleIntent.
      pubSub.subscribe(token, "/topics/" + topic, null);
    }
  }
}
