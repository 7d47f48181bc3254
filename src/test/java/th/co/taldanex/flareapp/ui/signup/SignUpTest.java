/*
 * Robolectric tests that drive SignUpActivity end to end against a StubServer that is started
 * fresh for each test. One test enters from LoginActivity's sign-up link, one from a sign-in that
 * lands on the profile step, and one walks through the validation errors. setUp starts the server
 * and fetches the app's DataManager, which the tests read afterwards to check the stored account,
 * driver id, token and profile. The helpers type into fields, read field errors, build the
 * activity from a captured intent and poll through TestSupport.waitFor, because server replies
 * land some time after the click that asked for them.
 */
package th.co.taldanex.flareapp.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import th.co.taldanex.flareapp.MyApplication;
import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.TestSupport;
import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.ui.login.LoginActivity;
import th.co.taldanex.flareapp.ui.login.LoginTest;

/**
 * Sign up from the login screen's link, and completing the profile after a sign-in
 * whose driver has no main area, through SignUpActivity's fragments and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Started in setUp and stopped in tearDown, so no test sees another test's server.
     */
    private StubServer server;
    private DataManager dataManager;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // Taken from the application's component, so the assertions read what the activities
        // stored rather than a separate copy.
        dataManager = MyApplication.get(TestSupport.app()).getComponent().dataManager();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        // Clearing the old error first means error() reports only what the next click sets;
        // without it, a message left by an earlier loop case could satisfy a later assertion.
        edit.setError(null);
        edit.setText(text);
    }

    private static String error(Activity activity, int id) {
        // String.valueOf turns a missing error into the text "null", so a field without an error
        // fails the comparison instead of throwing.
        return String.valueOf(((EditText) activity.findViewById(id)).getError());
    }

    private static SignUpActivity open(Intent intent) {
        // Confirms the captured intent targets SignUpActivity; setup() then takes the activity
        // through create, start and resume so its views and first fragment exist.
        assertEquals(SignUpActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
    }

    /** Waits until the spinner holds its list from the server, and returns the selected name. */
    private static String loaded(Activity activity, int id) {
        Spinner spinner = activity.findViewById(id);
        // The adapter is null or empty until the server's list arrives, so both are checked before
        // the selection is read.
        TestSupport.waitFor("spinner filled", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
        return String.valueOf(spinner.getSelectedItem());
    }

    private static void waitForHome(Activity activity) {
        // Peeking leaves the intent in place while waiting; getNextStartedActivity then consumes
        // it, and isFinishing shows the sign-up screen closed itself.
        TestSupport.waitFor("Home", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static EditProfileFragment editProfile(SignUpActivity activity) {
        // Returns null until the activity has added the profile step, which is why callers test
        // for null before isVisible.
        return (EditProfileFragment) activity.getSupportFragmentManager().findFragmentByTag("EditProfileFragment");
    }

    /** A Cambodian device: the lists come in Khmer and Cambodia is preselected. */
    @Test
    @Config(qualifiers = "km-rKH")
    public void signUpCreatesTheDriverAndOpensHome() {
        LoginActivity login = LoginTest.openLogin();
        LoginTest.click(login, R.id.layout_signup);
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The default is true, so this passes only when the extra is present and set to false.
        assertEquals(false, intent.getBooleanExtra("isFromLoginFB", true));
        SignUpActivity activity = open(intent);

        type(activity, R.id.edt_email_address, "niran@example.com");
        type(activity, R.id.edt_password, "secret123");
        type(activity, R.id.edt_confirm_password, "secret123");
        LoginTest.click(activity, R.id.btn_next);
        // The profile step appears only after the server has answered the email check started by
        // Next, so the test polls for it instead of asserting at once.
        TestSupport.waitFor("the profile step", () -> editProfile(activity) != null && editProfile(activity).isVisible());

        // With the km-rKH qualifier these are the default selections of the three spinners; their
        // ids are checked after sign-up.
        assertEquals("កម្ពុជា", loaded(activity, R.id.sp_country));
        assertEquals("ភ្នំពេញ", loaded(activity, R.id.sp_city));
        assertEquals("ដូនពេញ", loaded(activity, R.id.sp_main_driving_area));
        type(activity, R.id.edt_fisrt_name, "Niran");
        type(activity, R.id.edt_last_name, "Sukjai");
        type(activity, R.id.edt_phone_number, "0898765432");
        LoginTest.click(activity, R.id.tv_dob);
        // Calendar months start at zero, so month 0 is January and the field reads 1990-01-15.
        TestSupport.pickDate(1990, 0, 15);
        assertEquals("1990-01-15", ((TextView) activity.findViewById(R.id.tv_dob)).getText().toString());

        LoginTest.click(activity, R.id.btn_signup);
        waitForHome(activity);
        assertEquals("niran@example.com", dataManager.getAccountInforUsername(activity));
        // toBlocking().first() waits for the first profile emitted by the data manager.
        Driver me = dataManager.getProfile(activity).toBlocking().first();
        assertEquals("Niran", me.getFirstName());
        assertEquals("Sukjai", me.getLastName());
        assertEquals("0898765432", me.getPhoneNumber());
        assertEquals("1990-01-15", me.getDateOfBirth());
        // The code kh, city 5 and area 7 are the server's ids for the three Khmer names selected
        // above.
        assertEquals("kh", me.getCountry().getCode());
        assertEquals(Integer.valueOf(5), me.getCity().getId());
        assertEquals(Integer.valueOf(7), me.getArea().getId());
        assertEquals(me.getId(), dataManager.getDriverId(activity));
        // The driver must also be stored in Realm under the same id; the instance is closed to
        // release it.
        Realm realm = Realm.getDefaultInstance();
        assertNotNull(realm.where(Driver.class).equalTo("id", me.getId()).findFirst());
        realm.close();
    }

    @Test
    public void completingTheProfileAfterSignInUpdatesItAndOpensHome() {
        LoginActivity login = LoginTest.openLogin();
        ((EditText) login.findViewById(R.id.edt_login_email)).setText("kenji@example.com");
        ((EditText) login.findViewById(R.id.edt_login_password)).setText("secret123");
        LoginTest.click(login, R.id.btn_login);
        // For this account the sign-in opens SignUpActivity rather than Home, so the test waits
        // for that started intent.
        TestSupport.waitFor("sign-up screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        SignUpActivity activity = open(shadowOf(login).getNextStartedActivity());

        // Waiting on the first name alone is enough, because the remaining prefilled fields are
        // checked only after it appears.
        TestSupport.waitFor("prefilled", () -> "Kenji".equals(((EditText) activity.findViewById(R.id.edt_fisrt_name)).getText().toString()));
        assertEquals("Tanaka", ((EditText) activity.findViewById(R.id.edt_last_name)).getText().toString());
        assertEquals("09012345678", ((EditText) activity.findViewById(R.id.edt_phone_number)).getText().toString());
        assertEquals("1992-09-03", ((TextView) activity.findViewById(R.id.tv_dob)).getText().toString());

        assertEquals("Thailand", loaded(activity, R.id.sp_country));
        ((Spinner) activity.findViewById(R.id.sp_country)).setSelection(1);
        TestSupport.waitFor("Japan's cities", () -> "Tokyo".equals(String.valueOf(
                ((Spinner) activity.findViewById(R.id.sp_city)).getSelectedItem())));
        TestSupport.waitFor("Tokyo's areas", () -> "Shibuya".equals(String.valueOf(
                ((Spinner) activity.findViewById(R.id.sp_main_driving_area)).getSelectedItem())));

        LoginTest.click(activity, R.id.btn_signup);
        waitForHome(activity);
        Driver me = dataManager.getProfile(activity).toBlocking().first();
        // Id 2 shows the existing driver was updated in place rather than a new driver being
        // created.
        assertEquals(Integer.valueOf(2), me.getId());
        assertEquals("jp", me.getCountry().getCode());
        assertEquals(Integer.valueOf(3), me.getCity().getId());
        assertEquals(Integer.valueOf(4), me.getArea().getId());
        assertEquals("Kenji", me.getFirstName());
    }

    /**
     * SignUpFragment's checks and the probe's "already registered"; EditProfileFragment's field
     * checks, the 18-year rule of the date picker, a server refusal in the alert, and the terms and
     * privacy links.
     */
    @Test
    public void signUpChecksAndErrors() {
        // Opened directly with the extra set to false, as the login link does, so no LoginActivity
        // is needed.
        SignUpActivity activity = open(new Intent(TestSupport.app(), SignUpActivity.class).putExtra("isFromLoginFB", false));
        // Each row holds email, password, repeated password, the field expected to carry the
        // error, and that error; the 5-character password falls below the formatted minimum of 6.
        String[][] cases = {
                {"", "secret123", "secret123", "email", activity.getString(R.string.email_is_not_null)},
                {"a@example.com", "", "secret123", "password", activity.getString(R.string.password_is_not_null)},
                {"a@example.com", "secret123", "", "repeat", activity.getString(R.string.reapeat_password_is_not_null)},
                {"a@", "secret123", "secret123", "email", activity.getString(R.string.email_is_wrong_format)},
                {"a@example.com", "12345", "12345", "password", String.format(activity.getString(R.string.password_is_wrong_format), 6, 50)},
                {"a@example.com", "secret123", "secret124", "repeat", activity.getString(R.string.password_is_not_match)},
        };
        for (String[] c : cases) {
            type(activity, R.id.edt_email_address, c[0]);
            type(activity, R.id.edt_password, c[1]);
            type(activity, R.id.edt_confirm_password, c[2]);
            LoginTest.click(activity, R.id.btn_next);
            int id = c[3].equals("email") ? R.id.edt_email_address
                    : c[3].equals("password") ? R.id.edt_password : R.id.edt_confirm_password;
            // The assertion message joins the three inputs so a failure names the row that broke.
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[4], error(activity, id));
        }
        // The input is valid but this email is already known to the server, so the error comes
        // from the server probe and the profile step must not open.
        type(activity, R.id.edt_email_address, "somchai@example.com");
        type(activity, R.id.edt_password, "secret123");
        type(activity, R.id.edt_confirm_password, "secret123");
        LoginTest.click(activity, R.id.btn_next);
        String registered = activity.getString(R.string.email_has_been_registered_already);
        TestSupport.waitFor("already registered", () -> registered.equals(error(activity, R.id.edt_email_address)));
        assertNull(editProfile(activity));

        // Only the email changes; the password fields keep the valid values typed above.
        type(activity, R.id.edt_email_address, "mali@example.com");
        LoginTest.click(activity, R.id.btn_next);
        TestSupport.waitFor("the profile step", () -> editProfile(activity) != null && editProfile(activity).isVisible());
        // Waiting until the area list has loaded keeps the validation clicks below from
        // overlapping the list requests.
        loaded(activity, R.id.sp_main_driving_area);
        String firstName = String.format(activity.getString(R.string.fisrt_name_invalid), 2, 50);
        String lastName = String.format(activity.getString(R.string.last_name_invalid), 2, 50);
        // "M" is below the minimum of 2, and "Ma Li" has 5 characters yet is still refused, so the
        // first-name check rejects the space. The phone rows have 8 and 13 digits, one on each
        // side of the 9 to 12 range.
        String[][] fields = {
                {"M", "Dee", "0812345678", "first", firstName},
                {"Ma Li", "Dee", "0812345678", "first", firstName},
                {"Mali", "D", "0812345678", "last", lastName},
                {"Mali", "Dee", "08123456", "phone", activity.getString(R.string.wrong_format_mobile)},
                {"Mali", "Dee", "0812345678901", "phone", activity.getString(R.string.wrong_format_mobile)},
        };
        for (String[] f : fields) {
            type(activity, R.id.edt_fisrt_name, f[0]);
            type(activity, R.id.edt_last_name, f[1]);
            type(activity, R.id.edt_phone_number, f[2]);
            LoginTest.click(activity, R.id.btn_signup);
            int id = f[3].equals("first") ? R.id.edt_fisrt_name
                    : f[3].equals("last") ? R.id.edt_last_name : R.id.edt_phone_number;
            assertEquals(f[0] + "/" + f[1] + "/" + f[2], f[4], error(activity, id));
        }
        type(activity, R.id.edt_phone_number, "0812345678");
        LoginTest.click(activity, R.id.btn_signup);
        // Every field is now valid except the date of birth, which has not been set, so the
        // refusal is shown in a toast.
        assertEquals(activity.getString(R.string.wrong_date_of_birth), ShadowToast.getTextOfLatestToast());

        // A day short of 18 years is refused; 18 years ago today is taken.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -18);
        // Eighteen years back plus one day leaves the driver one day too young, so the picker
        // refuses the date.
        day.add(Calendar.DATE, 1);
        LoginTest.click(activity, R.id.tv_dob);
        TestSupport.pickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        assertEquals(String.format(activity.getString(R.string.you_must_be_years_or_older), 18), ShadowToast.getTextOfLatestToast());
        // The refused date leaves the field empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_dob)).getText().toString());
        // Stepping back one day gives exactly 18 years, which is accepted. The expected text uses
        // Locale.US so the digits are ASCII whatever the device locale.
        day.add(Calendar.DATE, -1);
        LoginTest.click(activity, R.id.tv_dob);
        TestSupport.pickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()),
                ((TextView) activity.findViewById(R.id.tv_dob)).getText().toString());

        // The app takes any 9 to 12 characters as a phone number; the server wants digits.
        type(activity, R.id.edt_phone_number, "08-1234-567");
        LoginTest.click(activity, R.id.btn_signup);
        // The server's refusal appears in a dialog; no Home activity starts and no access token is
        // stored.
        LoginTest.waitForDialog("The phone number must be 9 to 12 digits.");
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertNull(dataManager.getAccessToken(activity));
        // Dismissed so a later dialog lookup does not find this one.
        ShadowDialog.getLatestDialog().dismiss();

        TextView terms = activity.findViewById(R.id.tv_terms_of_use);
        Spanned text = (Spanned) terms.getText();
        for (String[] link : new String[][]{{activity.getString(R.string.terms_of_use), "https://app.example/terms"},
                {activity.getString(R.string.privacy_policy), "https://app.example/policy"}}) {
            // Each link text is found in the spanned text, and the span covering its first
            // character is clicked, which must start an ACTION_VIEW intent for that link's
            // address.
            int at = text.toString().indexOf(link[0]);
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(terms);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(link[1], page.getDataString());
        }
    }
}
