/*
 * Turns incoming Firebase messages into system notifications. Only messages with a notification
 * part are shown, using its title and body; for the rest the data map is at most logged. Tapping a
 * notification opens HomeActivity with the body attached under Consts.NOTIFICATION. All
 * notifications use id 0, so each one replaces the one still showing.
 */
package th.co.taldanex.flareapp.ui.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import th.co.taldanex.flareapp.MyApplication;
import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.ui.home.HomeActivity;

public class FlareFirebaseMessagingService extends FirebaseMessagingService {

  private static final String CHANNEL_ID = "push";

  @Override public void onCreate() {
    super.onCreate();
    // Injection runs in onCreate, before any message callback reaches this service.
    MyApplication.get(this).getComponent().inject(this);
  }

  @Override public void onMessageReceived(RemoteMessage remoteMessage) {
    Map data = remoteMessage.getData();
    // A data-only message has no notification part, so it produces no notification.
    if (remoteMessage.getNotification() != null) {
      String title = remoteMessage.getNotification().getTitle();
      String message = remoteMessage.getNotification().getBody();
      if (data.size() > 0) {
        Log.d("Message data payload: ", " " + data);
      }
      sendNotification(title, message);
    }
  }

  private void sendNotification(String title, String message) {
    Intent homeIntent = new Intent(this, HomeActivity.class);
    homeIntent.putExtra(Consts.NOTIFICATION, message);
    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // FLAG_ONE_SHOT lets the tap launch HomeActivity only once. FLAG_ACTIVITY_CLEAR_TOP brings an
    // existing HomeActivity forward and closes activities above it.
    PendingIntent pendingIntent =
        PendingIntent.getActivity(this, 0, homeIntent, PendingIntent.FLAG_ONE_SHOT);

    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // From Android 8 (O) a notification is shown only in a channel the app has created.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Creating a channel that already exists does not change it, so repeating this for every
      // message is allowed. The channel's user-visible name comes from R.string.message.
      notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
          getString(R.string.message), NotificationManager.IMPORTANCE_DEFAULT));
    }

    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.app_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent);

    // Because the id is fixed at 0, a new notification replaces the previous one instead of
    // stacking below it.
    notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
  }
}
