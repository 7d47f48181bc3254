/*
 * Hosts the main tabbed screen. It binds views, injects and attaches HomePresenter, puts a map
 * fragment in its own container, and swaps four tab fragments as tabs are tapped. On create, and
 * again on every resume, it fetches remote config. When the configured minimum version exceeds
 * this build, it blocks with a force-update dialog; otherwise it starts loading through the
 * presenter. It also opens campaign detail from dynamic links, prompts for location permission,
 * runs camera or gallery capture followed by cropping, and handles logout and the unread badge.
 */
package th.co.taldanex.flareapp.ui.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.igaworks.IgawCommon;
import com.igaworks.liveops.IgawLiveOps;
import com.igaworks.liveops.livepopup.LiveOpsPopupResourceEventListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import th.co.taldanex.flareapp.BuildConfig;
import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.kotlin.LocationManager;
import th.co.taldanex.flareapp.kotlin.MaterialDialogUtils;
import th.co.taldanex.flareapp.ui.account.AccountFragment;
import th.co.taldanex.flareapp.ui.base.BaseDialogActivity;
import th.co.taldanex.flareapp.ui.campaign.CampaignDetailFragment;
import th.co.taldanex.flareapp.ui.campaign.CampaignFragment;
import th.co.taldanex.flareapp.ui.login.LoginActivity;
import th.co.taldanex.flareapp.ui.message.MessageFragment;
import th.co.taldanex.flareapp.ui.mileage.MapFragment;
import th.co.taldanex.flareapp.ui.mileage.MileageFragment;
import th.co.taldanex.flareapp.utils.ImageUtils;

public class HomeActivity extends BaseDialogActivity implements HomeMvpView {

    @BindView(R.id.txt_bugger_notification)
    AppCompatTextView tvBuggerNotification;
    @BindView(R.id.tv_tab_mileage)
    AppCompatTextView tvTabMileage;
    @BindView(R.id.iv_tab_mileage)
    ImageView ivTabMileage;
    @BindView(R.id.tv_tab_campaign)
    AppCompatTextView tvTabCampaign;
    @BindView(R.id.iv_tab_campaign)
    ImageView ivTabCampaign;
    @BindView(R.id.tv_tab_message)
    AppCompatTextView tvTabMessage;
    @BindView(R.id.iv_tab_message)
    ImageView ivTabMessage;
    @BindView(R.id.tv_tab_account)
    AppCompatTextView tvTabAccount;
    @BindView(R.id.iv_tab_account)
    ImageView ivTabAccount;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.bottom_bar)
    FrameLayout bottomBar;

    @Inject
    HomePresenter presenter;
    /**
     * Each tab fragment is created once with the activity. The same instance is passed to
     * replaceFragmentWithoutAnimation on every switch, and onBackPressed checks the visibility of
     * these instances.
     */
    private MileageFragment mileageFragment = new MileageFragment();
    private CampaignFragment campaignFragment = new CampaignFragment();
    private MessageFragment messageFragment = new MessageFragment();
    private AccountFragment accountFragment = new AccountFragment();
    /**
     * Attached to map_container once in onCreate and handed to mileageFragment as its map
     * interface.
     */
    private MapFragment mapFragment = new MapFragment();

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private FirebaseAnalytics mFirebaseAnalytics;

    @BindDrawable(R.drawable.ic_tab_account_active)
    Drawable tabAccountImageActive;
    @BindDrawable(R.drawable.ic_tab_account_inactive)
    Drawable tabAccountImageInactive;
    @BindDrawable(R.drawable.ic_tab_campaign_active)
    Drawable tabCampaignImageActive;
    @BindDrawable(R.drawable.ic_tab_campaign_inactive)
    Drawable tabCampaignImageInactive;
    @BindDrawable(R.drawable.ic_tab_mileage_active)
    Drawable tabMileageImageActive;

    @BindColor(R.color.text_color)
    int textColorInactive;
    @BindDrawable(R.drawable.ic_tab_mileage_inactive)
    Drawable tabMileageImageInactive;
    @BindDrawable(R.drawable.ic_tab_message_active)
    Drawable tabMessageImageActive;
    @BindColor(R.color.colorPrimary)
    int textColorActive;
    @BindDrawable(R.drawable.ic_tab_message_inactive)
    Drawable tabMessageImageInactive;

    /**
     * Filled by the presenter callbacks onCompletedGetCampaigns and onCheckedMyCampaign.
     */
    private Campaign popupCampaign;
    /**
     * Set to false in onCreate; while it is false, the resume-time refresh in getMyCampaign asks
     * the presenter for campaigns.
     */
    private Boolean usedCamera = false;
    private Boolean hasMyCampaign = true;
    /**
     * Starts at 4 so that the very first tab tap already reaches the threshold in onClickTab.
     */
    private Integer tabClickCount = 4;

    /**
     * Crop aspect ratio, 1:1 by default. usingCamera and usingGalleryFragment overwrite it before
     * launching, and onActivityResult reads it when it starts the crop.
     */
    private int widthRatio = 1;
    private int heightRatio = 1;
    /**
     * Receives the cropped image URI. It must be registered through setImageSelectorInterface
     * before a crop finishes with RESULT_OK.
     */
    private ImageSelectorInterface imageSelectorInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        usedCamera = false;
        setContentView(R.layout.activity_home);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binding must precede setSupportActionBar, which uses the bound toolbar, and any tab
        // handler, all of which read bound views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Injection must come before attachView and before getDriverId below, both of which use
        // the presenter.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Valid only after setSupportActionBar; it hides the up arrow on this top-level screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        replaceFragment(mapFragment, R.id.map_container);
        mileageFragment.setMapInterface(mapFragment);
        // The driver id is converted with toString, so getDriverId must return a non-null value at
        // this point.
        IgawCommon.setUserId(this, presenter.getDriverId().toString());
        IgawLiveOps.initialize(this);

        IgawLiveOps.requestPopupResource(getApplicationContext(), new LiveOpsPopupResourceEventListener() {
            @Override
            public void onReceiveResource(boolean isReceived) {
                Log.d("liveops", "isReceivePopupResource? :: " + isReceived);
            }
        });

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A zero minimum fetch interval treats cached values as stale at once, so every
        // fetchAndActivate goes back to the server, including the one in each onResume.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // A failed fetch still starts data loading, so a config error never blocks
                        // the screen; only a successful fetch can lead to the force-update dialog.
                        if (!task.isSuccessful()) {
                            initDataSetting();
                            return;
                        }

                        String minVersion = mFirebaseRemoteConfig.getString(Consts.FIREBASE_REMOTE_CONFIG_FORCE_UPDATE_VERSION);
                        // A value that cannot be parsed leaves 0, which never exceeds a positive
                        // VERSION_CODE, so no update is forced.
                        int minVersionCode = 0;
                        try {
                            minVersionCode = Integer.parseInt(minVersion);
                        } catch (Exception e) {

                        }

                        // Example: a remote value of 42 with VERSION_CODE 40 gives 42 > 40, so the
                        // blocking dialog shows and initDataSetting is skipped. With VERSION_CODE
                        // 42 or higher, initDataSetting runs instead.
                        if (isForceUpdate(minVersionCode)) {
                            showForceUpdateDialog();
                        } else {
                            initDataSetting();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IgawLiveOps.resume(this);
        IgawLiveOps.showPopUp(this,"flaremainpopup", null);
        // Reads the intent that started this activity, once: its link is cleared when read. Only a
        // numeric campaign_id opens campaign detail. A missing or non-numeric value is ignored.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        if (pendingDynamicLinkData != null) {

                            Uri deepLink = pendingDynamicLinkData.getLink();
                            getIntent().setData(null);

                            if (deepLink.getQueryParameter("campaign_id") == null) {
                                return;
                            }

                            try {
                                int campaignId = Integer.parseInt(deepLink.getQueryParameter("campaign_id"));
                                jumpCampaignDetail(campaignId);
                            } catch (NumberFormatException err) {

                            }
                        }

                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });

        // On first start, this fetch is issued right after the one in onCreate, so both listeners
        // may run. Success without a forced update, or any failure, leads to getMyCampaign.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (!task.isSuccessful()) {
                            getMyCampaign();
                            return;
                        }
                        String minVersion = mFirebaseRemoteConfig.getString(Consts.FIREBASE_REMOTE_CONFIG_FORCE_UPDATE_VERSION);
                        int minVersionCode = 0;
                        try {
                            minVersionCode = Integer.parseInt(minVersion);
                        } catch (Exception e) {

                        }

                        // Repeating the check on each resume means the dialog can appear again
                        // when the user returns to this screen with the build still too old.
                        if (isForceUpdate(minVersionCode)) {
                            showForceUpdateDialog();
                        } else {
                            getMyCampaign();
                        }

                    }
                });

        // Checked on every resume, so the explanation dialog appears each time fine location is
        // not granted. OK passes on to the permission request in LocationManager; Cancel only
        // closes the dialog.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            MaterialDialog materialDialog = MaterialDialogUtils.INSTANCE.getMaterialDialog(this, getString(R.string.location_setting), getString(R.string.showFirstWarningBackgroundLocationDialog));
            materialDialog.positiveButton(null, getString(R.string.action_ok), dialog -> {
                LocationManager.INSTANCE.showLocationPermissionDialog(this);
                materialDialog.dismiss();
                return Unit.INSTANCE;
            });
            materialDialog.negativeButton(null, getString(R.string.cancel),dialog -> {
                materialDialog.dismiss();
                return Unit.INSTANCE;
            });
            materialDialog.show();
        }
    }

    /**
     * Only the most recent registration receives crop results, so a caller should register before
     * it starts the camera or the gallery.
     */
    public void setImageSelectorInterface(ImageSelectorInterface imageSelectorInterface) {
        this.imageSelectorInterface = imageSelectorInterface;
    }

    @Override
    public void onBackPressed() {
        // A visible top-level tab means the user is at a root screen, so back closes every
        // activity in the task. On any other screen, such as campaign detail, the default back
        // handling runs.
        if (mileageFragment.isVisible() || campaignFragment.isVisible() || messageFragment.isVisible() || accountFragment.isVisible()) {
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes back directly and skips the root-tab check in
        // onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void logoutSuccess(Boolean value) {
        // Finishing the task's activities first means back from the login screen cannot return
        // here.
        finishAffinity();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void updateUnReadMessageBadger(int count) {
        // Example: a count of 12 shows 9+, 3 shows 3, and a count of 0 or less hides the badge.
        if (count > 9) {
            tvBuggerNotification.setText("9+");
        } else {
            tvBuggerNotification.setText(String.valueOf(count));
        }

        tvBuggerNotification.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Detaching before the base teardown lets the presenter drop this view while the activity
        // is still intact.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the camera and 1 is the gallery, matching usingCamera and
        // usingGalleryFragment. Both crop with the stored ratio and a 1080x1080 cap. The crop
        // result comes back later under UCrop.REQUEST_CROP. A cancelled camera is ignored.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The camera writes to ImageUtils.takePhotoURI, so the crop reads from there. It
            // always writes to the same cache file name, so each new camera crop replaces the
            // previous one.
            UCrop.of(ImageUtils.takePhotoURI, Uri.fromFile(new File(getCacheDir(), "camera")))
                    .withAspectRatio(widthRatio, heightRatio)
                    .withMaxResultSize(1080, 1080)
                    .start(this);
        }

        // Unlike the camera branch, this one does not check resultCode; a returned URI is enough.
        // Its output name comes from ImageUtils.getFileName.
        if (requestCode == 1 && data != null && data.getData() != null) {
            UCrop.of(data.getData(), Uri.fromFile(new File(getCacheDir(), ImageUtils.getFileName())))
                    .withAspectRatio(widthRatio, heightRatio)
                    .withMaxResultSize(1080, 1080)
                    .start(this);
        }

        // Both branches above call start on UCrop, which reports back here with REQUEST_CROP. Only
        // an OK result is passed to the registered selector.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            imageSelectorInterface.loadImageUri(resultUri);
        }
    }

    /**
     * Every tab handler follows the same steps: reset all four tabs to inactive, highlight its own
     * tab, swap in its fragment, then count the tap. Only the campaign tab passes true to
     * onClickTab.
     */
    @OnClick(R.id.tab_mileage)
    public void onTabMileageClick() {
        setInactiveAllTab();
        tvTabMileage.setTextColor(textColorActive);
        ivTabMileage.setImageDrawable(tabMileageImageActive);
        replaceFragmentWithoutAnimation(mileageFragment);
        onClickTab(false);
    }

    @OnClick(R.id.tab_campaign)
    public void onTabCampaignClick() {
        setInactiveAllTab();
        tvTabCampaign.setTextColor(textColorActive);
        ivTabCampaign.setImageDrawable(tabCampaignImageActive);
        replaceFragmentWithoutAnimation(campaignFragment);
        onClickTab(true);
    }

    @OnClick(R.id.tab_message)
    public void onTabMessageClick() {
        setInactiveAllTab();
        tvTabMessage.setTextColor(textColorActive);
        ivTabMessage.setImageDrawable(tabMessageImageActive);
        replaceFragmentWithoutAnimation(messageFragment);
        onClickTab(false);
    }

    @OnClick(R.id.tab_account)
    public void onTabAccountClick() {
        setInactiveAllTab();
        tvTabAccount.setTextColor(textColorActive);
        ivTabAccount.setImageDrawable(tabAccountImageActive);
        replaceFragmentWithoutAnimation(accountFragment);
        onClickTab(false);
    }

    private void setInactiveAllTab() {
        tvTabMileage.setTextColor(textColorInactive);
        tvTabCampaign.setTextColor(textColorInactive);
        tvTabMessage.setTextColor(textColorInactive);
        tvTabAccount.setTextColor(textColorInactive);
        ivTabMileage.setImageDrawable(tabMileageImageInactive);
        ivTabAccount.setImageDrawable(tabAccountImageInactive);
        ivTabCampaign.setImageDrawable(tabCampaignImageInactive);
        ivTabMessage.setImageDrawable(tabMessageImageInactive);
    }

    /**
     * Lets fragments hide the bottom tab bar. GONE also gives up the bar's layout space.
     */
    public void setVisibleBottomBar(boolean visibleBottomBar) {
        bottomBar.setVisibility(visibleBottomBar ? View.VISIBLE : View.GONE);
    }

    public void logout() {
        // Tracking stops before the presenter starts logging out.
        stopLocationTracking();
        presenter.logout(this);
    }

    @Override
    public void stopLocationTracking() {
        LocationManager.INSTANCE.stopLocation();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Without a network connection, this shows an alert and changes nothing. Otherwise it stores
     * the crop ratio and starts the camera with request code 0, which onActivityResult matches.
     */
    public void usingCamera(int width, int height) {
        if (!NetworkUtils.isConnected()) {
            showAlertDialog(getString(R.string.no_internet_connections));
            return;
        }

        widthRatio = width;
        heightRatio = height;
        startActivityForResult(ImageUtils.getCameraIntent(this), 0);
    }

    /**
     * Same as usingCamera, but it opens the gallery with request code 1.
     */
    public void usingGalleryFragment(int width, int height) {
        if (!NetworkUtils.isConnected()) {
            showAlertDialog(getString(R.string.no_internet_connections));
            return;
        }

        widthRatio = width;
        heightRatio = height;
        startActivityForResult(ImageUtils.getGalleryImageIntent(), 1);
    }

    private void jumpCampaignDetail(int campaignId) {
        // Shows campaign detail without animation. The false flag is passed unchanged to
        // newInstance.
        replaceFragmentWithoutAnimation(CampaignDetailFragment.newInstance(campaignId, false));
    }

    @Override
    public void onCompletedGetCampaigns(Campaign campaign) {
        popupCampaign = campaign;
        showJoinCampaignDialogIfNeeded();
    }

    @Override
    public void onCheckedMyCampaign(Boolean hasCampaign) {
        hasMyCampaign = hasCampaign;
        showJoinCampaignDialogIfNeeded();
    }

    /**
     * Runs only after the config check allows it, or after the config fetch fails. It starts each
     * presenter load, sends the device language code, and finally selects the mileage tab as the
     * starting screen.
     */
    private void initDataSetting() {
        presenter.getDeviceToken();
        presenter.updateDeviceLanguge(Locale.getDefault().getLanguage());
        presenter.getMyCampaign(false);
        presenter.getCampaigns();
        presenter.getConversation();
        presenter.sendBlocks();
        presenter.deleteLocationTrackingOldData();
        onTabMileageClick();
    }

    private void getMyCampaign() {
        if (!usedCamera) {
            // Passes true, whereas initDataSetting passes false for the same request.
            presenter.getMyCampaign(true);
        }
    }

    private void onClickTab(boolean isCampaignTab) {
        // The count gates the campaign-tab check. From 4, the first tap makes 5 and passes. A
        // passing campaign tap resets the count to 0, so the next three taps reach 1, 2 and 3 and
        // return early; the fourth tap reaches 4 and passes again. Passing taps on other tabs only
        // keep the count rising.
        tabClickCount++;
        if (tabClickCount < 4) {
            return;
        }

        if (isCampaignTab) {
            tabClickCount = 0;
            showJoinCampaignDialogIfNeeded();
        }
    }

    private void showForceUpdateDialog() {
        // The dialog is not cancelable, so back or an outside touch cannot close it. Any dismissal
        // opens the app's store page through an ACTION_VIEW intent.
        alertDialog.setTitle(getString(R.string.forceUpdateTitle));
        alertDialog.message(null, getString(R.string.forceUpdateMessage),null);
        alertDialog.cancelable(false);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=th.co.taldanex.flareapp"));
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

    private boolean isForceUpdate(int minVersionCode) {
        // The comparison is strict, so a remote minimum equal to VERSION_CODE does not force an
        // update.
        return minVersionCode > BuildConfig.VERSION_CODE;
    }

    private void showJoinCampaignDialogIfNeeded() {
    }

    @Override
    protected void setupDialogTitle() {
        // ignore
    }
}
