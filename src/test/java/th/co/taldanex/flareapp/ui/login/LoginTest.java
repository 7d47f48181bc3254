/*
 * Walks the sign-in screens through Robolectric, starting from the intent GatewayActivity sends.
 * It checks what each attempt leaves behind: the stored token, username and driver id, the Realm
 * driver, the next screen, field errors, alert dialogs and analytics events. The static helpers
 * tap views, type text, wait on the main looper, and read errors and dialog texts from the view
 * tree. They also count logged events, so a test takes a count before an action and then reads
 * only the events logged after it. setUp starts the server and clears the current Facebook token;
 * tearDown stops whichever server the field holds.
 */
package th.co.taldanex.flareapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import th.co.taldanex.flareapp.MyApplication;
import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.TestSupport;
import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.gateway.GatewayActivity;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.ui.signup.SignUpActivity;

/**
 * Email sign-in, Facebook sign-in and forgot password, from the LoginActivity
 * that GatewayActivity opens on a fresh start, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer server;
    private DataManager dataManager;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        dataManager = MyApplication.get(TestSupport.app()).getComponent().dataManager();
        // Cleared so a Facebook token from an earlier test does not carry over.
        AccessToken.setCurrentAccessToken(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The login screen as a fresh start reaches it. */
    public static LoginActivity openLogin() {
        GatewayActivity gateway = Robolectric.buildActivity(GatewayActivity.class).setup().get();
        // Gateway must send a fresh start to LoginActivity. That intent is then used to build the
        // login screen.
        Intent next = shadowOf(gateway).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        // The first start after install recreates the screen once.
        shadowOf(Looper.getMainLooper()).idle();
        return login.get();
    }

    /**
     * A tap: ButterKnife's click listeners take one tap per main-looper turn, so the looper runs
     * after it as it would on a device.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static CharSequence error(Activity activity, int id) {
        // Returns null when the field has no error set.
        return ((EditText) activity.findViewById(id)).getError();
    }

    /** Runs the looper until the activity starts another one, and returns that intent. */
    static Intent waitForStart(Activity activity, Class<?> expected) {
        // Polls rather than idling once, because the start can follow a network reply.
        TestSupport.waitFor(expected.getSimpleName(), () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The texts of the dialog on screen, or null when none is showing. */
    public static String shownDialog() {
        // Takes only the most recent dialog. An older dialog still open behind it is not read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        StringBuilder texts = new StringBuilder();
        // Texts are joined with a newline after each, so callers match a message with contains.
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    /**
     * Appends every TextView's text in depth-first order, including TextViews that are also
     * ViewGroups.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void waitForDialog(String text) {
        TestSupport.waitFor("a dialog saying " + text, () -> {
            String shown = shownDialog();
            return shown != null && shown.contains(text);
        });
    }

    /**
     * Names of events logged from index from onward. from must not exceed the current count, or
     * subList throws IndexOutOfBoundsException.
     */
    static List<String> eventsSince(int from) {
        List<String> names = new ArrayList<>();
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(TestSupport.app()).getLoggedEvents();
        for (FirebaseAnalytics.Event event : events.subList(from, events.size())) {
            names.add(event.name);
        }
        return names;
    }

    static int eventCount() {
        return FirebaseAnalytics.getInstance(TestSupport.app()).getLoggedEvents().size();
    }

    @Test
    public void emailSignInStoresTheDriverAndRoutesOnItsArea() {
        LoginActivity login = openLogin();
        type(login, R.id.edt_login_email, "somchai@example.com");
        type(login, R.id.edt_login_password, "secret123");
        click(login, R.id.btn_login);

        // Somchai has a main area, so a good sign-in goes to Home and finishes the login screen.
        waitForStart(login, HomeActivity.class);
        assertTrue(login.isFinishing());
        assertNotNull(dataManager.getAccessToken(login));
        assertEquals("somchai@example.com", dataManager.getAccountInforUsername(login));
        assertEquals(Integer.valueOf(1), dataManager.getDriverId(login));
        Realm realm = Realm.getDefaultInstance();
        // The signed-in driver is also cached in Realm under id 1.
        Driver stored = realm.where(Driver.class).equalTo("id", 1).findFirst();
        assertEquals("Somchai", stored.getFirstName());
        realm.close();

        // Kenji has no main area yet: his profile is to be completed. (With a token stored the
        // launcher now opens Home, so the login screen is opened as after a sign-out.)
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The email field is prefilled with the last signed-in username.
        assertEquals("somchai@example.com", ((EditText) again.findViewById(R.id.edt_login_email)).getText().toString());
        type(again, R.id.edt_login_email, "kenji@example.com");
        type(again, R.id.edt_login_password, "secret123");
        click(again, R.id.btn_login);

        Intent signUp = waitForStart(again, SignUpActivity.class);
        assertTrue(signUp.getBooleanExtra("isFromLoginFB", false));
        // Kenji's id, 2, replaces Somchai's stored driver id.
        assertEquals(Integer.valueOf(2), dataManager.getDriverId(again));
    }

    @Test
    public void facebookSignInRoutesANewDriverToCompleteTheProfile() {
        LoginActivity login = openLogin();
        // Taken before the tap so eventsSince reads only what this sign-in logs.
        int events = eventCount();
        click(login, R.id.btn_login_facebook);

        Intent signUp = waitForStart(login, SignUpActivity.class);
        assertTrue(signUp.getBooleanExtra("isFromLoginFB", false));
        assertNotNull(dataManager.getAccessToken(login));
        // The stored driver id must match the id in the profile fetched with the new token.
        assertEquals(dataManager.getProfile(login).toBlocking().first().getId(), dataManager.getDriverId(login));
        assertTrue(eventsSince(events).contains("login_by_facebook"));

        // A token the server refuses (error 4101) is shown as the app's own message.
        dataManager.saveAccountInfor(login, null, null);
        AccessToken.setCurrentAccessToken(new AccessToken("bad"));
        click(login, R.id.btn_login_facebook);
        waitForDialog(login.getString(R.string.facebook_register_fail));
        assertNull(dataManager.getAccessToken(login));
        // A refused token opens no next screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void forgotPasswordChecksTheEmailAndShowsTheOutcome() {
        LoginActivity login = openLogin();
        int events = eventCount();
        // The tap starts ForgotPasswordActivity, which is built from that intent.
        click(login, R.id.txt_forgot_password);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        assertTrue(eventsSince(events).contains("view_password_reset"));

        click(forgot, R.id.btn_reset_password);
        // An empty email is rejected first, with the empty-email error.
        assertEquals(forgot.getString(R.string.email_is_not_null), error(forgot, R.id.edt_reset_password_email).toString());
        // "somchai@example" has no top-level domain and gets the format error. No dialog follows,
        // so no request was made.
        type(forgot, R.id.edt_reset_password_email, "somchai@example");
        click(forgot, R.id.btn_reset_password);
        assertEquals(forgot.getString(R.string.email_is_wrong_format), error(forgot, R.id.edt_reset_password_email).toString());
        assertNull(shownDialog());

        type(forgot, R.id.edt_reset_password_email, "nobody@example.com");
        click(forgot, R.id.btn_reset_password);
        // An unknown address gets an alert, logs no reset event, and dismissing it leaves the
        // screen open.
        waitForDialog(forgot.getString(R.string.email_has_not_been_registered_already));
        assertFalse(eventsSince(events).contains("post_password_reset"));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(forgot.isFinishing());

        type(forgot, R.id.edt_reset_password_email, "somchai@example.com");
        click(forgot, R.id.btn_reset_password);
        // A registered address logs post_password_reset, and dismissing the confirmation finishes
        // the screen.
        waitForDialog(forgot.getString(R.string.reset_password_sent));
        assertTrue(eventsSince(events).contains("post_password_reset"));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forgot.isFinishing());
    }

    /**
     * LoginActivity's checks in their order, each stopping before any request; then the sign-up
     * probe's outcomes: not registered (a field error), registered with a wrong password (the
     * alert, button enabled again), and no server (the alert).
     */
    @Test
    public void signInChecksAndErrors() {
        LoginActivity login = openLogin();
        String emailEmpty = login.getString(R.string.email_is_not_null);
        String passwordEmpty = login.getString(R.string.password_is_not_null);
        String emailFormat = login.getString(R.string.email_is_wrong_format);
        // The password error is formatted with the limits 6 and 50, so it matches the text the
        // screen builds.
        String passwordFormat = String.format(login.getString(R.string.password_is_wrong_format), 6, 50);
        // Each row holds email, password, the field expected to show the error, and the error
        // text. The rows run through the checks in order: empty email, empty password, bad email,
        // 5 characters, a space, 51 characters.
        String[][] cases = {
                {"", "", "email", emailEmpty},
                {"someone@example.com", "", "password", passwordEmpty},
                {"someone@", "secret123", "email", emailFormat},
                {"someone@example.com", "12345", "password", passwordFormat},
                {"someone@example.com", "secret 123", "password", passwordFormat},
                {"someone@example.com", "x".repeat(51), "password", passwordFormat},
        };
        for (String[] c : cases) {
            type(login, R.id.edt_login_email, c[0]);
            type(login, R.id.edt_login_password, c[1]);
            ((EditText) login.findViewById(R.id.edt_login_email)).setError(null);
            ((EditText) login.findViewById(R.id.edt_login_password)).setError(null);
            // Both errors are cleared before the click, so an error left from the previous row
            // cannot satisfy this row.
            click(login, R.id.btn_login);
            int id = c[2].equals("email") ? R.id.edt_login_email : R.id.edt_login_password;
            // String.valueOf turns a missing error into "null", so a failure names both the inputs
            // and what was shown.
            assertEquals(c[0] + "/" + c[1], c[3], String.valueOf(error(login, id)));
        }

        int events = eventCount();
        type(login, R.id.edt_login_email, "nobody@example.com");
        type(login, R.id.edt_login_password, "secret123");
        click(login, R.id.btn_login);
        String notRegistered = login.getString(R.string.email_has_not_been_registered_already);
        // An unknown email is reported as an error on the email field, with no dialog, and logs
        // failed_login_by_password.
        TestSupport.waitFor("not registered", () -> notRegistered.equals(String.valueOf(error(login, R.id.edt_login_email))));
        assertTrue(eventsSince(events).contains("failed_login_by_password"));
        assertNull(shownDialog());

        type(login, R.id.edt_login_email, "somchai@example.com");
        type(login, R.id.edt_login_password, "wrong-password");
        click(login, R.id.btn_login);
        waitForDialog(login.getString(R.string.wrong_password));
        // After the wrong-password alert, the login button is enabled again and no token is
        // stored.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertNull(dataManager.getAccessToken(login));
        ShadowDialog.getLatestDialog().dismiss();

        // With the server stopped, the same email and a good password bring up the connection
        // alert and open no screen.
        server.stop();
        type(login, R.id.edt_login_password, "secret123");
        click(login, R.id.btn_login);
        waitForDialog(login.getString(R.string.fail_to_connect_to_server));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // A new server goes into the field so tearDown stops it.
        server = TestSupport.startServer();
    }
}
