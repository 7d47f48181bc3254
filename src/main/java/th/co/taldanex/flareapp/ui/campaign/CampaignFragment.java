/*
 * Shows the campaign list screen. When the activity is created, the fragment sets up the toolbar
 * and adapter, shows a join-campaign popup once when a popup id was given, logs an analytics event
 * and asks the presenter for the driver's own campaign. getMyCampaignSuccess decides whether the
 * my-campaign card is shown and takes that campaign out of the adapter. It then either opens the
 * detail screen directly when the campaign matches dynamicLinksCampaignId, or asks the presenter
 * for the other campaigns. Those campaigns arrive one at a time through getCampaignSuccess.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

public class CampaignFragment extends BaseDialogFragment implements CampaignMvpView {

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    public static final String POPUP_CAMPAIGN_ID = "popupCampaignId";
    @BindView(R.id.list_campaign)
    RecyclerView recyclerView;
    @BindString(R.string.campaign)
    String title;

    @BindView(R.id.layout_campaign)
    NestedScrollView layoutCampaign;

    @BindView(R.id.layout_my_campaign)
    LinearLayout layoutMyCampaign;

    @BindView(R.id.ivImage)
    ImageView ivMyCampaignImage;

    @BindString(R.string.no_campaign)
    String noCampaignStr;
    @BindView(R.id.layout_no_campaign)
    FrameLayout layoutNoCampaign;
    @BindView(R.id.layout_other_campaign)
    LinearLayout layoutOtherCampaign;
    @BindView(R.id.tv_no_campaign)
    AppCompatTextView tvNoCampaign;

    @Inject
    CampaignPresenter presenter;

    private CampaignAdapter adapter;

    /**
     * Set only when the response status is ongoing, pending or wrapping, otherwise null. It is
     * passed to getCampaigns and used when the card is tapped.
     */
    private Integer myCampaignId;
    /**
     * Stays null when the fragment has no arguments. newInstance always writes the key, so the id
     * is set whenever arguments exist.
     */
    private Integer popupCampaignId;

    /**
     * Set from outside to open one campaign's detail screen as soon as it loads. It is reset to
     * null after use, so the jump happens only once.
     */
    public Integer dynamicLinksCampaignId;
    Dialog dialog;

    /**
     * Keeps the popup from showing again when onActivityCreated runs later on the same instance.
     */
    public Boolean alreadyShownDialog = false;


    /**
     * putInt takes a primitive int, so a null popupCampaignId throws NullPointerException when
     * unboxed.
     */
    public static final CampaignFragment newInstance(Integer popupCampaignId) {
        CampaignFragment campaignFragment = new CampaignFragment();
        Bundle args = new Bundle();
        args.putInt(POPUP_CAMPAIGN_ID, popupCampaignId);
        campaignFragment.setArguments(args);
        return campaignFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            popupCampaignId = arguments.getInt(POPUP_CAMPAIGN_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_campaign, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter is field-injected here, so inject must run before attachView.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new Dialog is created each time the activity is created. onPause dismisses it so its
        // window does not outlive the visible fragment.
        dialog = new Dialog(getContext());
        ((HomeActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((HomeActivity) activity).getSupportActionBar().setTitle(title);
        adapter = new CampaignAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // The flag is set before the dialog is shown, so a second pass skips it even if navigation
        // follows at once.
        if (popupCampaignId != null && !alreadyShownDialog) {
            alreadyShownDialog = true;
            showJoinCampaignDialog(popupCampaignId);
        }
        FirebaseUtils.logEvent(getActivity().getApplicationContext(), FirebaseUtils.LOAD_CAMPAIGN_LIST);
        // Starts the load chain. getCampaigns is called only after this response arrives, in
        // getMyCampaignSuccess.
        presenter.getMyCampaign();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(dialog != null){
            dialog.dismiss();
        }
    }

    public void gotoCampaignDetailScreen(Integer id, boolean alreadyApplied) {
        ((HomeActivity) activity).replaceFragmentInRightOutLeft(CampaignDetailFragment.newInstance(id, alreadyApplied));
    }

    @Override
    protected void setupDialogTitle() {
        alertDialog.setTitle(title);
        progressDialog.setTitle(title);
    }


    @Override
    public void onDestroyView() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void getMyCampaignSuccess(CampaignResponse campaignResponse) {
        // Reset first so an id from an earlier response is never reused when the new one has no
        // active campaign.
        myCampaignId = null;
        if (campaignResponse != null && campaignResponse.getCampaign() != null) {
            // Statuses are compared ignoring case. Any status other than the three listed hides
            // the card, leaves myCampaignId null, and the campaign is not excluded from the list
            // request.
            if (campaignResponse.getStatus().equalsIgnoreCase(Consts.CampaignStatus.ONGOING.getCampaignStatus()) ||
                    campaignResponse.getStatus().equalsIgnoreCase(Consts.CampaignStatus.PENDING.getCampaignStatus()) ||
                    campaignResponse.getStatus().equalsIgnoreCase(Consts.CampaignStatus.WRAPPING.getCampaignStatus())
                    ) {
                myCampaignId = campaignResponse.getCampaign().getId();
                layoutNoCampaign.setVisibility(View.GONE);
                layoutCampaign.setVisibility(View.VISIBLE);
                layoutMyCampaign.setVisibility(View.VISIBLE);
                Glide.with(activity).load(campaignResponse.getCampaign().getBrandImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivMyCampaignImage);
                // Removed from the adapter so the active campaign appears only in the card, not
                // again in the list.
                adapter.removeCampaign(campaignResponse.getCampaign());
            } else {
                layoutMyCampaign.setVisibility(View.GONE);
            }
        } else {
            layoutMyCampaign.setVisibility(View.GONE);
        }


        // Integer.equals returns false when myCampaignId is null. For example, link id 5 with my
        // campaign 5 opens detail as already applied and skips the list load. Link id 5 with my
        // campaign 3 loads the list, and campaign 5 is opened later in getCampaignSuccess.
        if (dynamicLinksCampaignId != null && dynamicLinksCampaignId.equals(myCampaignId)) {
            gotoCampaignDetailScreen(dynamicLinksCampaignId, true);
            dynamicLinksCampaignId = null;
        } else
            presenter.getCampaigns(myCampaignId);
    }

    @Override
    public void getCampaignSuccess(Campaign campaign) {
        // A campaign that matches the pending link opens its detail screen as not applied and is
        // not added to the adapter.
        if (dynamicLinksCampaignId != null && dynamicLinksCampaignId.equals(campaign.getId())) {
            gotoCampaignDetailScreen(dynamicLinksCampaignId, false);
            dynamicLinksCampaignId = null;
        } else {
            adapter.addCampaign(campaign);
        }
    }

    @Override
    public void hideNoCampaignScreen() {
        // Swaps the empty-state layout for the scrolling list area and its other-campaign section.
        layoutNoCampaign.setVisibility(View.GONE);
        layoutCampaign.setVisibility(View.VISIBLE);
        layoutOtherCampaign.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.layout_my_campaign)
    public void layoutMyCampaignClick() {
        gotoCampaignDetailScreen(myCampaignId, true);
    }

    private void showJoinCampaignDialog(int campaignId) {
        // The content view is set again on each call, which replaces any listeners from an earlier
        // showing.
        dialog.setContentView(R.layout.dialog_join_campaign);
        Window window = dialog.getWindow();

        if (window != null) {
            // Clears the window's default background so only the layout's own drawing shows.
            window.setBackgroundDrawable(null);
        }

        dialog.findViewById(R.id.iv_join_campaign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                FirebaseUtils.logEvent(getActivity().getApplicationContext(), FirebaseUtils.PUSH_LOTTERY_POPUP);
                gotoCampaignDetailScreen(campaignId, false);
            }
        });
        // The close button does exactly what the join button does: it dismisses, logs the event
        // and opens the detail screen as not applied.
        dialog.findViewById(R.id.ib_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                FirebaseUtils.logEvent(getActivity().getApplicationContext(), FirebaseUtils.PUSH_LOTTERY_POPUP);
                gotoCampaignDetailScreen(campaignId, false);
            }
        });
        dialog.show();

        FirebaseUtils.logEvent(getActivity().getApplicationContext(), FirebaseUtils.SHOW_LOTTERY_POPUP);

    }

}
