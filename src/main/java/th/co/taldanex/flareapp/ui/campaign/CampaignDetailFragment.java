/*
 * Shows one campaign's details and lets the user apply to it or cancel it. newInstance stores the
 * campaign id and the "my campaign" flag as arguments, and onCreate reads them back. onCreateView
 * binds the widgets, injects the presenter and attaches to it. onActivityCreated asks the
 * presenter for the campaign; getCampaignSuccess fills the screen and then requests the user's
 * current campaign, which reaches alreadyApplyCampaign. Taps on the button then lead through the
 * presenter to the apply, cancel or error callbacks, and the apply and error callbacks navigate
 * when their alert dialog is dismissed.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Locale;

import javax.inject.Inject;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;
import th.co.taldanex.flareapp.utils.LocaleHelper;

/**
 * The view side of the campaign detail screen; each presenter result arrives through a
 * CampaignDetailMvpView method.
 */
public class CampaignDetailFragment extends BaseDialogFragment implements CampaignDetailMvpView {


    private final static String CAMPAIGN_ID = "campaignId";
    private final static String IS_MY_CAMPAIGN = "isMyCampaign";


    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tv_description)
    AppCompatTextView tvDescription;
    @BindView(R.id.tv_area)
    AppCompatTextView tvArea;
    @BindView(R.id.amount_layout)
    LinearLayout amountLayout;
    @BindView(R.id.tv_amount_title)
    AppCompatTextView tvAmountTitle;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.btn_apply)
    AppCompatButton btnApply;

    @BindString(R.string.campaign)
    String title;
    @BindString(R.string.cancel)
    String cancelStr;
    @BindString(R.string.apply)
    String applyStr;
    @BindString(R.string.you_can_only_apply_for_01_campaign_at_a_time)
    String youCanOnlyApplyForACampaignAtATimeStr;
    @BindString(R.string.you_have_been_approved_to_join_this_campaign)
    String youHaveBeenApprovedToJoinThisCampaign;
    @BindString(R.string.earn_upto)
    String earnUpto;
    @BindString(R.string.earn)
    String earn;
    @BindString(R.string.earn_amount)
    String earnAmount;
    @BindString(R.string.thb)
    String thb;
    @BindString(R.string.km)
    String km;
    @BindString(R.string.month)
    String month;
    @BindString(R.string.you_ve_already_applied_for_this_campaign)
    String youveAlreadyAppliedForThisCampaignStr;
    @BindString(R.string.please_upload_your_driving_license)
    String pleaseUploadYourDriverLicense;
    @BindString(R.string.your_application_was_submitted)
    String yourApplicationWasSubmittedStr;

    @Inject
    CampaignDetailPresenter presenter;

    /**
     * Read from the arguments first, then replaced by the loaded campaign's own id; the apply,
     * cancel and upload steps all use it.
     */
    private Integer campaignId;
    /**
     * Kept as a field because applyCampaignError passes it to the upload screens after a direct
     * apply.
     */
    private Integer wrappingId;
    /**
     * Set in getCampaignSuccess; enoughInfomationToApplyCampaign reads its wrappings and earning
     * type.
     */
    private Campaign campaign;
    /**
     * The user's current campaign application, set in alreadyApplyCampaign and checked on every
     * button tap.
     */
    private CampaignResponse campaignResponse;
    private boolean isMyCampaign;
    /**
     * True selects local city and area names, false selects English names.
     */
    private boolean isLanguageSupport;

    public static final CampaignDetailFragment newInstance(Integer campaignId, boolean isMyCampaign) {
        CampaignDetailFragment fragment = new CampaignDetailFragment();
        Bundle bundle = new Bundle();
        // putInt unboxes the Integer, so campaignId must be non-null here.
        bundle.putInt(CAMPAIGN_ID, campaignId);
        bundle.putBoolean(IS_MY_CAMPAIGN, isMyCampaign);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // With no arguments, campaignId stays null and isMyCampaign stays false.
        if (null != bundle) {
            this.campaignId = bundle.getInt(CAMPAIGN_ID);
            this.isMyCampaign = bundle.getBoolean(IS_MY_CAMPAIGN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_campaign_detail, container, false);
        ButterKnife.bind(this, rootView);
        // Injection must come before attachView, because the presenter field is empty until inject
        // runs.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        (((HomeActivity) activity)).getSupportActionBar().setTitle(title);
        (((HomeActivity) activity)).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Computed before the campaign is requested, because getCampaignSuccess reads it to choose
        // the name language.
        isLanguageSupport = LocaleHelper.getIsLanguageSupport(Locale.getDefault());
        // The same button cancels when the campaign is already the user's, and applies otherwise.
        btnApply.setText(isMyCampaign ? cancelStr : applyStr);
        presenter.getCampaign(campaignId);
        FirebaseUtils.logEvent(activity.getApplicationContext(),FirebaseUtils.SHOW_CAMPAIGN_DETAIL);
    }

    @Override
    protected void setupDialogTitle() {
        // Both dialogs share the campaign title.
        progressDialog.setTitle(title);
        alertDialog.setTitle(title);
    }

    @Override
    public void onDestroyView() {
        // The view is detached before teardown, while the bound widgets still exist.
        if (null != presenter) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    /********
     * Layout Listener
     *******/
    @OnClick(R.id.btn_apply)
    public void onButtonApplyClick() {
        // Offline, only the alert is shown and no request is made.
        if (!NetworkUtils.isConnected()) {
            showAlertDialog(getString(R.string.no_internet_connections));
            return;
        }
        if (!isMyCampaign) {
            // A new application is refused while the user holds a campaign whose status is not
            // canceled, rejected or finished. Otherwise the profile is fetched, and its result
            // comes back through enoughInfomationToApplyCampaign.
            if (campaignResponse != null && campaignResponse.getCampaign() != null && campaignResponse.getCampaign().getId() != null && (!campaignResponse.getStatus().equalsIgnoreCase(Consts.CampaignStatus.CANCELED.getCampaignStatus())) && (!campaignResponse.getStatus().equalsIgnoreCase(Consts.CampaignStatus.REJECTED.getCampaignStatus()))
                    && (!campaignResponse.getStatus().equalsIgnoreCase(Consts.CampaignStatus.FINISHED.getCampaignStatus()))) {
                showAlertDialog(youCanOnlyApplyForACampaignAtATimeStr);
            } else {
                presenter.getProfile();
            }
        } else {
            // The cancel request is sent only when a response is present and its status is not
            // ongoing; in every other case the approved-to-join message is shown.
            if (campaignResponse != null && (!campaignResponse.getStatus().equalsIgnoreCase(Consts.CampaignStatus.ONGOING.getCampaignStatus()))) {
                presenter.cancelApplyCampaign(campaignId);
            } else {
                showAlertDialog(youHaveBeenApprovedToJoinThisCampaign);
            }
        }
    }
    /********
     * presenter call back
     *******/
    @Override
    public void getCampaignSuccess(Campaign campaign) {
        this.campaign = campaign;
        // Later apply and cancel calls use the server's id for the campaign.
        this.campaignId = campaign.getId();
        tvDescription.setText(campaign.getDescription());

        Glide.with(activity).load(campaign.getBrandImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBanner);

        String areaName = "";
        // With several cities the names are joined with commas and no spaces, for example cities A
        // and B give "A,B"; both the English and local strings are built, and one is chosen
        // afterwards.
        if (campaign.getCities().size() > 1) {
            String areaNameLocal = "";
            for (int i = 0; i < campaign.getCities().size(); i++) {
                if (i == campaign.getCities().size() - 1) {
                    areaName += campaign.getCities().get(i).getNameEn();
                    areaNameLocal += campaign.getCities().get(i).getNameLocal();
                } else {
                    areaName += campaign.getCities().get(i).getNameEn() + ",";
                    areaNameLocal += campaign.getCities().get(i).getNameLocal() + ",";
                }
            }
            if (isLanguageSupport) {
                tvArea.setText(areaNameLocal);
            } else {
                tvArea.setText(areaName);
            }
        } else {
            // With at most one city, an all-areas campaign shows the first city's name; otherwise
            // the area names are joined with commas in the chosen language.
            if (campaign.isAllAreas()) {
                if (isLanguageSupport) {
                    tvArea.setText(campaign.getCities().get(0).getNameLocal());
                } else {
                    tvArea.setText(campaign.getCities().get(0).getNameEn());
                }
            } else {
                for (int i = 0; i < campaign.getAreas().size(); i++) {
                    if (i == campaign.getAreas().size() - 1) {
                        if (isLanguageSupport) {
                            areaName += campaign.getAreas().get(i).getNameLocal();

                        } else {
                            areaName += campaign.getAreas().get(i).getNameEn();
                        }
                    } else {
                        if (isLanguageSupport) {
                            areaName += campaign.getAreas().get(i).getNameLocal() + ",";
                        } else {
                            areaName += campaign.getAreas().get(i).getNameEn() + ",";
                        }
                    }
                }
                tvArea.setText(areaName);
            }
        }
        String budgetUnit = "";
        // The currency code is compared in upper case, so "thb" shows the localized THB label,
        // while "usd" is shown as "USD".
        if (campaign.getBudgetCurrencyCode().toUpperCase().equals("THB")) {
            budgetUnit = thb;
        } else {
            budgetUnit = campaign.getBudgetCurrencyCode().toUpperCase();
        }
        String earningType = campaign.getEarningType();
        // flat-rate uses the "earn" title, lot-rate hides the whole amount row, and any other type
        // uses "earn up to". The format receives the unit, the maximum earning and the month
        // label, in that order.
        if (earningType.equals("flat-rate")) {
            tvAmountTitle.setText(earn);
            tvAmount.setText(String.format(earnAmount, budgetUnit, campaign.getMaximumEarningAmount(), month));
        } else if (earningType.equals("lot-rate")) {
            amountLayout.setVisibility(View.GONE);
        } else {
            tvAmountTitle.setText(earnUpto);
            tvAmount.setText(String.format(earnAmount, budgetUnit, campaign.getMaximumEarningAmount(), month));
        }
        // Runs only after the details are shown; its result sets campaignResponse and enables the
        // button.
        presenter.getMyCampaign();
    }

    @Override
    public void cancelApplyCampaignSuccess() {
        // After a successful cancel, this screen is replaced by a CampaignFragment.
        FirebaseUtils.logEvent(activity.getApplicationContext(),FirebaseUtils.CANCEL_CAMPAIGN);
        (((HomeActivity) activity)).replaceFragment(new CampaignFragment());
    }

    @Override
    public void alreadyApplyCampaign(CampaignResponse response) {
        this.campaignResponse = response;
        // The button is enabled only once the user's current campaign is known, since the tap
        // logic depends on campaignResponse.
        btnApply.setEnabled(true);
    }

    @Override
    public void enoughInfomationToApplyCampaign(boolean isEnough) {
        // The wrap chooser opens unless the earning type is lot-rate and there is at most one
        // wrapping; only that case applies directly with the first wrapping.
        boolean showWrapChooser = (campaign.getWrappings().size() > 1) || (!campaign.getEarningType().equals("lot-rate"));
        if (showWrapChooser) {
            (((HomeActivity) activity)).replaceFragmentInRightOutLeft(ChooseYourWrapFragment.newInstance(campaignId, isEnough));
        } else {
            wrappingId = campaign.getWrappings().first().getId();
            if (wrappingId != null) {
                presenter.campaignApply(activity, campaignId, wrappingId);
            }
        }
    }

    @Override
    public void applyCampaignError(AppUtils.ApiError error) {
        // The listener is set before the alert is shown, so navigation happens on dismissal. A
        // missing driving licence opens the licence upload, an already-applied error stays on this
        // screen, and any other error opens the car photo upload.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (String.valueOf(error.getErrorCode()).equals(String.valueOf(AppUtils.DRIVER_LICENSE_EMPTY))) {
                    (((HomeActivity) activity)).replaceFragmentInRightOutLeft(UploadLicenseFragment.newInstance(campaignId, wrappingId));
                } else if (!String.valueOf(error.getErrorCode()).equals(String.valueOf(AppUtils.ALREADY_APPLIED_CAMPAIGN))) {
                    (((HomeActivity) activity)).replaceFragmentInRightOutLeft(UploadCarPhotoFragment.newInstance(campaignId, wrappingId));
                }
            }
        });
        // The two known error codes get localized text in place of the server detail; other errors
        // show the server detail unchanged. Codes are compared as strings.
        if (String.valueOf(error.getErrorCode()).equals(String.valueOf(AppUtils.ALREADY_APPLIED_CAMPAIGN))) {
            error.setDetail(youveAlreadyAppliedForThisCampaignStr);
        } else if (String.valueOf(error.getErrorCode()).equals(String.valueOf(AppUtils.DRIVER_LICENSE_EMPTY))) {
            error.setDetail(pleaseUploadYourDriverLicense);
        }
        showAlertDialog(error.getDetail());
    }

    @Override
    public void campaignApplySuccess() {
        // When the confirmation is dismissed, the home activity marks "my campaign" as checked and
        // shows a CampaignFragment.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                (((HomeActivity) activity)).onCheckedMyCampaign(true);
                (((HomeActivity) activity)).replaceFragment(new CampaignFragment());
            }
        });
        FirebaseUtils.logEvent(activity.getApplicationContext(),FirebaseUtils.APPLY_CAMPAIGN);
        showAlertDialog(yourApplicationWasSubmittedStr);

    }

}
