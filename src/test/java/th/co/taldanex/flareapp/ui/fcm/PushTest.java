/*
 * Drives the app's push handling through Robolectric. A messaging service built with buildService
 * is handed remote messages, and the resulting notifications are read back from the shadow
 * NotificationManager. A token refresh is followed from onNewToken, through the
 * RegistrationIntentService it starts, to the server, the default preferences and the topic
 * subscriptions. setUp starts the server, signs a driver in and registers a local receiver that
 * counts "registrationComplete" broadcasts in a shared counter, and refreshToken waits until that
 * counter reads one. tearDown stops the server.
 */
package th.co.taldanex.flareapp.ui.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import th.co.taldanex.flareapp.TestSupport;
import th.co.taldanex.flareapp.ui.home.HomeActivity;

/**
 * The app's Firebase Messaging services created as the system creates them, with
 * messages and tokens from the stand-ins, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private StubServer server;
    private Application app;
    /**
     * Counts completion broadcasts for the current test. JUnit builds a new test instance per
     * test, so the count starts at zero each time.
     */
    private final AtomicInteger completed = new AtomicInteger();

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        app = (Application) TestSupport.app();
        TestSupport.signIn("somchai@example.com");
        // Registered before any service runs, so the broadcast sent at the end of registration
        // cannot be missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completed.incrementAndGet();
            }
        }, new IntentFilter("registrationComplete"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A notification message is shown with its title and body and opens Home; a data-only one is not. */
    @Test
    public void pushShowsANotificationThatOpensHome() {
        FlareFirebaseMessagingService service = Robolectric.buildService(FirebaseInstanceIDService.class).create().get();
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        // A data-only message, with no notification payload, must post nothing.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("campaign_id", "2"), null));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // The same data with a notification payload must post exactly one notification. That also
        // proves the data-only message added none.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("campaign_id", "2"),
                new RemoteMessage.Notification("New campaign", "Apply before Friday")));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New campaign", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Apply before Friday", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue("Android 8+ drops a notification without a channel",
                notification.getChannelId() != null && manager.getNotificationChannel(notification.getChannelId()) != null);
        // getSavedIntent exposes the Intent wrapped in the notification's PendingIntent, which is
        // the screen a tap would open.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
    }

    /** The service FirebaseInstanceIDService starts for a new token, run as the system runs it. */
    private void refreshToken() {
        // The argument is not what gets registered: the token set on FirebaseInstanceId is. The
        // call must start RegistrationIntentService, which the next lines pick up from the shadow
        // application.
        Robolectric.buildService(FirebaseInstanceIDService.class).create().get().onNewToken("ignored");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1. That delivers the started intent to
        // onStartCommand as the system would.
        Robolectric.buildService(RegistrationIntentService.class, started).create().startCommand(0, 1);
        // The service's work ends with the local broadcast, so the counter reaching one marks it
        // as finished.
        TestSupport.waitFor("registrationComplete", () -> completed.get() == 1);
    }

    private boolean sentTokenToServer() {
        // Reads false when the key was never written.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sentTokenToServer", false);
    }

    /** The token posted to me/devices, /topics/global subscribed, the flag stored, the broadcast sent. */
    @Test
    public void tokenRefreshRegistersTheDevice() {
        // Set before the refresh so the registration service reads this token.
        FirebaseInstanceId.getInstance().setToken("refreshed-token");
        refreshToken();
        assertTrue(sentTokenToServer());
        assertEquals(Collections.singleton("/topics/global"),
                GcmPubSub.getInstance(app).getSubscriptions().get("refreshed-token"));
        // The upload to the server can land after the broadcast, so it is polled rather than
        // asserted at once.
        TestSupport.waitFor("the token on the server", () -> server.getDeviceTokens(1).contains("refreshed-token"));
    }

    /** With no token: the flag is false, nothing is sent, and the broadcast still goes out. */
    @Test
    public void noTokenStoresFalseAndStillBroadcasts() {
        // The flag is stored as true first, so reading false afterwards proves the service wrote
        // it, not that it was simply absent.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sentTokenToServer", true).commit();
        FirebaseInstanceId.getInstance().setToken("");
        refreshToken();
        assertFalse(sentTokenToServer());
        // Checked right after the broadcast, with nothing waited for, since no upload is expected.
        assertTrue(server.getDeviceTokens(1).isEmpty());
    }
}
