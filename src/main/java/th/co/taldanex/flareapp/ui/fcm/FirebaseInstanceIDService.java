package th.co.taldanex.flareapp.ui.fcm;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseInstanceIDService extends FirebaseMessagingService {

  /**
   * The new token in s is not used. RegistrationIntentService reads the current token itself.
   */
  @Override public void onNewToken(String s) {
    super.onNewToken(s);
    Intent intent = new Intent(this, RegistrationIntentService.class);
    startService(intent);
  }

}
