/*
 * Runs the app's DataManager over HTTP against a StubServer that each test starts before it runs
 * and stops after it. The DataManager and Retrofit come from MyApplication's component. Most tests
 * first sign in through login and saveAccountInfor, because later calls send the stored token.
 * Each test then checks either the values returned or the error code that AppUtils.getError reads
 * from a failed response. The server's own setters change its state between calls, and the last
 * test builds its own client while offline to check cached responses.
 */
package th.co.taldanex.flareapp.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.NetworkUtils;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Retrofit;

import rx.Observable;

import stubserver.StubServer;

import th.co.taldanex.flareapp.MyApplication;
import th.co.taldanex.flareapp.TestSupport;
import th.co.taldanex.flareapp.data.local.PreferenceHelper;
import th.co.taldanex.flareapp.data.local.RealmHelper;
import th.co.taldanex.flareapp.data.models.Car;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.PaymentHistories;
import th.co.taldanex.flareapp.data.models.Report;
import th.co.taldanex.flareapp.data.models.request.LocationTrackingRequest;
import th.co.taldanex.flareapp.data.models.request.SignInResponse;
import th.co.taldanex.flareapp.data.models.request.Trajectory;
import th.co.taldanex.flareapp.data.remote.RetrofitService;
import th.co.taldanex.flareapp.injection.component.ApplicationComponent;
import th.co.taldanex.flareapp.utils.AppUtils;

/**
 * The app's DataManager and RetrofitService (built by the app's graph) against the stand-in
 * server started in-process on the port of R.string.api_end_point.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerServerTest {

    /**
     * These fixed bytes are sent as every uploaded picture, and the apply test reads them back
     * from the car image URL and compares them byte for byte.
     */
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    private StubServer server;
    private Context context;
    private DataManager dataManager;
    /**
     * Kept so that AppUtils.getError can read error bodies with the same Retrofit the calls went
     * through; the offline test replaces it with its own.
     */
    private Retrofit retrofit;

    @Before
    public void setUp() {
        // A new server is started for every test, so each test sees the server's seeded state and
        // not the leftovers of an earlier test.
        server = TestSupport.startServer();
        context = RuntimeEnvironment.getApplication();
        ApplicationComponent component = MyApplication.get(context).getComponent();
        dataManager = component.dataManager();
        retrofit = component.retrofit();
    }

    @After
    public void tearDown() {
        // Each test binds the same port, so the server must be stopped here before the next test
        // starts another.
        server.stop();
    }

    /** The error of a call that must fail, read as the app reads it. */
    private AppUtils.ApiError error(Observable<?> call) {
        // Only an HttpException counts as the expected failure. Any other exception propagates and
        // fails the test, and a call that emits an item falls through to the AssertionError.
        try {
            call.toBlocking().first();
        } catch (HttpException e) {
            return AppUtils.getError(context, e, retrofit);
        }
        throw new AssertionError("the call succeeded");
    }

    /** The sign-in and sign-up screens' probe: a sign-up with only email and password. */
    private String probe(String email) {
        // Leaving every profile field null turns the sign-up into a check of the email alone. The
        // code of the first invalid param answers it: the tests expect "4003" once the email is
        // taken and "4000" for a malformed address. get(0) assumes the failure lists at least one
        // invalid param.
        AppUtils.ApiError e = error(dataManager.signUp(context, email, "secret123", null, null, null,
                null, null, null, null, null));
        return e.getInvalidParams().get(0).getMessage().getCode();
    }

    private void signIn(String email, String password) {
        // toBlocking().first() waits on the calling thread for the first item, so the token is
        // stored before the next call builds its request.
        SignInResponse response = dataManager.login(context, email, password).toBlocking().first();
        dataManager.saveAccountInfor(context, email, response.getAccessToken());
    }

    /**
     * Builds a multipart part under the given form name, with file name photo.png and type
     * image/png, carrying PHOTO.
     */
    private MultipartBody.Part photo(String part) {
        return MultipartBody.Part.createFormData(part, "photo.png",
                RequestBody.create(MediaType.parse("image/png"), PHOTO));
    }

    /**
     * Both uploads must happen before campaignApply can succeed: without the licence it fails with
     * DRIVER_LICENSE_EMPTY, and without the car image with CAR_IMAGE_EMPTY.
     */
    private void uploadLicenceAndCar() {
        dataManager.uploadDriverLicenseImage(context, photo("licence_image")).toBlocking().first();
        dataManager.uploadCarImage(context, photo("car_image")).toBlocking().first();
    }

    @Test
    public void signUpProbeSignInAndProfile() {
        String email = "nok@example.com";
        assertNotEquals("4003", probe(email));
        // positions as EditProfileFragment passes them: email, password, names, phone, country, city, birth, area, locale
        SignInResponse signUp = dataManager.signUp(context, email, "secret123", "Nok", "Srisuk",
                "0891112222", "th", "1", "1995-02-03", "2", "th").toBlocking().first();
        // Sign-up answers with a token straight away, and the probe below then finds the email
        // taken.
        assertNotNull(signUp.getAccessToken());
        assertEquals("4003", probe(email));

        signIn(email, "secret123");
        Driver driver = dataManager.getProfile(context).toBlocking().first();
        assertEquals(email, driver.getEmail());
        // The area and city ids, passed as strings at sign-up, come back as the driver's area id
        // and as the id of that area's city.
        assertEquals(Integer.valueOf(2), driver.getArea().getId());
        assertEquals(Integer.valueOf(1), driver.getArea().getCity().getId());

        // Signing in a second seeded driver replaces the stored token, so getProfile now returns
        // that driver, who has no area.
        signIn("kenji@example.com", "secret123");
        assertNull(dataManager.getProfile(context).toBlocking().first().getArea());
    }

    @Test
    public void signInErrorsAndMissingToken() {
        // An unknown email and a wrong password give different codes. The later campaign call runs
        // before any token is stored and fails with NOT_SIGNIN.
        assertEquals(AppUtils.EMAIL_HAS_NOT_BEEN_REGISTERED_ALREADY,
                error(dataManager.login(context, "nobody@example.com", "secret123")).getErrorCode());
        assertEquals(AppUtils.WRONG_PASSWORD,
                error(dataManager.login(context, "somchai@example.com", "wrong-password")).getErrorCode());
        assertEquals(AppUtils.NOT_SIGNIN, error(dataManager.getMyCampaign(context)).getErrorCode());
        assertEquals("4000", probe("not-an-email"));
    }

    @Test
    public void applyOutcomesAndCancel() throws Exception {
        signIn("somchai@example.com", "secret123");
        // The licence is checked before the car image: each upload moves the refusal on to the
        // next missing item.
        assertEquals(AppUtils.DRIVER_LICENSE_EMPTY, error(dataManager.campaignApply(context, 1, 11)).getErrorCode());
        assertNotNull(dataManager.uploadDriverLicenseImage(context, photo("licence_image")).toBlocking().first()
                .getDriverLicenceImage());
        assertEquals(AppUtils.CAR_IMAGE_EMPTY, error(dataManager.campaignApply(context, 1, 11)).getErrorCode());
        Car car = dataManager.uploadCarImage(context, photo("car_image")).toBlocking().first();
        // A plain OkHttp client fetches car.getImage() outside the app's client, so the server
        // itself must serve the stored bytes at that URL.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(car.getImage()).build())
                .execute().body().bytes();
        assertArrayEquals(PHOTO, served);

        // The first application on a freshly started server gets id 1, and the cancel below passes
        // that id.
        assertEquals(Integer.valueOf(1), dataManager.campaignApply(context, 1, 11).toBlocking().first().getId());
        assertEquals("pending", dataManager.getMyCampaign(context).toBlocking().first().getStatus());
        // A second apply is refused while the first is still pending.
        assertEquals(AppUtils.ALREADY_APPLIED_CAMPAIGN, error(dataManager.campaignApply(context, 2, 21)).getErrorCode());
        assertEquals("canceled", dataManager.cancelApplyCampaign(context, 1).toBlocking().first().getStatus());
        // With the application cancelled, an unknown campaign id gives CAMPAIGN_NOT_FOUND.
        assertEquals(AppUtils.CAMPAIGN_NOT_FOUND, error(dataManager.campaignApply(context, 99, 11)).getErrorCode());
    }

    @Test
    public void trackingsReportsAndPayments() {
        signIn("somchai@example.com", "secret123");
        uploadLicenceAndCar();
        dataManager.campaignApply(context, 2, 22).toBlocking().first();
        // Sets the status directly in the server's state, so the following getMyCampaign reads
        // "ongoing".
        server.setApplicationStatus(1, "ongoing");
        assertEquals("ongoing", dataManager.getMyCampaign(context).toBlocking().first().getStatus());

        Trajectory from = new Trajectory();
        from.setLat(13.744);
        from.setLng(100.548);
        Trajectory to = new Trajectory();
        to.setLat(13.744);
        to.setLng(100.590);
        // The block holds two points on the same latitude, 0.042 degrees of longitude apart. That
        // span is 0.042 × 111.32 km × cos 13.744°, about 4.54 km, which matches the distance
        // asserted below.
        LocationTrackingRequest block = new LocationTrackingRequest();
        block.setId("block-1");
        block.setCampaignId(2);
        block.setDate("2026-12-16");
        block.setTrajectory(Arrays.asList(from, to));
        Report day = dataManager.locationTracking(context, block).toBlocking().first();
        assertEquals(4.54, day.getTotalDistance(), 0.01);
        // Under the flat-rate type, the asserted earning is 4.0 per unit of distance: 4.54 gives
        // about 18.16.
        assertEquals(day.getTotalDistance() * 4.0, day.getTotalEarning(), 0.01);
        assertEquals("flat-rate", day.getEarningType());
        // The daily and monthly reports for the block's date and month hold only this block, so
        // each equals its distance.
        assertEquals(day.getTotalDistance(), dataManager.getDailyTracking(context, "2026-12-16").toBlocking().first()
                .getTotalDistance());
        assertEquals(day.getTotalDistance(), dataManager.getMonthlyTracking(context, "2026-12").toBlocking().first()
                .getTotalDistance());

        server.addPaymentLog(1, 250.0, "THB", "2026-12-15");
        PaymentHistories payments = dataManager.getListPaymentHistory(context).toBlocking().first();
        // Three items after one log was added means the seeded data already holds two for this
        // driver. The added log is listed first.
        assertEquals(3, payments.getItems().size());
        assertEquals(Double.valueOf(250.0), payments.getItems().get(0).getAmount());
    }

    /**
     * A client built while the device is offline, as the app's graph and LocationService build
     * it: once online it reaches the server, and offline again it serves the GETs it has cached.
     */
    @Test
    public void clientBuiltOfflineServesCachedGetsOffline() {
        // The network info is saved so the device can be brought back online after the client is
        // built.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, NetworkUtils.isConnected() is false while the client is built.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        retrofit = RetrofitService.Creator.newRetrofitInstance(context, NetworkUtils.isConnected());
        // The DataManager is wired by hand from the service built offline, so that every call
        // below goes through this client and not the component's.
        dataManager = new DataManager(retrofit.create(RetrofitService.class), new PreferenceHelper(), new RealmHelper());
        // The device is back online before any call, so sign-in and the first getProfile reach the
        // server and its GET response can be cached.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        signIn("somchai@example.com", "secret123");
        Driver driver = dataManager.getProfile(context).toBlocking().first();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With the network off and the server stopped, the email can only come from the response
        // cached by the first getProfile.
        server.stop();
        assertEquals(driver.getEmail(), dataManager.getProfile(context).toBlocking().first().getEmail());
    }
}
