package th.co.taldanex.flareapp.ui.fcm;

import android.content.Intent;

/**
 * The one service the manifest registers for Firebase messages: it shows pushes as
 * FlareFirebaseMessagingService does and registers each new token.
 */
public class FirebaseInstanceIDService extends FlareFirebaseMessagingService {

  /**
   * The new token is not used. RegistrationIntentService reads the current token itself.
   */
  @Override public void onNewToken(String token) {
    super.onNewToken(token);
    Intent intent = new Intent(this, RegistrationIntentService.class);
    startService(intent);
  }

}
