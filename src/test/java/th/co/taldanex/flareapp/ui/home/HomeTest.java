/*
 * Opens HomeActivity through Robolectric for a signed-in driver and checks what it loads and how
 * it reacts. The areas covered are uploads and caching, the unread-message badge fed from the
 * Firebase conversations node, the remote min_version gate, tab switching, dynamic links, the
 * camera path and both ways of logging out. setUp resets the Firebase data and remote config, sets
 * the device token, records the default locale, signs in and grants fine location. tearDown
 * restores the locale and stops the server. home() keeps the ActivityController in a field so a
 * test can later pause, resume or destroy that same activity.
 */
package th.co.taldanex.flareapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.realm.Realm;
import io.realm.RealmList;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;

import stubserver.StubServer;

import th.co.taldanex.flareapp.MyApplication;
import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.TestSupport;
import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.LocationTracking;
import th.co.taldanex.flareapp.data.models.request.Campaigns;
import th.co.taldanex.flareapp.data.models.request.FirebaseChatConversation;
import th.co.taldanex.flareapp.data.models.request.Trajectory;
import th.co.taldanex.flareapp.kotlin.LocationService;
import th.co.taldanex.flareapp.ui.account.AccountFragment;
import th.co.taldanex.flareapp.ui.account.MyCarFragment;
import th.co.taldanex.flareapp.ui.campaign.CampaignDetailFragment;
import th.co.taldanex.flareapp.ui.campaign.CampaignFragment;
import th.co.taldanex.flareapp.ui.login.LoginActivity;
import th.co.taldanex.flareapp.ui.message.MessageFragment;
import th.co.taldanex.flareapp.ui.mileage.MileageFragment;
import th.co.taldanex.flareapp.utils.DateUtils;

/**
 * HomeActivity reached with a stored token, as GatewayActivity starts it, against
 * the stand-in server, the Realm stand-in and the Firebase stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final String EMAIL = "somchai@example.com";
    /**
     * Tab containers, indexed 0 to 3 as Mileage, Campaign, Message, Account. TAB_TEXTS and
     * assertHighlighted use the same order.
     */
    private static final int[] TABS = {R.id.layout_mileage, R.id.layout_campaign, R.id.layout_message, R.id.layout_account};
    private static final int[] TAB_TEXTS = {R.id.tv_tab_mileage, R.id.tv_tab_campaign, R.id.tv_tab_message, R.id.tv_tab_account};

    private StubServer server;
    private Application app;
    private DataManager dataManager;
    private DatabaseReference conversations;
    private Locale locale;
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        app = (Application) TestSupport.app();
        dataManager = MyApplication.get(app).getComponent().dataManager();
        // Clearing the whole database root keeps conversations written by an earlier test out of
        // this test's badge count.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        conversations = FirebaseDatabase.getInstance().getReference().child("conversations");
        // A null min_version removes the gate, so Home loads unless a test sets a value.
        FirebaseRemoteConfig.setValue("min_version", null);
        FirebaseInstanceId.getInstance().setToken("home-device-token");
        // Saved because homeLoadsTheDriversDataAndSelectsMileage switches the default to Thai;
        // tearDown puts it back for later tests.
        locale = Locale.getDefault();
        TestSupport.signIn(EMAIL);
        // Granted before any activity starts, so Home finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        server.stop();
    }

    /** HomeActivity as GatewayActivity's intent opens it. */
    private HomeActivity home(Intent intent) {
        // setup() runs create, start and resume. Idling the main looper then runs whatever those
        // callbacks posted, so the first fragment is in place on return.
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private HomeActivity home() {
        return home(new Intent(app, HomeActivity.class));
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Exactly the tab at index is highlighted (text colour and icon). */
    private void assertHighlighted(HomeActivity home, int index) {
        // Both colours are resolved from resources, so the check holds whatever values the theme
        // gives them.
        int active = ContextCompat.getColor(app, R.color.colorPrimary);
        int inactive = ContextCompat.getColor(app, R.color.text_color);
        for (int i = 0; i < TAB_TEXTS.length; i++) {
            int color = ((TextView) home.findViewById(TAB_TEXTS[i])).getCurrentTextColor();
            assertEquals("tab " + i, i == index ? active : inactive, color);
        }
        // assertSame compares object identity. Home must set the very Drawable instance held in
        // its field, not an equal copy.
        assertSame(index == 0 ? home.tabMileageImageActive : home.tabMileageImageInactive, home.ivTabMileage.getDrawable());
        assertSame(index == 1 ? home.tabCampaignImageActive : home.tabCampaignImageInactive, home.ivTabCampaign.getDrawable());
        assertSame(index == 2 ? home.tabMessageImageActive : home.tabMessageImageInactive, home.ivTabMessage.getDrawable());
        assertSame(index == 3 ? home.tabAccountImageActive : home.tabAccountImageInactive, home.ivTabAccount.getDrawable());
    }

    /**
     * Builds one location block for driver 1, campaign 1, session 7, dated today, with two points
     * at latitudes 13.7563 and 13.7663 on the same longitude. The id is the key that
     * copyToRealmOrUpdate replaces on.
     */
    private static LocationTracking block(String id, boolean uploaded) {
        LocationTracking block = new LocationTracking();
        block.setId(id);
        block.setDriverId(1);
        block.setCampaignId(1);
        block.setSessionId(7);
        block.setDate(DateUtils.getCurrentDate());
        block.setUploaded(uploaded);
        RealmList<Trajectory> points = new RealmList<>();
        for (double lat : new double[] {13.7563, 13.7663}) {
            Trajectory point = new Trajectory();
            point.setLat(lat);
            point.setLng(100.5018);
            point.setTime("2024-01-01 10:00:00");
            points.add(point);
        }
        block.setTrajectory(points);
        return block;
    }

    /** An unread conversation the admin wrote to driver 1. */
    private void adminWrites(String id, boolean read) {
        FirebaseChatConversation conversation = new FirebaseChatConversation();
        conversation.setUserId(1);
        conversation.setAdminId(5);
        conversation.setName("Support");
        conversation.setSender("admin");
        conversation.setLastMessage("Hello");
        conversation.setTime(1700000000.0);
        conversation.setRead(read);
        // Written under conversations/<id>, so writing the same id again replaces that
        // conversation. The read argument decides whether it counts as unread.
        conversations.child(id).setValue(conversation);
    }

    private String badge(HomeActivity home) {
        TextView badge = home.findViewById(R.id.txt_bugger_notification);
        // Returns "hidden" when the badge view is not visible, so callers compare one string for
        // both cases.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "hidden";
    }

    /**
     * Device token, locale, the city's campaigns in Realm, the unread badge, pending blocks
     * sent and uploaded ones deleted, and the Mileage tab selected.
     */
    @Test
    public void homeLoadsTheDriversDataAndSelectsMileage() {
        Realm realm = Realm.getDefaultInstance();
        // One block still to send and one already uploaded. Home should send the first and delete
        // the second.
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(block("pending", false));
            r.copyToRealmOrUpdate(block("sent-before", true));
        });
        adminWrites("c1", false);
        // Set before Home opens; the profile's locale is read back below as "th".
        Locale.setDefault(new Locale("th"));

        HomeActivity home = home();

        assertTrue(shown(home) instanceof MileageFragment);
        assertHighlighted(home, 0);
        // Asserted without waiting: the uploaded block is gone by the time setup and the idle in
        // home() return.
        assertNull(realm.where(LocationTracking.class).equalTo("id", "sent-before").findFirst());
        TestSupport.waitFor("the device token on the server", () -> server.getDeviceTokens(1).contains("home-device-token"));
        TestSupport.waitFor("the pending block uploaded",
                () -> realm.where(LocationTracking.class).equalTo("id", "pending").findFirst().isUploaded());
        TestSupport.waitFor("the city's campaigns in Realm", () -> realm.where(Campaigns.class).findFirst() != null);
        Campaigns campaigns = realm.where(Campaigns.class).findFirst();
        // The cached campaigns record the driver they were fetched for, here driver 1, and the
        // city's two campaigns.
        assertEquals(Integer.valueOf(1), campaigns.getDriverId());
        assertEquals(2, campaigns.getItems().size());
        // One unread conversation, written before Home opened, gives a badge of "1".
        TestSupport.waitFor("the unread badge", () -> badge(home).equals("1"));
        assertEquals("th", dataManager.getProfile(app).toBlocking().first().getLocale());
        realm.close();
    }

    /** Leaving Home while pending blocks wait their turn: those not yet sent stay for the next launch. */
    @Test
    public void leavingHomeKeepsTheBlocksNotYetSent() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(block("first", false));
            r.copyToRealmOrUpdate(block("second", false));
        });
        // Two pending blocks. The test waits for only the first, then leaves Home before the
        // second is sent.
        home();
        TestSupport.waitFor("the first block uploaded",
                () -> realm.where(LocationTracking.class).equalTo("id", "first").findFirst().isUploaded());
        controller.pause().stop().destroy();
        // Advances the main looper by two seconds, so any upload posted with a delay would have
        // had time to run after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(realm.where(LocationTracking.class).equalTo("id", "second").findFirst().isUploaded());
        realm.close();
    }

    /** The unread badge: hidden at 0, the count up to 9, "9+" above, hidden again once read. */
    @Test
    public void unreadBadgeRules() {
        HomeActivity home = home();
        // No conversations exist yet, so the badge starts hidden.
        assertEquals("hidden", badge(home));
        // A conversation already read must not count toward the badge.
        adminWrites("read-one", true);
        for (int i = 0; i < 9; i++) {
            adminWrites("c" + i, false);
        }
        // Nine unread conversations c0 to c8 show the exact count, "9".
        TestSupport.waitFor("9 unread", () -> badge(home).equals("9"));
        adminWrites("c9", false);
        // The tenth unread, c9, moves the badge past nine to "9+".
        TestSupport.waitFor("10 unread", () -> badge(home).equals("9+"));
        for (int i = 0; i < 10; i++) {
            // Only the read child is updated on c0 to c9. Once the badge listener sees all ten as
            // read, the count drops to 0 and the badge hides.
            conversations.child("c" + i).child("read").setValue(true);
        }
        TestSupport.waitFor("all read", () -> badge(home).equals("hidden"));
    }

    /**
     * min_version above 75 shows the force-update dialog and loads nothing (its dismissal opens
     * the store); 75 and an unparsable value load Home.
     */
    @Test
    public void versionCheckGatesLoading() {
        // 76 is above 75, so Home must stop at the force-update dialog.
        FirebaseRemoteConfig.setValue("min_version", "76");
        HomeActivity blocked = home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(showsText(dialog.getWindow().getDecorView(), app.getString(R.string.forceUpdateMessage)));
        // An empty container shows that no tab fragment was loaded behind the dialog.
        assertNull(shown(blocked));
        // Dismissing the dialog is what starts the store intent; the idle lets that run.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(blocked).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());

        // "75" equals the limit and "v76" does not parse as a number. Neither blocks loading.
        for (String version : new String[] {"75", "v76"}) {
            FirebaseRemoteConfig.setValue("min_version", version);
            HomeActivity home = home();
            assertTrue(version, shown(home) instanceof MileageFragment);
        }
    }

    /**
     * Searches the view tree depth first and returns true at the first TextView whose text matches
     * exactly.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The four tabs switch their fragments and highlight only the chosen one. */
    @Test
    public void tabsSwitchFragmentsAndHighlightOnlyTheChosenTab() {
        HomeActivity home = home();
        Class<?>[] fragments = {MileageFragment.class, CampaignFragment.class, MessageFragment.class, AccountFragment.class};
        // Starts from index 1 because Mileage is already shown. Each click then changes the tab,
        // and the last one returns to Mileage.
        for (int i : new int[] {1, 2, 3, 0}) {
            home.findViewById(TABS[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[i], shown(home).getClass());
            assertHighlighted(home, i);
        }
    }

    /**
     * A dynamic link ?campaign_id=N opens that campaign's detail, read from Realm: opened right
     * after signing in, before Home's fetch has cached the city's campaigns, it fills in once they
     * are there. It opens once: back on Home after going elsewhere, the driver stays there. A
     * non-numeric id is ignored.
     */
    @Test
    public void dynamicLinkOpensCampaignDetail() {
        HomeActivity home = home(new Intent(app, HomeActivity.class)
                .setData(Uri.parse("https://links.example.com/open?campaign_id=2")));
        assertTrue(shown(home) instanceof CampaignDetailFragment);
        assertEquals(2, shown(home).getArguments().getInt("campaignId"));
        TextView description = shown(home).getView().findViewById(R.id.tv_description);
        // The description is polled because the detail fills in only after Home's fetch has cached
        // the campaigns in Realm.
        TestSupport.waitFor("the campaign's description", () -> description.getText().toString().startsWith("Choose one of three wraps"));
        home.findViewById(R.id.layout_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and resuming after moving to Account must not reopen the link's campaign.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof AccountFragment);

        // A fresh Home with a non-numeric id falls back to the Mileage tab.
        home = home(new Intent(app, HomeActivity.class)
                .setData(Uri.parse("https://links.example.com/open?campaign_id=two")));
        assertTrue(shown(home) instanceof MileageFragment);
    }

    /** A camera opened from an account screen and cancelled without a picture starts no crop. */
    @Test
    public void cancelledCameraStartsNoCrop() {
        HomeActivity home = home();
        home.findViewById(R.id.layout_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(home).getView().findViewById(R.id.my_car_row).performClick();
        // MyCarFragment and its view are polled, since the row's click does not put them in place
        // synchronously.
        TestSupport.waitFor("MyCarFragment", () -> shown(home) instanceof MyCarFragment && shown(home).getView() != null);
        shown(home).getView().findViewById(R.id.btn_take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A cancelled result with no data Intent; afterwards no further activity may be started
        // for a result.
        shadowOf(home).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }

    /** Checks after a log out: service stopped, token cleared and dropped, LoginActivity, Home gone. */
    private void assertLoggedOut(HomeActivity home, String oldToken) {
        // Polled because logging out waits on requests before LoginActivity is started.
        TestSupport.waitFor("LoginActivity", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue("Home must be gone so back cannot return to it", home.isFinishing());
        // The LocationService must be among the services stopped on logout.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(dataManager.getAccessToken(app) == null || dataManager.getAccessToken(app).isEmpty());
        // Puts the old token back so the next request is sent with it. A 401 shows the server no
        // longer accepts that token.
        dataManager.saveAccountInfor(app, EMAIL, oldToken);
        try {
            dataManager.getMyCampaign(app).toBlocking().first();
            // Reached only if the request succeeds. An AssertionError is not an HttpException, so
            // the catch does not swallow it.
            throw new AssertionError("the old token still works");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    /** Log out from the account row. */
    @Test
    public void logOutFromTheAccountRow() {
        // Read before Home opens, since logging out clears the stored token.
        String token = dataManager.getAccessToken(app);
        HomeActivity home = home();
        home.findViewById(R.id.layout_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(home).getView().findViewById(R.id.log_out_row).performClick();
        assertLoggedOut(home, token);
    }

    /** The server answering 1003 (signed out elsewhere) at Home logs the driver out. */
    @Test
    public void serverAnswer1003AtHomeLogsOut() {
        String token = dataManager.getAccessToken(app);
        // Logs out on the server first, so the stored token is no longer valid there when Home
        // makes its first requests.
        dataManager.logout(app).toBlocking().first();
        HomeActivity home = home();
        assertLoggedOut(home, token);
    }
}
