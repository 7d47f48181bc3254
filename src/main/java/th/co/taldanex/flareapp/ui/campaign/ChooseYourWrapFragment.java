/*
 * Screen inside HomeActivity where a driver picks one wrapping for a campaign and applies for it.
 * The campaign id and an isEnough flag arrive through the arguments bundle, and isEnough only
 * changes the label of the Next button. The presenter loads the campaign's wrappings from Realm
 * into two lists, one for display and one with radio buttons, and clicks on the radio list record
 * the chosen position. Pressing Next sends the application with the chosen wrapping id. When the
 * result alert is dismissed, the screen stays, returns to CampaignFragment, or moves to the
 * license or car-photo upload screen.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscriber;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.data.models.Wrapping;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

public class ChooseYourWrapFragment extends BaseDialogFragment implements ChooseYourWrapMvpView {

    /**
     * Keys for the arguments bundle, written by newInstance and read back in onCreate.
     */
    private static final String CAMPAIGN_ID = "campaignId";
    private static final String IS_ENOUGH_INFO = "isEnough";

    @Inject
    ChooseYourWrapPresenter presenter;
    @BindView(R.id.rv_waps)
    RecyclerView rvWaps;
    @BindView(R.id.rv_radio_button_waps)
    RecyclerView rvRadioButtonWaps;
    @BindView(R.id.btn_next)
    AppCompatButton btnNext;
    private Integer campaignId;
    private View view;

    private WapAdapter adapter;
    private ChooseYourWrapRadioButtonAdapter radioButtonAdapter;

    /**
     * Position of the chosen radio button in the wrapping list; it stays null until the driver
     * picks one and is reset in onDestroyView.
     */
    private Integer indexPosition;
    private boolean isEnough;

    @BindString(R.string.campaign)
    String title;
    @BindString(R.string.you_ve_already_applied_for_this_campaign)
    String youveAlreadyAppliedForThisCampaignStr;
    @BindString(R.string.next)
    String nextStr;
    @BindString(R.string.your_application_was_submitted)
    String yourApplicationWasSubmittedStr;
    @BindString(R.string.submit_your_application)
    String submitYourApplication;
    @BindString(R.string.please_upload_your_driving_license)
    String pleaseUploadYourDriverLicense;

    /**
     * Set when Next is pressed and reused by the error dialog's dismiss handler, which passes the
     * same wrapping on to the upload screens.
     */
    private Integer wappingId;

    public static final ChooseYourWrapFragment newInstance(Integer campaignId, boolean isEnough) {
        ChooseYourWrapFragment fragment = new ChooseYourWrapFragment();
        Bundle args = new Bundle();
        // putInt unboxes campaignId, so a null id throws here.
        args.putInt(CAMPAIGN_ID, campaignId);
        args.putBoolean(IS_ENOUGH_INFO, isEnough);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, campaignId stays null and isEnough stays false.
            campaignId = getArguments().getInt(CAMPAIGN_ID);
            isEnough = getArguments().getBoolean(IS_ENOUGH_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_choose_your_wrap, container, false);
        ButterKnife.bind(this, view);
        // Injection must come before attachView, because the presenter field is only set by
        // injection. Attaching here lets getWaps in onActivityCreated pass the presenter's
        // attached-view check.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        if (isEnough) {
            btnNext.setText(submitYourApplication);
        } else {
            btnNext.setText(nextStr);
        }
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) activity).getSupportActionBar().setTitle(title);
        adapter = new WapAdapter();
        rvWaps.setLayoutManager(new LinearLayoutManager(activity));
        rvWaps.setAdapter(adapter);

        radioButtonAdapter = new ChooseYourWrapRadioButtonAdapter();
        rvRadioButtonWaps.setLayoutManager(new LinearLayoutManager(activity));
        rvRadioButtonWaps.setAdapter(radioButtonAdapter);

        // Only the last clicked position is kept; nothing is sent until Next is pressed.
        radioButtonAdapter.onItemClick().subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Integer position) {
                indexPosition = position;
            }
        });

        presenter.getWaps(campaignId);
        FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.VIEW_STICKER_LIST);
    }

    @Override
    protected void setupDialogTitle() {
        progressDialog.setTitle(title);
        alertDialog.setTitle(title);
    }

    @Override
    public void getWapsSuccess(ArrayList<Wrapping> wrappings) {
        // Both adapters get the same list, so a position from the radio adapter points to the same
        // wrapping in adapter.getList().
        adapter.setList(wrappings);
        radioButtonAdapter.setList(wrappings);
    }

    @Override
    public void applyCampaignError(final AppUtils.ApiError apiError) {
        // The listener is installed before the alert is shown so that dismissing it routes by
        // error code. A missing driving license opens UploadLicenseFragment, an already-applied
        // error stays on this screen, and any other code opens UploadCarPhotoFragment. Codes are
        // compared in their String forms.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (String.valueOf(apiError.getErrorCode()).equals(String.valueOf(AppUtils.DRIVER_LICENSE_EMPTY))) {
                    ((HomeActivity) activity).replaceFragmentInRightOutLeft(UploadLicenseFragment.newInstance(campaignId, wappingId));
                } else if (!String.valueOf(apiError.getErrorCode()).equals(String.valueOf(AppUtils.ALREADY_APPLIED_CAMPAIGN))) {
                    ((HomeActivity) activity).replaceFragmentInRightOutLeft(UploadCarPhotoFragment.newInstance(campaignId, wappingId));
                }
            }
        });


        // Replaces the server text with local strings for the two known codes; any other error
        // keeps the detail the presenter parsed.
        if (String.valueOf(apiError.getErrorCode()).equals(String.valueOf(AppUtils.ALREADY_APPLIED_CAMPAIGN))) {
            apiError.setDetail(youveAlreadyAppliedForThisCampaignStr);
        } else if (String.valueOf(apiError.getErrorCode()).equals(String.valueOf(AppUtils.DRIVER_LICENSE_EMPTY))) {
            apiError.setDetail(pleaseUploadYourDriverLicense);
        }
        showAlertDialog(apiError.getDetail());
    }

    @Override
    public void campaignApplySuccess() {
        // Once the success alert is dismissed, HomeActivity is told the driver now has a campaign,
        // and the campaign list is shown again.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((HomeActivity) activity).onCheckedMyCampaign(true);
                ((HomeActivity) activity).replaceFragment(new CampaignFragment());
            }
        });
        FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.APPLY_CAMPAIGN);
        showAlertDialog(yourApplicationWasSubmittedStr);
    }

    @OnClick(R.id.btn_next)
    public void OnButtonNextClick() {
        // The click does nothing until a wrapping has been selected.
        if (indexPosition != null) {
            wappingId = adapter.getList().get(indexPosition).getId();
            presenter.campaignApply(activity, campaignId, wappingId);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the selection so a rebuilt view does not reuse a position from an old list.
        // Detaching the presenter also closes its Realm and cancels its requests.
        indexPosition = null;
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
