/*
 * Hosts the mileage screen: a three-page pager holding the start page, today's earnings and this
 * month's earnings, plus the dialogs around starting a drive. A start click checks the network and
 * asks the presenter whether to show the battery guide. The guide dialog, once closed, asks the
 * presenter for the driver's campaign, which comes back through alreadyApplyCampaign. That method
 * uses the campaign status, GPS state and client app type to decide whether to begin location
 * tracking and draw the campaign areas through the MapInterface, or to show a reason instead. A
 * done click stops tracking and clears the map.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LocationUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import th.co.taldanex.flareapp.BuildConfig;
import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.kotlin.LocationManager;
import th.co.taldanex.flareapp.kotlin.MaterialDialogUtils;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.ui.home.MapInterface;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;
import th.co.taldanex.flareapp.utils.LocaleHelper;

public class MileageFragment extends BaseDialogFragment implements MileageInterface, MileageMvpView {

    /**
     * Page indexes follow the order pages are added to the adapter in onActivityCreated; changing
     * that order shifts what these constants point at.
     */
    private static final int PAGE_START = 0;
    private static final int PAGE_TODAY = 1;
    private static final int PAGE_MONTH = 2;
    private static final String CAMPAIGN_ID = "campaignId";
    private StartMileageFragment startMileageFragment;
    private TodayEarningAmountFragment todayEarningAmountFragment;
    private MonthlyEarningAmountFragment monthlyEarningAmountFragment;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindString(R.string.mileage)
    String title;

    @BindString(R.string.today)
    String todayStr;
    @BindString(R.string.this_month)
    String thisMonthStr;
    @BindString(R.string.please_apply_to_a_campaign_first_to_start_driving)
    String pleaseApplyToACampaignFirstToStartDrivingStr;

    @BindString(R.string.incompatibility_of_client_app_type)
    String incompatibilityOfClientAppType;

    @BindString(R.string.wait_for_our_approval_to_start_driving)
    String waitForOurApprovalToStartDriving;

    @BindString(R.string.please_wait_until_your_car_is_wrapped)
    String pleaseWaitUntilYourCarIsWrapped;

    @Inject
    MileagePresenter presenter;
    private FirebaseAnalytics mFirebaseAnalytics;

    private ScreenSlidePagerAdapter adapter;

    /**
     * Set by the host so campaign areas can be drawn or cleared on a separate map; while it is
     * null, drawing and clearing are skipped.
     */
    private MapInterface mapInterface;
    /**
     * Latest campaign given to alreadyApplyCampaign, stored even when it is null.
     */
    private CampaignResponse response;

    public void setMapInterface(MapInterface mapInterface) {
        this.mapInterface = mapInterface;
    }

    @Override
    protected void setupDialogTitle() {
        alertDialog.setTitle(title);
        progressDialog.setTitle(title);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mileage, container, false);
        ButterKnife.bind(this, rootView);
        // Injection must come before attachView, since presenter stays null until then.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity)activity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((HomeActivity)activity).getSupportActionBar().setTitle(title);

        startMileageFragment = new StartMileageFragment();
        // The start page gets this fragment as its MileageInterface so it can call back
        // onButtonStartClick and onButtonDoneClick.
        startMileageFragment.setMileageInterface(this);
        todayEarningAmountFragment = new TodayEarningAmountFragment();
        monthlyEarningAmountFragment = new MonthlyEarningAmountFragment();

        adapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        adapter.addFragment(startMileageFragment);
        adapter.addFragment(todayEarningAmountFragment);
        adapter.addFragment(monthlyEarningAmountFragment);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(PAGE_START);
        // A limit of 3 covers all three pages, so none of the held fragments is torn down while
        // swiping and the references above stay the live pages.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onButtonStartClick() {
        if (NetworkUtils.isConnected())
            presenter.checkIfNeedShowGuide();
        else {
            AppUtils.showErrorMessage(activity, getString(R.string.no_internet_connections));
        }

        // The tap is logged whether or not the device is online.
        FirebaseUtils.logEvent(getActivity().getApplicationContext(), FirebaseUtils.PUSH_TRACKING);
    }

    @Override
    public void showBatterySettingWarning() {
        final Dialog dialog = new Dialog(getContext());

        //setting custom layout to dialog
        dialog.setContentView(R.layout.dialog_battery_mode_warning);

        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawable(null);

        dialog.findViewById(R.id.btn_go_to_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The URL is web_end_point + Consts.SUPPORT_PART + language, so web_end_point
                // must end with a slash.
                new FinestWebView.Builder(MileageFragment.this.getActivity())
                        .show(getString(R.string.web_end_point) + Consts.SUPPORT_PART + LocaleHelper.getLanguage((MileageFragment.this.getContext())));
            }
        });

        dialog.findViewById(R.id.btn_no_so_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                presenter.setNotShowGuideAgain();
            }
        });

        // Every way of closing the dialog continues with getMyCampaign, whether it is either
        // button, back or a tap outside, so the start flow goes on whatever the user picks.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.getMyCampaign();
            }
        });
        dialog.show();
    }

    private void startTrackingLocation(Integer campaignId){
        presenter.logStartTracking(campaignId);
        // The presenter logs the start before LocationManager begins collecting locations for this
        // campaign id.
        LocationManager.INSTANCE.startGetLocation(campaignId);
    }

    private void showDialogNotifyUserToPerMitLocationTracking() {
        MaterialDialog materialDialog = MaterialDialogUtils.INSTANCE.getMaterialDialog(getContext(),
                getString(R.string.enable_location), getString(R.string.notify_user_to_permit_location_tracking));
        // The positive button only opens the system GPS settings; onResume shows this dialog again
        // if GPS is still off on return.
        materialDialog.positiveButton(null, activity.getString(R.string.location_setting), dialog -> {
            materialDialog.dismiss();
            LocationUtils.openGpsSettings();
            return Unit.INSTANCE;
        });

        materialDialog.negativeButton(null, activity.getString(R.string.cancel), (dialog -> {
            // Cancelling while GPS is still off reopens the same dialog, so this button cannot get
            // rid of it until GPS is on.
            if (!LocationUtils.isGpsEnabled()) {
                showDialogNotifyUserToPerMitLocationTracking();
            }
            return Unit.INSTANCE;
        }));
        materialDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!LocationUtils.isGpsEnabled()) {
            showDialogNotifyUserToPerMitLocationTracking();
        }

        // The pager, and with it every page, is hidden when Google Play services are unavailable;
        // this is checked again on every resume.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (status == ConnectionResult.SUCCESS){
            viewPager.setVisibility(View.VISIBLE);

        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onButtonDoneClick() {
        presenter.logStopCampaign();
        // After stopping, the pager moves to today's earnings page.
        viewPager.setCurrentItem(PAGE_TODAY);
        LocationManager.INSTANCE.stopLocation();
        if (mapInterface != null)
            mapInterface.clearPolygon();
    }

    @Override
    public void alreadyApplyCampaign(CampaignResponse response) {
        this.response = response;
        boolean isOngoing = false;

        // Null is tested first so the status calls never run on a null response; a canceled,
        // rejected or finished campaign is treated the same as having none.
        if (response == null
                || response.getStatus().equalsIgnoreCase(Consts.CampaignStatus.CANCELED.getCampaignStatus())
                || response.getStatus().equalsIgnoreCase(Consts.CampaignStatus.REJECTED.getCampaignStatus())
                || response.getStatus().equalsIgnoreCase(Consts.CampaignStatus.FINISHED.getCampaignStatus())) {

            showAlertDialog(pleaseApplyToACampaignFirstToStartDrivingStr);

        } else if (!LocationUtils.isGpsEnabled()) {
            showDialogNotifyUserToPerMitLocationTracking();
        } else if (!response.getCampaign().getClientAppType().equalsIgnoreCase(BuildConfig.CLIENT_APP_TYPE)) {
            showAlertDialog(incompatibilityOfClientAppType);
        } else if (response.getStatus().equalsIgnoreCase(Consts.CampaignStatus.ONGOING.getCampaignStatus())) {
            isOngoing = true;

            startMileageFragment.showButtonDone(activity);
            startTrackingLocation(response.getCampaign().getId());
            drawPolygonOnMap(response);

        } else if (response.getStatus().equalsIgnoreCase(Consts.CampaignStatus.PENDING.getCampaignStatus()))
            showAlertDialog(waitForOurApprovalToStartDriving);
        else
            showAlertDialog(pleaseWaitUntilYourCarIsWrapped);

        // Every branch except the ongoing one is logged as a failed start, including the pending
        // message and the car-wrapping message shown for any other status.
        if (!isOngoing) {
            FirebaseUtils.logEvent(getActivity().getApplicationContext(), FirebaseUtils.FAILED_START_TRACKING);
        }
    }

    private void drawPolygonOnMap(CampaignResponse response) {
        if (mapInterface != null)
            mapInterface.drawpPolygon(response);
    }

    @Override
    public void onDestroyView() {
        // Paired with attachView in onCreateView, so the presenter is released before the view
        // goes away.
        if (presenter != null)
            presenter.detachView();
        super.onDestroyView();
    }

    /**
     * Serves the three fragments created in onActivityCreated by position, with positions
     * following the add order.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            mFragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the already created instance rather than building one, so state set on those
            // objects, such as the interface given to the start page, is what the pager shows.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
