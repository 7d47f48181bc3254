/*
 * Tests the Mileage tab of HomeActivity and LocationService under Robolectric against a stub
 * server: starting and stopping a drive, the upload of GPS fixes in blocks, the refusals that stop
 * a drive from starting, the daily and monthly reports, and the map. Campaign state is set up
 * through the app's own DataManager calls plus the server's application status, so the tab
 * receives it as a back-end answer. drive() advances the main looper's clock and then feeds one
 * fix. Blocks are then checked in Realm by their id, the second at which each block opened, and in
 * the server's stored trackings.
 */
package th.co.taldanex.flareapp.ui.mileage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.time.Duration;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import th.co.taldanex.flareapp.MyApplication;
import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.TestSupport;
import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.LocationTracking;
import th.co.taldanex.flareapp.data.models.Report;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.data.models.request.LocationTrackingRequest;
import th.co.taldanex.flareapp.data.models.request.Trajectory;
import th.co.taldanex.flareapp.kotlin.LocationService;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.DateUtils;

/**
 * Starting and stopping a drive from the Mileage tab of HomeActivity (with
 * LocationService run on Robolectric's clock and GPS fixes), today's and this month's earnings,
 * and the map. The kotlin package is instrumented so that the service's System.currentTimeMillis
 * reads Robolectric's clock (SystemClock.uptimeMillis), which idleFor moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "th.co.taldanex.flareapp.kotlin")
public class MileageTest {

    private StubServer server;
    private Application app;
    /**
     * Taken from the application's component, so the setup calls and the session and campaign ids
     * read back here go through the app's own data layer.
     */
    private DataManager dataManager;
    private LocationManager locationManager;
    /**
     * Set by openHome or directly by a test; each new opening replaces it.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        dataManager = MyApplication.get(app).getComponent().dataManager();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location on, GPS enabled and all three location permissions granted, so by default
        // nothing stops a drive; individual tests turn pieces off to check the refusals.
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The running flag lives on the service's companion, which outlives a single test, so it
        // is cleared before each test.
        LocationService.Companion.setRunning(false);
        TestSupport.signIn("somchai@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MultipartBody.Part photo(String part) {
        // A one-byte body with a .png file name and the image/png type, enough for a multipart
        // part under the name the caller gives.
        return MultipartBody.Part.createFormData(part, "photo.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1}));
    }

    /**
     * Somchai uploads his licence and car photos and applies to Bangkok's lot-rate campaign 1
     * (areas 1 and 2); the back office sets the application's status (null leaves it pending).
     */
    private void ownCampaign(String status) {
        // toBlocking().first() waits for each call to finish, so the licence, the car photo and
        // the application exist, in that order, before the status is set.
        dataManager.uploadDriverLicenseImage(app, photo("licence_image")).toBlocking().first();
        dataManager.uploadCarImage(app, photo("car_image")).toBlocking().first();
        dataManager.campaignApply(app, 1, 11).toBlocking().first();
        if (status != null) {
            // Sets the status of application 1, the one this setup creates.
            server.setApplicationStatus(1, status);
        }
    }

    private void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The monthly page is used as the sign that the Mileage tab's pager has added its pages.
        TestSupport.waitFor("the Mileage tab's pages", () -> page(MonthlyEarningAmountFragment.class) != null);
    }

    private MileageFragment mileage() {
        return fragment(home.getSupportFragmentManager(), MileageFragment.class);
    }

    private <T> T page(Class<T> type) {
        MileageFragment mileage = mileage();
        // Returns null until the Mileage fragment exists and is added, because
        // getChildFragmentManager throws on a fragment that is not attached.
        return mileage == null || !mileage.isAdded() ? null : fragment(mileage.getChildFragmentManager(), type);
    }

    private static <T> T fragment(FragmentManager fm, Class<T> type) {
        // Only the manager's direct fragments are searched; the first one of the type wins, and
        // null means none was found.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private GoogleMap map() {
        MapFragment mapFragment = fragment(home.getSupportFragmentManager(), MapFragment.class);
        SupportMapFragment support = (SupportMapFragment) mapFragment.getChildFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        // The callback is delivered through the main looper, so it has run only after the idle
        // below; map[0] stays null if the map never becomes ready.
        support.getMapAsync(m -> map[0] = m);
        shadowOf(getMainLooper()).idle();
        return map[0];
    }

    private static String at(LatLng point) {
        // For example, LatLng(13.7563, 100.5018) gives "13.7563,100.5018"; Double.toString prints
        // zero as 0.0.
        return point.latitude + "," + point.longitude;
    }

    private static void click(View view) {
        view.performClick();
        // Unlike the Message test's click(), this one idles after the click, so the work the click
        // posts has run before the caller checks its effects.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Fragment page, int id) {
        // getView() is null once the fragment's view has been destroyed, so callers use this only
        // while the page is shown.
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** The texts of the dialog shown last, or "" when it is not showing. */
    private static String dialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Treats a dismissed dialog like no dialog, so a stale alert cannot satisfy a contains()
        // check.
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static String texts(View view) {
        // Buttons are TextViews too, so their labels are collected along with the other texts, one
        // per line in depth-first order.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                s.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return s.toString();
    }

    private int events(String name) {
        int n = 0;
        // Tests take a count before acting and compare the difference afterwards, so events logged
        // earlier do not matter.
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getInstance(app).getLoggedEvents()) {
            if (e.name.equals(name)) n++;
        }
        return n;
    }

    /** Lets seconds pass on the clock the service reads, then the GPS gives a fix. */
    private void drive(int seconds, double lat, double lng) {
        // idleFor moves Robolectric's clock forward and runs every task that falls due on the way,
        // and the service reads that same clock.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // The fix's elapsed time comes from Robolectric's SystemClock, so it matches the clock
        // that idleFor has just moved.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Delivers the fix to every listener registered for the GPS provider.
        shadowOf(locationManager).simulateLocation(fix);
        // Runs the work the fix posts, such as closing or sending a block, before the caller
        // checks.
        shadowOf(getMainLooper()).idle();
    }

    private static LocationTracking block(String id) {
        Realm realm = Realm.getDefaultInstance();
        LocationTracking block = realm.where(LocationTracking.class).equalTo("id", id).findFirst();
        // copyFromRealm gives an unmanaged copy that stays readable after the Realm is closed; a
        // managed object would throw once the Realm is closed. The result is null when no block
        // has that id.
        LocationTracking copy = block == null ? null : realm.copyFromRealm(block);
        realm.close();
        return copy;
    }

    private static void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network when online, and no active network at all when offline.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Guide, start, a tracked drive with its lap and the campaign's polygons, and done. */
    @Test
    public void startTracksTheOngoingCampaignAndDoneStopsIt() {
        ownCampaign("ongoing");
        openHome();
        StartMileageFragment start = page(StartMileageFragment.class);
        // Nothing has been driven yet today, so the distance reads zero with two decimals.
        assertEquals("0.00 km", text(start, R.id.tv_distance));

        click(start.getView().findViewById(R.id.iv_start));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // The first start shows the battery guide; its button opens the support page, and closing
        // the guide lets the start go on.
        click(guide.findViewById(R.id.btn_go_to_guide));
        Intent support = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertTrue(support.getDataString(), support.getDataString().startsWith(app.getString(R.string.web_end_point) + "pages/support?locale="));

        // The guide closed, so the campaign was fetched: ongoing starts the drive.
        TestSupport.waitFor("the measurement session", () -> dataManager.getSessionId(app) != 0);
        int session = dataManager.getSessionId(app);
        // The measurement session on the server records campaign 1, the one applied for in
        // ownCampaign.
        assertEquals(1, server.getMeasurement(session).get("campaignId").getAsInt());
        assertEquals(1, dataManager.getCampaignId(app));
        assertEquals(View.VISIBLE, start.getView().findViewById(R.id.layout_mileage_done).getVisibility());
        List<PolygonOptions> polygons = map().getPolygons();
        // One polygon for each of the campaign's two areas.
        assertEquals(2, polygons.size());
        assertEquals("13.744,100.548", at(polygons.get(0).getPoints().get(0)));
        assertEquals(4, polygons.get(1).getPoints().size());

        // Robolectric records the service start instead of running it, so the service is built and
        // started by hand from the same intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1.
        LocationService service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
        // A drive is expected to run as a foreground service with a notification.
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        // The id of the block opened when the drive starts: the clock's current second.
        String begun = String.valueOf(SystemClock.uptimeMillis() / 1000);
        drive(61, 13.7300, 100.5500);   // 60 s on: the start's block is sent with this fix, the next opens
        // Its answer (0 km) must come before the next block's, which the page then shows.
        TestSupport.waitFor("the start's block upload", () -> block(begun).isUploaded());
        // The next block opens at this second, so its id is taken here.
        String first = String.valueOf(SystemClock.uptimeMillis() / 1000);
        drive(5, 13.7310, 100.5500);
        drive(5, 13.7320, 100.5500);
        // Only 10 s into the block, so it has not been sent yet.
        assertFalse(server.getTrackings(1).has(first));
        drive(55, 13.7330, 100.5500);   // 60 s after the block opened: it is sent
        TestSupport.waitFor("the block's upload", () -> block(first).isUploaded());

        JsonObject sent = server.getTrackings(1).getAsJsonObject(first);
        JsonArray trajectory = sent.getAsJsonArray("trajectory");
        // The three fixes gathered while the block was open.
        assertEquals(3, trajectory.size());
        assertEquals(1, sent.get("campaignId").getAsInt());
        // The hash is expected to be the MD5 of a fixed literal prefix followed by the
        // trajectory's JSON text, exactly as it was received.
        assertEquals(EncryptUtils.encryptMD5ToString("flare" + trajectory), sent.get("trajectoryHash").getAsString());
        Report today = dataManager.getDailyTracking(app, DateUtils.getCurrentDate()).toBlocking().first();
        // The fixes are 0.001° of latitude apart, about 111 m each, so two steps give about 0.22
        // km, above 0.2.
        assertTrue(today.getTotalDistance() > 0.2);
        // The start page shows the day's distance with two decimals and " km".
        assertEquals(AppUtils.formatPrice(today.getTotalDistance(), "#,###,###,##0.00") + " km", text(start, R.id.tv_distance));

        int stops = events("stop_tracking");
        click(start.getView().findViewById(R.id.iv_done));
        TestSupport.waitFor("the stop log", () -> events("stop_tracking") == stops + 1);
        // The session is closed on the server with the user and the campaign it was stopped under.
        assertTrue(server.getMeasurement(session).get("closed").getAsBoolean());
        assertEquals(1, server.getMeasurement(session).get("userId").getAsInt());
        assertEquals(1, server.getMeasurement(session).get("stopCampaignId").getAsInt());
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(map().getPolygons().isEmpty());
        // Done moves the pager to its page 1.
        assertEquals(1, mileage().viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, start.getView().findViewById(R.id.layout_mileage_start).getVisibility());
    }

    /** The Today and This month pages show the day's and the month's reports. */
    @Test
    public void todayAndThisMonthShowTheReports() {
        ownCampaign("ongoing");
        String date = DateUtils.getCurrentDate();
        // Another day of the same month: the 1st, or the 2nd when today is the 1st, so the two
        // trackings never share a date.
        String otherDay = DateUtils.getCurrentMonth() + (date.endsWith("-01") ? "-02" : "-01");
        track(date, 13.7300, 13.7400);     // about 1.11 km
        track(otherDay, 13.7300, 13.7500); // about 2.22 km
        openHome();
        TodayEarningAmountFragment today = page(TodayEarningAmountFragment.class);
        MonthlyEarningAmountFragment month = page(MonthlyEarningAmountFragment.class);
        TestSupport.waitFor("the reports", () -> text(month, R.id.tv_earning).endsWith(" km")
                && text(today, R.id.tv_earning).endsWith(" km"));

        // A lot-rate campaign is paid by distance: the distance is the headline.
        assertEquals("1.11 km", text(today, R.id.tv_earning));
        // 0.01° is about 1.112 km and 0.02° about 2.224 km; their sum of 3.336 rounds to 3.34, not
        // to the 3.33 that the rounded parts would give.
        assertEquals("3.34 km", text(month, R.id.tv_earning));
        // The separate distance line is hidden when the distance is already the headline.
        assertEquals(View.GONE, today.getView().findViewById(R.id.tv_distance).getVisibility());

        // Other earning types show the earning with its currency, and the distance below.
        Report report = new Report();
        report.setEarningType("cpm");
        report.setTotalEarning(1234.5);
        report.setTotalDistance(12.345);
        report.setCurrencyCode("THB");
        // A hand-built report passed straight to the page, bypassing the server.
        month.updateMonthlyReport(report);
        // Two decimals with a thousands separator: 1234.5 gives 1,234.50.
        assertEquals("1,234.50", text(month, R.id.tv_earning));
        // The currency code is followed by a space.
        assertEquals("THB ", text(month, R.id.tv_currency));
        // 12.345 is rounded to two decimals and shown as 12.35 km.
        assertEquals("12.35 km", text(month, R.id.tv_distance));
    }

    private void track(String date, double fromLat, double toLat) {
        // One tracking of two points at the same longitude, so its distance is just the latitude
        // difference; the id and the date are both the given day.
        LocationTrackingRequest request = new LocationTrackingRequest();
        request.setId(date);
        request.setDate(date);
        request.setCampaignId(1);
        request.setTrajectoryHash("x");
        for (double lat : new double[]{fromLat, toLat}) {
            Trajectory point = new Trajectory();
            point.setLat(lat);
            point.setLng(100.55);
            point.setTime("0");
            request.getTrajectory().add(point);
        }
        // Waits for the upload, so the report exists before the page opens.
        dataManager.locationTracking(app, request).toBlocking().first();
    }

    /** With the location permission the map follows the fixes; without it, it stays. */
    @Test
    public void mapFollowsTheLocationOncePermitted() {
        openHome();
        GoogleMap map = map();
        // With the permission granted, the map's my-location layer is on.
        assertTrue(map.isMyLocationEnabled());
        drive(1, 13.7563, 100.5018);
        assertEquals("13.7563,100.5018", at(map.getCameraPosition().target));
        // The camera is expected to centre on the fix at zoom 18.
        assertEquals(18, map.getCameraPosition().zoom, 0);

        // The denial applies only to screens opened afterwards, so a new HomeActivity is opened.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openHome();
        map = map();
        assertFalse(map.isMyLocationEnabled());
        drive(1, 13.7600, 100.5100);
        // Without the permission the camera stays at its initial position of 0,0.
        assertEquals("0.0,0.0", at(map.getCameraPosition().target));
    }

    /** Start refusals, each with its message and no drive started; the guide once only. */
    @Test
    public void startIsRefusedUnlessTheOwnCampaignIsOngoingWithGps() {
        // Baseline count; the refusals below are expected to add six to it.
        int failed = events("failed_start_tracking");
        openHome();
        MileageFragment mileage = mileage();
        // The same button is used for every case, because the start page stays in place
        // throughout.
        View startButton = page(StartMileageFragment.class).getView().findViewById(R.id.iv_start);

        // No campaign at all: "don't show again" closes the guide, then the alert.
        click(startButton);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no_so_again));
        // Choosing "don't show again" turns the guide off, so later clicks go straight to the
        // checks.
        assertFalse(dataManager.willShowBatterySettingGuide(app));
        TestSupport.waitFor("the no-campaign alert", () -> dialogShown().contains(app.getString(R.string.please_apply_to_a_campaign_first_to_start_driving)));

        String[][] cases = {
                {"pending", app.getString(R.string.wait_for_our_approval_to_start_driving)},
                {"wrapping", app.getString(R.string.please_wait_until_your_car_is_wrapped)},
                {"finished", app.getString(R.string.please_apply_to_a_campaign_first_to_start_driving)}};
        for (String[] c : cases) {
            // The first case applies without a status, leaving the application pending; the later
            // cases only change the status of application 1.
            if (c[0].equals("pending")) ownCampaign(null); else server.setApplicationStatus(1, c[0]);
            // Dismissing the previous alert means dialogShown() can only match the new one.
            ShadowDialog.getLatestDialog().dismiss();
            click(startButton);
            TestSupport.waitFor(c[0] + "'s alert", () -> dialogShown().contains(c[1]));
        }

        // Ongoing but GPS off: the prompt, whose button opens the location settings.
        server.setApplicationStatus(1, "ongoing");
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ShadowDialog.getLatestDialog().dismiss();
        click(startButton);
        TestSupport.waitFor("the GPS prompt", () -> dialogShown().contains(app.getString(R.string.notify_user_to_permit_location_tracking)));
        click(DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE));
        // The prompt's positive button opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // Ongoing for another kind of client app.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CampaignResponse response = dataManager.getMyCampaign(app).toBlocking().first();
        response.getCampaign().setClientAppType("flare-bike");
        // The campaign is fetched, its client app type changed locally, and the result fed
        // straight to the fragment, because the server is not told about the change.
        mileage.alreadyApplyCampaign(response);
        assertTrue(dialogShown().contains(app.getString(R.string.incompatibility_of_client_app_type)));

        // Offline: an error, and no campaign is asked for.
        online(false);
        click(startButton);
        // Offline, the start is expected to fail with a toast, before any campaign is asked for.
        assertEquals(app.getString(R.string.no_internet_connections), ShadowToast.getTextOfLatestToast());

        assertNull(shadowOf(app).getNextStartedService());
        // No refusal created a session, so the session id is still 0.
        assertEquals(0, dataManager.getSessionId(app));
        assertEquals(failed + 6, events("failed_start_tracking"));
    }

    /** A block due while offline waits, gathering fixes, and goes once the network is back. */
    @Test
    public void aBlockIsSentOnlyWhenOnline() {
        // Starts tracking directly through the kotlin LocationManager singleton instead of the
        // start button, which is expected to start the service; that start is then run by hand.
        th.co.taldanex.flareapp.kotlin.LocationManager.INSTANCE.startGetLocation(1);
        Robolectric.buildService(LocationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        drive(61, 13.7300, 100.5500);
        // The start's block was sent with the previous fix, and the next block's id is this
        // second.
        String first = String.valueOf(SystemClock.uptimeMillis() / 1000);
        drive(5, 13.7310, 100.5500);

        online(false);
        // The block falls due offline, 65 s after it opened, and is held instead of sent.
        drive(60, 13.7320, 100.5500);
        drive(5, 13.7330, 100.5500);
        assertFalse(server.getTrackings(1).has(first));
        // The block stays in Realm marked as not uploaded, so it can still be sent later.
        assertFalse(block(first).isUploaded());

        online(true);
        drive(5, 13.7340, 100.5500);
        TestSupport.waitFor("the block's upload", () -> block(first).isUploaded());
        // The block took in every fix that arrived while it waited, so four fixes are sent instead
        // of the three a minute would hold.
        assertEquals(4, server.getTrackings(1).getAsJsonObject(first).getAsJsonArray("trajectory").size());
        String next = String.valueOf(SystemClock.uptimeMillis() / 1000);
        // A new block opens once the held one is sent, and it has not been sent yet.
        assertFalse(block(next).isUploaded());
    }

    /** The fixes of the drive's first minute go in a block opened at the start and are sent. */
    @Test
    public void theFirstMinutesFixesAreSent() {
        th.co.taldanex.flareapp.kotlin.LocationManager.INSTANCE.startGetLocation(1);
        Robolectric.buildService(LocationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The block opened at the service's start has this second as its id.
        String start = String.valueOf(SystemClock.uptimeMillis() / 1000);
        drive(20, 13.7300, 100.5500);
        drive(20, 13.7310, 100.5500);
        drive(21, 13.7320, 100.5500);   // 61 s on: the start's block is sent
        TestSupport.waitFor("the first block's upload", () -> server.getTrackings(1).has(start));
        // All three fixes of the first minute are in the start's block.
        assertEquals(3, server.getTrackings(1).getAsJsonObject(start).getAsJsonArray("trajectory").size());
    }

    /** Areas that come before the map is ready are drawn once it is, unless done came first. */
    @Test
    public void areasComingBeforeTheMapAreDrawnOnceItIsReady() {
        ownCampaign("ongoing");
        CampaignResponse response = dataManager.getMyCampaign(app).toBlocking().first();
        // Stops short of setup()'s postCreate and visible steps and does not wait for the pages,
        // so the areas are passed before map() first fetches the map.
        home = Robolectric.buildActivity(HomeActivity.class).create().start().resume().get();
        mileage().alreadyApplyCampaign(response);
        // The areas passed earlier are drawn once the map is ready.
        assertEquals(2, map().getPolygons().size());

        home = Robolectric.buildActivity(HomeActivity.class).create().start().resume().get();
        mileage().alreadyApplyCampaign(response);
        mileage().onButtonDoneClick();
        // Done came before the map was ready, so the pending areas are dropped and nothing is
        // drawn.
        assertTrue(map().getPolygons().isEmpty());
    }
}
