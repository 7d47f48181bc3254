/*
 * Drives HomeActivity's Account tab and the screens its rows open, as a user would, against a
 * StubServer started before each test and stopped after it. openAccount signs a seeded driver in,
 * builds Home and clicks the tab. open clicks a row and waits until the fragment tagged with that
 * screen's simple class name is resumed. The app's calls finish on background threads, so nearly
 * every step waits through TestSupport.waitFor, which idles the main looper until its condition
 * holds. Results are checked on screen, on the server through serverDriver, and in Realm through
 * realmDriver.
 */
package th.co.taldanex.flareapp.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.ThumbnailRequestCoordinator;
import com.yalantis.ucrop.UCrop;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import th.co.taldanex.flareapp.MyApplication;
import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.TestSupport;
import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.BankAccounts;
import th.co.taldanex.flareapp.data.models.Car;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.home.HomeActivity;

/**
 * The Account tab of HomeActivity and the screens its rows open, against the
 * stand-in server. Camera and gallery are answered as those apps would answer; the crop screen
 * runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    private StubServer server;
    /**
     * Kept so the language test can take the Home that recreation made: after each language click,
     * controller.get() is expected to return a new instance.
     */
    private ActivityController<HomeActivity> controller;
    /**
     * Reassigned by openAccount and after each recreation; every view lookup below goes through
     * it.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // The language test changes the process default locale, so it is reset to US here for the
        // next test.
        Locale.setDefault(Locale.US);
    }

    private DataManager dataManager() {
        return MyApplication.get(TestSupport.app()).getComponent().dataManager();
    }

    /** The driver as the server now has it. */
    private Driver serverDriver() {
        // Goes through the app's DataManager with the stored token, so it returns whichever driver
        // was signed in last.
        return dataManager().getProfile(TestSupport.app()).toBlocking().first();
    }

    /** Signs in, starts Home and clicks its Account tab. */
    private void openAccount(String email) {
        // A second call in the same test signs a different driver in and replaces controller and
        // home, as the menu test does.
        TestSupport.signIn(email);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        click(R.id.layout_account);
        TestSupport.waitFor("the account menu", () -> shown("AccountFragment") != null);
    }

    /** Waits until the spinner's list has stayed the same for half a second (the lookups chain). */
    private void settle(Spinner spinner) {
        // last[0] holds the adapter last seen and last[1] the time it last changed. An array lets
        // the lambda update both.
        Object[] last = {null, 0L};
        TestSupport.waitFor("the lists", () -> {
            if (spinner.getAdapter() != last[0]) {
                last[0] = spinner.getAdapter();
                last[1] = System.currentTimeMillis();
            }
            // For example, if the adapter is set at 0 ms and replaced at 300 ms, the wait ends
            // only once 800 ms have passed with no further change.
            return last[0] != null && System.currentTimeMillis() - (Long) last[1] > 500;
        });
    }

    private Fragment shown(String tag) {
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that is still added but no longer resumed counts as not shown.
        return fragment != null && fragment.isResumed() ? fragment : null;
    }

    /**
     * The cast is unchecked, and it holds only if each screen is added under its class's simple
     * name as its tag.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int rowId, Class<T> screen) {
        click(rowId);
        TestSupport.waitFor(screen.getSimpleName(), () -> shown(screen.getSimpleName()) != null);
        return (T) shown(screen.getSimpleName());
    }

    private void click(int id) {
        // Waits for the view first, because rows may only exist after a fragment transaction the
        // looper has yet to run.
        TestSupport.waitFor("view " + id, () -> home.findViewById(id) != null);
        home.findViewById(id).performClick();
        // A condition that is always true idles the main looper once, running what the click
        // posted.
        TestSupport.waitFor("the click", () -> true);
    }

    private <T extends View> T view(int id) {
        return home.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private Driver realmDriver() {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm returns an unmanaged copy that stays readable after close. The id comes
        // from the preferences that signIn wrote.
        Driver driver = realm.copyFromRealm(realm.where(Driver.class)
                .equalTo("id", dataManager().getDriverId(TestSupport.app())).findFirst());
        realm.close();
        return driver;
    }

    /**
     * Answers what HomeActivity started: the gallery hands over a picture, then the crop screen
     * runs. Returns the cropped picture.
     */
    private Uri answerPickerAndCrop() throws IOException {
        ShadowActivity shadow = shadowOf(home);
        // The screen must have asked for GET_CONTENT, the gallery, and not the camera.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picture is written to the app's cache directory and handed back as a file Uri in the
        // result's data, as a gallery would.
        File picked = new File(home.getCacheDir(), "gallery.png");
        TestSupport.writePicture(picked);
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The result starts the crop screen, which TestSupport.crop runs; the cropped file's Uri
        // is read from the crop answer.
        Uri cropped = UCrop.getOutput(TestSupport.crop(home));
        assertTrue(new File(cropped.getPath()).length() > 0);
        return cropped;
    }

    /** Glide's request on the image view (the full one when a thumbnail goes with it). */
    private Request imageRequest(int imageViewId) {
        // Glide keeps its request as the view's tag. With a thumbnail, the tag is a coordinator
        // whose "full" field holds the main request.
        Object request = view(imageViewId).getTag();
        if (request instanceof ThumbnailRequestCoordinator) {
            request = ReflectionHelpers.getField(request, "full");
        }
        return (Request) request;
    }

    /** Waits until Glide has shown the picture at url in the view. */
    private void waitForImage(String what, int imageViewId, String url) {
        TestSupport.waitFor(what, () -> {
            Request request = imageRequest(imageViewId);
            // The request's "model" field is what Glide loaded: a URL string here, and elsewhere a
            // Uri or a drawable resource id.
            return request != null && request.isComplete()
                    && url.equals(ReflectionHelpers.getField(request, "model"));
        });
    }

    @Test
    public void accountMenuRowsFollowTheCountryAndOpenTheirScreens() {
        openAccount("somchai@example.com");
        // The rows follow the driver's country: this driver gets regulation and no payment row,
        // and the second driver below gets the reverse.
        TestSupport.waitFor("the Thai rows", () -> view(R.id.regulation).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.payment_row).getVisibility());
        open(R.id.edit_profile_row, EditMyProfileFragment.class);
        // Back pops the sub-screen so the menu's rows can be clicked again.
        home.onBackPressed();
        open(R.id.driver_license_row, DriverLicenseFragment.class);
        home.onBackPressed();
        open(R.id.my_car_row, MyCarFragment.class);
        home.onBackPressed();
        open(R.id.language_row, LanguageFragment.class);

        openAccount("kenji@example.com");
        TestSupport.waitFor("the Japanese rows", () -> view(R.id.payment_row).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.regulation).getVisibility());
        open(R.id.payment_row, PaymentFragment.class);
    }

    @Test
    public void editProfilePrefillsAndSendsEachValueInItsServerField() {
        openAccount("somchai@example.com");
        open(R.id.edit_profile_row, EditMyProfileFragment.class);
        Spinner area = view(R.id.sp_main_driving_area);
        // The country, city and area lookups chain, so values are read and changed only after the
        // area list settles, or a late list could reset a selection.
        settle(area);
        assertEquals("Somchai", text(R.id.et_first_name));
        assertEquals("Jaidee", text(R.id.et_last_name));
        assertEquals("0812345678", text(R.id.et_mobile));
        assertEquals("1988-04-12", text(R.id.tv_date_of_birth));
        assertEquals("Thailand", ((Spinner) view(R.id.sp_country)).getSelectedItem());
        assertEquals("Bangkok", ((Spinner) view(R.id.sp_city)).getSelectedItem());

        ((TextView) view(R.id.et_first_name)).setText("Somsak");
        ((TextView) view(R.id.et_mobile)).setText("0898765432");
        // Position 1 of this city's area list shows "Silom", which the server saves as area id 2.
        area.setSelection(1);
        TestSupport.waitFor("the area chosen", () -> "Silom".equals(area.getSelectedItem()));
        click(R.id.tv_date_of_birth);
        // The month argument counts from 0, so 4 is May and the field shows it as 05.
        TestSupport.pickDate(1990, 4, 6);
        assertEquals("1990-05-06", text(R.id.tv_date_of_birth));
        click(R.id.bt_done);
        TestSupport.waitFor("the saved profile", () -> "Somsak".equals(realmDriver().getFirstName()));

        Driver saved = serverDriver();
        assertEquals("Somsak", saved.getFirstName());
        assertEquals("Jaidee", saved.getLastName());
        assertEquals("0898765432", saved.getPhoneNumber());
        assertEquals("1990-05-06", saved.getDateOfBirth());
        // The country is sent by its code, and the city and area by their ids, not by the names
        // the spinners show.
        assertEquals("th", saved.getCountry().getCode());
        assertEquals(Integer.valueOf(1), saved.getCity().getId());
        assertEquals(Integer.valueOf(2), saved.getArea().getId());
        assertEquals("en", saved.getLocale());
    }

    @Test
    public void editProfileChecksStopTheSave() {
        openAccount("somchai@example.com");
        open(R.id.edit_profile_row, EditMyProfileFragment.class);
        Spinner area = view(R.id.sp_main_driving_area);
        settle(area);
        TextView first = view(R.id.et_first_name);
        TextView last = view(R.id.et_last_name);
        TextView mobile = view(R.id.et_mobile);

        // Refused first names: one letter, a name containing a space, and 51 letters made by
        // replacing the 51 null chars with "a".
        for (String bad : new String[]{"S", "Som chai", new String(new char[51]).replace('\0', 'a')}) {
            first.setText(bad);
            click(R.id.bt_done);
            // The bad value is the assertion message, so a failure shows which one passed.
            assertNotNull(bad, first.getError());
        }
        first.setText("Somsak");
        last.setText("J");
        click(R.id.bt_done);
        // The valid first name clears its error, and the one-letter last name gets one.
        assertNull(first.getError());
        assertNotNull(last.getError());
        last.setText("Jaidee");
        // A mobile of 8 digits and one of 13 are refused; the 10-digit number set after them is
        // kept.
        for (String bad : new String[]{"08123456", "0812345678901"}) {
            mobile.setText(bad);
            click(R.id.bt_done);
            assertNotNull(bad, mobile.getError());
        }
        mobile.setText("0812345678");

        // younger than 18 by the year: refused, the date stays
        click(R.id.tv_date_of_birth);
        // A year 17 back means the driver is at most 17, so the picked date is refused and the
        // field keeps the stored one.
        TestSupport.pickDate(Calendar.getInstance().get(Calendar.YEAR) - 17, 0, 1);
        assertEquals("1988-04-12", text(R.id.tv_date_of_birth));
        // 18 by the year, but only from tomorrow: refused
        Calendar tomorrow = Calendar.getInstance();
        // For example, if today is the 10th, the picked date is the 11th of this month 18 years
        // back, and the driver turns 18 only tomorrow.
        tomorrow.add(Calendar.DATE, 1);
        click(R.id.tv_date_of_birth);
        TestSupport.pickDate(tomorrow.get(Calendar.YEAR) - 18, tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE));
        assertEquals("1988-04-12", text(R.id.tv_date_of_birth));
        // a stored date in another format is refused
        ((TextView) view(R.id.tv_date_of_birth)).setText("12/04/1988");
        click(R.id.bt_done);
        // This check runs at save time and answers with a toast, not a field error.
        assertEquals(home.getString(R.string.wrong_date_of_birth), ShadowToast.getTextOfLatestToast());
        click(R.id.tv_date_of_birth);
        TestSupport.pickDate(1990, 4, 6);
        assertEquals("1990-05-06", text(R.id.tv_date_of_birth));

        // None of the refused saves reached the server.
        assertEquals("Somchai", serverDriver().getFirstName());
        // all checks pass: sent
        click(R.id.bt_done);
        // Saving goes through the server, so the test polls it until the new date is there.
        TestSupport.waitFor("the saved profile", () -> "1990-05-06".equals(serverDriver().getDateOfBirth()));
    }

    @Test
    public void editProfileWithNoStoredProfileIsFilledFromTheServer() {
        openAccount("somchai@example.com");
        Realm realm = Realm.getDefaultInstance();
        // With every Driver row gone, the edit screen has no stored profile and has to fetch it.
        realm.executeTransaction(r -> r.where(Driver.class).findAll().deleteAllFromRealm());
        realm.close();
        open(R.id.edit_profile_row, EditMyProfileFragment.class);
        TestSupport.waitFor("the profile from the server", () -> "Somchai".equals(text(R.id.et_first_name)));
        settle(view(R.id.sp_main_driving_area));
        // The city is also selected from the fetched profile.
        assertEquals("Bangkok", ((Spinner) view(R.id.sp_city)).getSelectedItem());
    }

    @Test
    public void aCityListAnsweredLateDoesNotReplaceTheOneOfTheCountryChosenSince() {
        openAccount("somchai@example.com");
        open(R.id.edit_profile_row, EditMyProfileFragment.class);
        Spinner country = view(R.id.sp_country);
        Spinner city = view(R.id.sp_city);
        Spinner area = view(R.id.sp_main_driving_area);
        settle(area);
        // Japan's cities come back only after Cambodia has been chosen and its lists shown
        server.holdAnswers("cities/jp");
        // Position 1 is Japan. Its city answer is held back, and the test waits for the city
        // spinner to be cleared while it waits.
        country.setSelection(1);
        TestSupport.waitFor("Japan's cities asked for", () -> city.getAdapter() == null);
        // Position 2 is Cambodia, whose lists are answered at once.
        country.setSelection(2);
        TestSupport.waitFor("Cambodia's cities", () -> city.getAdapter() != null && "Phnom Penh".equals(city.getSelectedItem()));
        // The late Japanese answer may arrive from here on, and after the spinners settle all
        // three must still show Cambodia's lists.
        TestSupport.waitFor("Japan's cities answered", server::answerHeld);
        settle(city);
        settle(area);
        assertEquals("Cambodia", country.getSelectedItem());
        assertEquals("Phnom Penh", city.getSelectedItem());
        assertEquals("Daun Penh", area.getSelectedItem());
    }

    /** Opens the gallery from the avatar's menu on the edit profile screen. */
    private void chooseAvatarFromGallery() {
        // The avatar click opens a popup menu, and the gallery item is found in its ListView by
        // menu id rather than by position.
        click(R.id.layout_avatar);
        PopupWindow popup = shadowOf(home.getApplication()).getLatestPopupWindow();
        ListView list = TestSupport.views(popup.getContentView(), ListView.class).get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == R.id.select_from_gallery) {
                list.performItemClick(null, i, i);
            }
        }
    }

    /** Waits for the alert with this message and answers OK. */
    private void alertOk(int message) {
        // Matches the latest dialog by any TextView that shows the message, then presses its
        // positive button.
        String text = home.getString(message);
        TestSupport.waitFor("the alert \"" + text + "\"", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && TestSupport.views(dialog.getWindow().getDecorView(), TextView.class)
                    .stream().anyMatch(view -> text.equals(view.getText().toString()));
        });
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        // Waits for the dismiss to take effect on the looper.
        TestSupport.waitFor("the alert closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndShown() throws IOException {
        openAccount("somchai@example.com");
        open(R.id.edit_profile_row, EditMyProfileFragment.class);
        chooseAvatarFromGallery();
        Uri cropped = answerPickerAndCrop();
        // The avatar is first shown from the cropped file's Uri.
        TestSupport.waitFor("the crop shown", () -> imageRequest(R.id.iv_avatar).isComplete());
        assertEquals(cropped, ReflectionHelpers.getField(imageRequest(R.id.iv_avatar), "model"));
        TestSupport.waitFor("the avatar in Realm", () -> realmDriver().getProfileImage() != null);
        // Realm's copy gets the image URL the server stored for the upload.
        assertEquals(serverDriver().getProfileImage(), realmDriver().getProfileImage());
    }

    @Test
    public void paymentShowsBanksAccountHistoryAndSavesEachValueInItsServerField() {
        openAccount("kenji@example.com");
        open(R.id.payment_row, PaymentFragment.class);
        Spinner banks = view(R.id.sp_list_bank);
        RecyclerView history = view(R.id.rv_payment_history);
        // The server offers five banks, and this driver starts with no account and no history.
        TestSupport.waitFor("the banks", () -> banks.getAdapter() != null && banks.getAdapter().getCount() == 5);
        assertEquals("", text(R.id.et_owner));
        assertEquals(0, history.getAdapter().getItemCount());
        TextView owner = view(R.id.et_owner);
        TextView accountNo = view(R.id.et_account_no);
        // Save checks the owner before the account number, one field at a time.
        click(R.id.btn_save);
        assertNotNull(owner.getError());
        owner.setText("Kenji Tanaka");
        click(R.id.btn_save);
        assertNull(owner.getError());
        assertNotNull(accountNo.getError());
        // Neither refused save reached the server.
        assertEquals(0, serverDriver().getBankAccounts().size());

        accountNo.setText("0012345");
        // Position 3 shows the bank that is saved below with id 4.
        banks.setSelection(3);
        TestSupport.waitFor("MUFG chosen", () -> "MUFG Bank".equals(banks.getSelectedItem()));
        click(R.id.btn_save);
        TestSupport.waitFor("the success", () -> home.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        BankAccounts account = (BankAccounts) serverDriver().getBankAccounts().get(0);
        assertEquals(Integer.valueOf(4), account.getBankId());
        // The chosen bank's name is saved as the account's branch name.
        assertEquals("MUFG Bank", account.getBranchName());
        assertEquals("Kenji Tanaka", account.getOwnerName());
        assertEquals("0012345", account.getAccountInfo());

        // the screen opened again shows the saved account and bank, and the history the back office added
        server.addPaymentLog(2, 12000, "JPY", "2026-12-31");
        // Leaving and reopening the screen makes it load again, so the log added just before can
        // appear.
        home.onBackPressed();
        open(R.id.payment_row, PaymentFragment.class);
        Spinner again = view(R.id.sp_list_bank);
        TestSupport.waitFor("the bank selected", () -> "MUFG Bank".equals(again.getSelectedItem()));
        assertEquals("Kenji Tanaka", text(R.id.et_owner));
        assertEquals("0012345", text(R.id.et_account_no));
        RecyclerView list = view(R.id.rv_payment_history);
        TestSupport.waitFor("the history", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void driverLicenceIsUploadedThenShownAndShownAgainFromTheStore() throws IOException {
        openAccount("somchai@example.com");
        open(R.id.driver_license_row, DriverLicenseFragment.class);
        // The guide shows while no licence picture is shown.
        assertEquals(View.VISIBLE, view(R.id.linear_license_guide).getVisibility());
        click(R.id.btn_choose_existing);
        answerPickerAndCrop();
        TestSupport.waitFor("the uploaded licence", () -> serverDriver().getDriverLicenceImage() != null);
        String url = serverDriver().getDriverLicenceImage();
        // The picture shown is the server's URL, not the local crop, and the guide hides.
        waitForImage("the licence from the server", R.id.iv_driver_license, url);
        assertEquals(View.GONE, view(R.id.linear_license_guide).getVisibility());

        home.onBackPressed();
        open(R.id.driver_license_row, DriverLicenseFragment.class);
        // Reopened, the screen shows the same URL again.
        waitForImage("the stored licence", R.id.iv_driver_license, url);
        assertEquals(View.GONE, view(R.id.linear_license_guide).getVisibility());
    }

    @Test
    public void carPhotoIsUploadedThenShownAndFetchedAgain() throws IOException {
        openAccount("somchai@example.com");
        open(R.id.my_car_row, MyCarFragment.class);
        click(R.id.btn_choose_existing);
        answerPickerAndCrop();
        TestSupport.waitFor("the uploaded car", () -> serverDriver().getCar() != null);
        String url = serverDriver().getCar().getImage();
        waitForImage("the car from the server", R.id.iv_car, url);

        home.onBackPressed();
        Realm realm = Realm.getDefaultInstance();
        // With every Car row deleted, the screen has to fetch the car again to show the same URL.
        realm.executeTransaction(r -> r.where(Car.class).findAll().deleteAllFromRealm());
        realm.close();
        open(R.id.my_car_row, MyCarFragment.class);
        waitForImage("the car fetched again", R.id.iv_car, url);
    }

    @Test
    public void failedUploadsAreToldAndTheCarPhotoNotKept() throws IOException {
        openAccount("somchai@example.com");
        open(R.id.edit_profile_row, EditMyProfileFragment.class);
        settle(view(R.id.sp_main_driving_area));
        // The server stops once the lists have settled, so each upload below fails to connect and
        // raises the alert.
        server.stop();
        chooseAvatarFromGallery();
        answerPickerAndCrop();
        alertOk(R.string.fail_to_connect_to_server);

        home.onBackPressed();
        open(R.id.driver_license_row, DriverLicenseFragment.class);
        click(R.id.btn_choose_existing);
        answerPickerAndCrop();
        alertOk(R.string.fail_to_connect_to_server);

        home.onBackPressed();
        open(R.id.my_car_row, MyCarFragment.class);
        click(R.id.btn_choose_existing);
        answerPickerAndCrop();
        alertOk(R.string.fail_to_connect_to_server);
        // After the failed upload, the car view shows the placeholder drawable and not the cropped
        // picture.
        assertEquals((Integer) R.drawable.icon_car_placeholder, ReflectionHelpers.getField(imageRequest(R.id.iv_car), "model"));
    }

    @Test
    public void languageIsAppliedKeptAndSentOnTheNextHome() {
        openAccount("somchai@example.com");
        open(R.id.language_row, LanguageFragment.class);
        // English is ticked under the default US locale.
        assertEquals(View.VISIBLE, view(R.id.tick_english).getVisibility());
        // each language with Home's Account tab title in it
        String[][] rows = {{"th", "" + R.id.thailand_row, "บัญชี"}, {"km", "" + R.id.cambodia_row, "គណនី"}, {"ja", "" + R.id.japan_row, "アカウント"}};
        // Each row holds the language code, the row's view id as a string, and the Account tab
        // title in that language.
        for (String[] row : rows) {
            HomeActivity before = home;
            // Choosing a language recreates Home, so home is read again from the controller and
            // must be a new instance.
            click(Integer.parseInt(row[1]));
            home = controller.get();
            assertTrue(home != before);
            assertEquals(row[0], Locale.getDefault().getLanguage());
            // Both the process default and the new activity's configuration take the language.
            assertEquals(row[0], home.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals(row[2], text(R.id.tv_tab_account));
            // the recreated Home starts on its first tab
            click(R.id.layout_account);
            // Reopening the language screen lets the next row be clicked.
            open(R.id.language_row, LanguageFragment.class);
        }

        // the next start (the server told "en" again): a fresh process default, MyApplication, Home
        dataManager().updateDeviceLanguge(TestSupport.app(), "en").toBlocking().first();
        // Resetting the default and running MyApplication.onCreate again acts as a new process.
        // Japanese, the last language chosen, comes back even though the server was just told
        // "en".
        Locale.setDefault(Locale.US);
        MyApplication.get(TestSupport.app()).onCreate();
        assertEquals("ja", Locale.getDefault().getLanguage());
        openAccount("somchai@example.com");
        // The new Home sends the kept language to the server.
        TestSupport.waitFor("PUT me/locale", () -> "ja".equals(serverDriver().getLocale()));
        open(R.id.language_row, LanguageFragment.class);
        assertEquals(View.VISIBLE, view(R.id.tick_ja).getVisibility());
        assertEquals(View.GONE, view(R.id.tick_english).getVisibility());
        // Switching back to English sets the process default at once.
        click(R.id.english_row);
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    @Test
    public void supportPageRegulationAndBatteryGuideOpenInTheViewer() {
        openAccount("somchai@example.com");
        TestSupport.waitFor("the Thai rows", () -> view(R.id.regulation).getVisibility() == View.VISIBLE);
        click(R.id.regulation);
        // Each of these rows starts an ACTION_VIEW intent for an outside viewer and not an in-app
        // screen.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://rideapp.example/regulation", page.getDataString());
        click(R.id.battery_setting_row);
        page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The support page address is R.string.web_end_point followed by the page path and the
        // current language, "en" here.
        assertEquals(home.getString(R.string.web_end_point) + "pages/support?locale=en", page.getDataString());
    }
}
