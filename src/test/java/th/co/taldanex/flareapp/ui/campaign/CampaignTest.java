/*
 * Drives the driver's campaign screens in HomeActivity under Robolectric, against a StubServer
 * started for each test: the list, the detail with its apply or cancel button, the wrap choice,
 * and the licence and car-photo upload steps. Each test first sets the driver's state on the
 * server through DataManager calls or StubServer hooks. It then clicks views found through helpers
 * that look in the fragment held by R.id.container, and waits on conditions through
 * TestSupport.waitFor before asserting. The helpers share the fields home, context and
 * dataManager, and only openCampaignTab sets home, so it must run before any helper that touches
 * views.
 */
package th.co.taldanex.flareapp.ui.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import java.io.File;
import java.io.IOException;

import io.realm.Realm;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import th.co.taldanex.flareapp.MyApplication;
import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.TestSupport;
import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.utils.AppUtils;

/**
 * The campaign list of the Campaign tab, the detail with apply and cancel, the wrap
 * choice and the licence and car-photo steps, run as the driver runs them in HomeActivity against
 * the stand-in server. Bangkok has campaign 1 (lot-rate, wrapping 11) and 2 (flat-rate, 21 to 23).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CampaignTest {

    /**
     * The bytes sent as the picture body by upload(); the tests never read them back, they only
     * need the server to accept the upload.
     */
    private static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};

    /**
     * Started in each setUp and stopped in each tearDown, so statuses and uploads from one test do
     * not carry into the next.
     */
    private StubServer server;
    private Context context;
    private DataManager dataManager;
    /**
     * Null until openCampaignTab builds the activity; view, shown, tab and pickPicture all
     * dereference it.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        context = TestSupport.app();
        // Used for the server calls that set the driver's state as other screens would, and to
        // read results back after a flow.
        dataManager = MyApplication.get(context).getComponent().dataManager();
        shadowOf(MyApplication.get(context)).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Signing in happens in setUp, so every screen and every DataManager call in a test runs
        // after it.
        TestSupport.signIn("somchai@example.com");
    }

    @After
    public void tearDown() {
        // lets ButterKnife's debounce take clicks again for the next test
        shadowOf(Looper.getMainLooper()).idle();
        // Stopped only after the main looper has run its pending work.
        server.stop();
    }

    // ---- how the driver gets around

    /** HomeActivity as the launcher opens it, then the Campaign tab clicked. */
    private void openCampaignTab() {
        // setup() takes the activity through create, start and resume, as a launch would.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Campaign 2 being stored in Realm is the sign that the city's campaigns have arrived;
        // clicking the tab before that could show an empty list.
        TestSupport.waitFor("the city's campaigns in Realm", () -> {
            // Each poll opens its own Realm instance and closes it before returning, so repeated
            // polls leave no instance open.
            Realm realm = Realm.getDefaultInstance();
            boolean stored = realm.where(Campaign.class).equalTo("id", 2).findFirst() != null;
            realm.close();
            return stored;
        });
        reopenCampaignTab();
    }

    private void reopenCampaignTab() {
        // When the list is already showing, it first switches to the mileage tab, so the next
        // click brings in a CampaignFragment again and later checks see a list built after the
        // server changes made since.
        if (shown() instanceof CampaignFragment) {
            home.findViewById(R.id.layout_mileage).performClick();
            TestSupport.waitFor("the mileage tab", () -> !(shown() instanceof CampaignFragment));
        }
        tab().performClick();
        shown(CampaignFragment.class);
        // The wait fails on a timeout if the list never gets a row, so this helper cannot open an
        // empty city list.
        TestSupport.waitFor("the campaign list", () -> rows() > 0);
    }

    /** The bottom bar's campaign tab (the list's own layout_campaign comes later in the tree). */
    private View tab() {
        return home.findViewById(R.id.bottom_bar).findViewById(R.id.layout_campaign);
    }

    private Fragment shown() {
        // Whatever fragment currently fills R.id.container; it can be null, or a fragment without
        // a view yet.
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private <T extends Fragment> T shown(Class<T> type) {
        // Waits for both the right type and a non-null view, because view() calls getView() on the
        // result right away.
        TestSupport.waitFor(type.getSimpleName(), () -> type.isInstance(shown()) && shown().getView() != null);
        return type.cast(shown());
    }

    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    private RecyclerView.ViewHolder row(int listId, int position) {
        RecyclerView list = (RecyclerView) view(listId);
        // An exact 1080 by 5000 measure and layout makes the RecyclerView bind its rows; without a
        // layout pass, findViewHolderForAdapterPosition returns null for rows that were never laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private int rows() {
        // Counts adapter items rather than laid-out children, so it works even before the list has
        // had a layout pass.
        return ((RecyclerView) view(R.id.list_campaign)).getAdapter().getItemCount();
    }

    /** Opens the detail of the list's row and waits until Apply or Cancel can be pressed. */
    private CampaignDetailFragment openRow(int position) {
        // The click goes to layout_item inside the row, not to the row's itemView.
        row(R.id.list_campaign, position).itemView.findViewById(R.id.layout_item).performClick();
        return waitForDetail();
    }

    private CampaignDetailFragment waitForDetail() {
        CampaignDetailFragment detail = shown(CampaignDetailFragment.class);
        // Apply and Cancel share btn_apply, so the same wait serves a detail opened from a list
        // row and one opened from the own-campaign card.
        TestSupport.waitFor("Apply enabled", () -> view(R.id.btn_apply).isEnabled());
        return detail;
    }

    /** Waits for the alert with this message and answers OK. */
    private void alertOk(int message) {
        String text = context.getString(message);
        TestSupport.waitFor("the alert \"" + text + "\"", () -> alertShows(text));
        // Casts the latest dialog to MaterialDialog; a plain Dialog here would throw
        // ClassCastException.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE)
                .performClick();
        // Waiting for the close keeps the next alertOk from matching this dialog while it is still
        // showing.
        TestSupport.waitFor("the alert closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private boolean alertShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A substring match against every text in the dialog's view tree, so the wanted message
        // may sit in the title, the body or a button.
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    private static String texts(View view) {
        // Depth-first walk that puts a newline after each TextView's text; a dialog with title "A"
        // and message "B" yields "A\nB\n".
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * The camera or the gallery hands over a picture, then the crop screen that the app starts
     * runs.
     */
    private void pickPicture(boolean camera) throws IOException {
        ShadowActivity activity = shadowOf(home);
        // Takes the start request recorded when the camera or gallery button was clicked; with
        // none recorded this call returns null and the next line throws.
        Intent picker = activity.getNextStartedActivityForResult().intent;
        if (camera) {
            // the app's FileProvider shares cache/images/ under that name
            Uri shared = picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Writes the picture at the path the app named in EXTRA_OUTPUT, since the camera
            // result below carries no data.
            TestSupport.writePicture(new File(new File(context.getCacheDir(), "images"), shared.getLastPathSegment()));
            activity.receiveResult(picker, Activity.RESULT_OK, null);
        } else {
            File picked = new File(context.getCacheDir(), "gallery.png");
            TestSupport.writePicture(picked);
            // The gallery result hands over the picked file's URI as its data.
            activity.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        }
        TestSupport.crop(home);
    }

    // ---- the driver's state on the server, set up as other screens would

    private void upload(String part) {
        MultipartBody.Part picture = MultipartBody.Part.createFormData(part, "p.png",
                RequestBody.create(MediaType.parse("image/png"), PICTURE));
        // "car_image" goes to the car-photo upload; any other part name, "licence_image" included,
        // goes to the licence upload.
        if (part.equals("car_image")) {
            // toBlocking().first() waits for the first emission, so the upload has finished before
            // the test goes on; an error is thrown and fails the test.
            dataManager.uploadCarImage(context, picture).toBlocking().first();
        } else {
            dataManager.uploadDriverLicenseImage(context, picture).toBlocking().first();
        }
    }

    private CampaignResponse myCampaign() {
        // Read from the server each time, so assertions see the server's state rather than what
        // the screen shows.
        return dataManager.getMyCampaign(context).toBlocking().first();
    }

    // ---- the flows

    /** The city's campaigns; the own one as a card while active, left out of the list. */
    @Test
    public void listShowsCityCampaignsAndTheOwnOneAsCardWhileActive() {
        openCampaignTab();
        // Before any upload or application, both Bangkok campaigns are listed and the card is
        // hidden.
        assertEquals(2, rows());
        assertEquals(View.GONE, view(R.id.layout_my_campaign).getVisibility());

        upload("licence_image");
        upload("car_image");
        // Applies for campaign 1 with wrapping 11 directly, as another screen would.
        dataManager.campaignApply(context, 1, 11).toBlocking().first();
        reopenCampaignTab();
        assertEquals(View.VISIBLE, view(R.id.layout_my_campaign).getVisibility());
        // The own campaign is left out, so 2 campaigns give 1 row.
        assertEquals(1, rows());
        openRow(0);
        // With campaign 1 left out, row 0 is now campaign 2, recognised by its description.
        assertEquals("Choose one of three wraps and earn a fixed amount each month.", text(R.id.tv_description));

        // Once the application is finished, the card goes away and campaign 1 is listed again.
        server.setApplicationStatus(1, "finished");
        reopenCampaignTab();
        assertEquals(View.GONE, view(R.id.layout_my_campaign).getVisibility());
        assertEquals(2, rows());
    }

    /** A lot-rate campaign with one wrapping is applied for at once; then cancelled. */
    @Test
    public void applyForLotRateCampaignThenCancelIt() {
        // Both photos are on the server beforehand, so Apply goes straight to the submitted alert.
        upload("licence_image");
        upload("car_image");
        openCampaignTab();
        openRow(0);
        assertEquals("Wrap your car with our summer tea design and drive as usual.", text(R.id.tv_description));
        assertEquals("Sukhumvit,Silom", text(R.id.tv_area));
        // The amount row is hidden for the lot-rate campaign.
        assertEquals(View.GONE, view(R.id.amount_layout).getVisibility());
        assertEquals(context.getString(R.string.apply), text(R.id.btn_apply));

        view(R.id.btn_apply).performClick();
        alertOk(R.string.your_application_was_submitted);
        shown(CampaignFragment.class);
        TestSupport.waitFor("the own campaign card", () -> view(R.id.layout_my_campaign).getVisibility() == View.VISIBLE);
        assertEquals("pending", myCampaign().getStatus());
        assertEquals(Integer.valueOf(1), myCampaign().getCampaign().getId());

        // The card opens the detail of the own campaign, where btn_apply reads Cancel.
        view(R.id.layout_my_campaign).performClick();
        waitForDetail();
        assertEquals(context.getString(R.string.cancel), text(R.id.btn_apply));
        view(R.id.btn_apply).performClick();
        shown(CampaignFragment.class);
        // shown() waits for the list to return before the status is read back.
        assertEquals("canceled", myCampaign().getStatus());
    }

    /** A flat-rate campaign opens Choose wrap; Next applies with the chosen wrapping. */
    @Test
    public void chooseWrapAppliesWithTheChosenWrapping() {
        upload("licence_image");
        upload("car_image");
        openCampaignTab();
        // Row 1 is campaign 2, the flat-rate one.
        openRow(1);
        assertEquals("Bangkok", text(R.id.tv_area));
        assertEquals("THB 3000 / " + context.getString(R.string.month), text(R.id.tv_amount));
        view(R.id.btn_apply).performClick();

        shown(ChooseYourWrapFragment.class);
        // Campaign 2 has three wrappings, 21 to 23.
        TestSupport.waitFor("three wrappings", () -> ((RecyclerView) view(R.id.rv_waps)).getAdapter().getItemCount() == 3);
        assertEquals(context.getString(R.string.submit_your_application), text(R.id.btn_next));
        // Picks position 1 in the radio list; the test then checks only which campaign was applied
        // for.
        row(R.id.rv_radio_button_waps, 1).itemView.findViewById(R.id.background).performClick();
        view(R.id.btn_next).performClick();
        alertOk(R.string.your_application_was_submitted);
        shown(CampaignFragment.class);
        assertEquals(Integer.valueOf(2), myCampaign().getCampaign().getId());
    }

    /** Without a licence the apply leads to Upload licence; a photo is uploaded, then Next. */
    @Test
    public void licenceStepUploadsAPhotoThenGoesOnToTheCarPhoto() throws IOException {
        // No uploads, so Apply asks for the licence first.
        openCampaignTab();
        openRow(0);
        view(R.id.btn_apply).performClick();
        alertOk(R.string.please_upload_your_driving_license);
        shown(UploadLicenseFragment.class);
        TestSupport.waitFor("the picker", () -> view(R.id.btn_take_photo).getVisibility() == View.VISIBLE);

        view(R.id.btn_take_photo).performClick();
        pickPicture(true);
        TestSupport.waitFor("Next shown", () -> view(R.id.btn_next).getVisibility() == View.VISIBLE);
        Driver driver = dataManager.getProfile(context).toBlocking().first();
        // The profile's licence image now holds a URL, the sign that the server stored the upload.
        assertTrue(driver.getDriverLicenceImage().startsWith("http"));
        // The button reads Next because no car photo is on the server yet.
        assertEquals(context.getString(R.string.next), text(R.id.btn_next));

        view(R.id.btn_next).performClick();
        shown(UploadCarPhotoFragment.class);
    }

    /** A refusal for the car photo leads to Upload car photo; a failed upload is told; a photo, then Submit applies. */
    @Test
    public void carPhotoStepUploadsAPhotoThenSubmits() throws IOException {
        // Licence only, so Apply asks for the car photo.
        upload("licence_image");
        openCampaignTab();
        openRow(0);
        view(R.id.btn_apply).performClick();
        alertOk(R.string.please_upload_car_photo);
        shown(UploadCarPhotoFragment.class);
        // Submit stays hidden until a photo has been uploaded.
        assertEquals(View.GONE, view(R.id.btn_submit_your_application).getVisibility());

        // a failed upload whose error body holds no error (JSON null) shows the generic alert
        server.failNext("POST me/car", "null");
        view(R.id.btn_choose_existing).performClick();
        pickPicture(false);
        TestSupport.waitFor("the generic alert", () -> alertShows(AppUtils.GENERIC_ERROR));
        // The choose button stays visible after the failure, so the driver can try again.
        assertEquals(View.VISIBLE, view(R.id.btn_choose_existing).getVisibility());

        view(R.id.btn_choose_existing).performClick();
        pickPicture(false);
        TestSupport.waitFor("Submit shown", () -> view(R.id.btn_submit_your_application).getVisibility() == View.VISIBLE);
        view(R.id.btn_submit_your_application).performClick();
        alertOk(R.string.your_application_was_submitted);
        shown(CampaignFragment.class);
        assertEquals(Integer.valueOf(1), myCampaign().getCampaign().getId());
    }

    // ---- the rules the flows rest on

    /** The licence step applies at once (Submit, not Next) when the car photo is already there. */
    @Test
    public void licenceStepAppliesAtOnceWhenTheCarPhotoExists() throws IOException {
        // Car photo only, so the licence step is the last one.
        upload("car_image");
        openCampaignTab();
        openRow(0);
        view(R.id.btn_apply).performClick();
        alertOk(R.string.please_upload_your_driving_license);
        shown(UploadLicenseFragment.class);
        TestSupport.waitFor("the picker", () -> view(R.id.btn_choose_existing).getVisibility() == View.VISIBLE);

        view(R.id.btn_choose_existing).performClick();
        pickPicture(false);
        String submit = context.getString(R.string.submit_your_application);
        // The same btn_next view now carries the submit text instead of Next.
        TestSupport.waitFor("Submit shown", () -> view(R.id.btn_next).getVisibility() == View.VISIBLE
                && text(R.id.btn_next).equals(submit));
        view(R.id.btn_next).performClick();
        alertOk(R.string.your_application_was_submitted);
        shown(CampaignFragment.class);
        assertEquals("pending", myCampaign().getStatus());
    }

    /** Apply refused: offline, already in a campaign, or the server saying so (4061). */
    @Test
    public void applyIsRefusedOfflineAndWhileInACampaign() {
        upload("licence_image");
        upload("car_image");
        openCampaignTab();
        openRow(0);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back once the offline check is done.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is what the app sees as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        view(R.id.btn_apply).performClick();
        alertOk(R.string.no_internet_connections);
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // applied elsewhere after this screen looked: the server refuses, and the screen stays
        dataManager.campaignApply(context, 2, 21).toBlocking().first();
        view(R.id.btn_apply).performClick();
        alertOk(R.string.you_ve_already_applied_for_this_campaign);
        // After the refusal, the detail stays on screen.
        assertTrue(shown() instanceof CampaignDetailFragment);

        reopenCampaignTab();
        // Campaign 2 is the own one now, so row 0 is campaign 1, and its Apply is refused because
        // another application exists.
        openRow(0);
        view(R.id.btn_apply).performClick();
        alertOk(R.string.you_can_only_apply_for_01_campaign_at_a_time);
        // The application for campaign 2 is untouched.
        assertEquals(Integer.valueOf(2), myCampaign().getCampaign().getId());
    }

    /** Cancel refused once the campaign is ongoing: the approved message, nothing sent. */
    @Test
    public void cancelIsRefusedWhileOngoing() {
        upload("licence_image");
        upload("car_image");
        dataManager.campaignApply(context, 1, 11).toBlocking().first();
        // The application is ongoing before the screen opens.
        server.setApplicationStatus(1, "ongoing");
        openCampaignTab();
        // The detail is opened from the card, since the own campaign is left out of the list.
        view(R.id.layout_my_campaign).performClick();
        waitForDetail();
        view(R.id.btn_apply).performClick();
        alertOk(R.string.you_have_been_approved_to_join_this_campaign);
        // The status stays ongoing, so no cancel reached the server.
        assertEquals("ongoing", myCampaign().getStatus());
    }
}
