/*
 * Lets the user take or pick a photo of their vehicle, uploads it, and then applies to a campaign
 * with a chosen wrapping. The campaign and wrapping ids come in through newInstance() arguments
 * and are read back in onCreate(). The presenter is injected and attached in onCreateView(), asked
 * for any stored car image in onActivityCreated(), and detached in onDestroyView(). HomeActivity
 * returns photos through loadImageUri(), which previews and uploads them, and the presenter
 * reports results through the UploadCarPhotoMvpView callbacks, which switch the layout and show
 * alerts.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.ui.home.ImageSelectorInterface;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;
import th.co.taldanex.flareapp.utils.ImageUtils;

public class UploadCarPhotoFragment extends BaseDialogFragment implements UploadCarPhotoMvpView, ImageSelectorInterface {
    @BindView(R.id.iv_car)
    AppCompatImageView ivCar;
    @BindView(R.id.tv_guide)
    AppCompatTextView tvGuide;
    @BindView(R.id.btn_take_photo)
    AppCompatButton btnTakePhoto;
    @BindView(R.id.btn_choose_existing)
    AppCompatButton btnChooseExisting;
    @BindView(R.id.btn_change)
    AppCompatButton btnChange;
    @BindView(R.id.btn_submit_your_application)
    AppCompatButton btnSubmitYourApplication;

    @Inject
    UploadCarPhotoPresenter presenter;

    /**
     * Argument keys for the bundle that newInstance() builds and onCreate() reads.
     */
    private static final String CAMPAIGN_ID = "campaignId";
    private static final String WAPPING_ID = "wappingId";

    @BindDrawable(R.drawable.icon_bike_placeholder)
    Drawable iconBikePlaceholder;
    @BindString(R.string.upload_car_photo)
    String title;
    @BindString(R.string.your_application_was_submitted)
    String yourApplicationWasSubmittedStr;
    @BindString(R.string.you_ve_already_applied_for_this_campaign)
    String youveAlreadyAppliedForThisCampaignStr;
    @BindString(R.string.photo_should_clearly_show_your_bike_from_the_side)
    String photoShouldClearlyShowYourBikeFromTheSide;

    private View view;
    /**
     * Both stay null if the fragment has no arguments; otherwise they hold the ints read from the
     * bundle.
     */
    private Integer campaignId, wappingId;

    public UploadCarPhotoFragment() {
    }

    public static final UploadCarPhotoFragment newInstance(Integer campaignId, Integer wappingId){
        UploadCarPhotoFragment fragment = new UploadCarPhotoFragment();

        Bundle args  = new Bundle();
        // putInt unboxes its argument, so both ids must be non-null when newInstance() is called.
        args.putInt(CAMPAIGN_ID, campaignId);
        args.putInt(WAPPING_ID, wappingId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            campaignId = bundle.getInt(CAMPAIGN_ID);
            wappingId = bundle.getInt(WAPPING_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_upload_car_photo, container, false);
        ButterKnife.bind(this, view);

        // Injection has to come before attachView(), because presenter stays null until the
        // activity component fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((HomeActivity) activity).getSupportActionBar().setTitle(title);

        // Asks for a previously stored car image; a non-empty result arrives in
        // getCarImageSuccess(), which switches to the after-load layout.
        presenter.getCarImage(activity);
        FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.REQUEST_CAR_IMAGE);
    }

    @Override
    public void loadImageUri(Uri uri) {
        // The preview is shown before the upload part is built, so it appears even when that part
        // turns out to be null.
        Glide.with(getContext())
                .load(uri)
                .thumbnail(0.1f)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivCar);

        MultipartBody.Part file = ImageUtils.getMultipartBodyForImage(getContext(), uri, "car_image");

        // When ImageUtils returns null, nothing is sent and an error message is shown instead.
        if (file != null) {
            presenter.uploadCarImage(activity, file);
        } else {
            AppUtils.showErrorMessage(activity, getString(R.string.cannot_retrieve_cropped_image));
        }
    }

    @Override
    protected void setupDialogTitle() {
        progressDialog.setTitle(title);
        alertDialog.setTitle(title);
    }

    /**
     * Registers this fragment as HomeActivity's image receiver before the camera starts, so the
     * result reaches loadImageUri(). The gallery handler below does the same, and both pass 1, 1
     * to HomeActivity unchanged.
     */
    @OnClick(R.id.btn_take_photo)
    public void onButtonTakePhotoClick() {
        ((HomeActivity) activity).setImageSelectorInterface(this);
        ((HomeActivity) activity).usingCamera(1, 1);
    }

    @OnClick(R.id.btn_choose_existing)
    public void onButtonChooseExistingClick() {
        ((HomeActivity) activity).setImageSelectorInterface(this);
        ((HomeActivity) activity).usingGalleryFragment(1, 1);
    }

    @OnClick(R.id.btn_change)
    public void onButtonChangePhotoClick() {
        // Only resets the screen to the placeholder image and the picker buttons.
        changeLayoutBeforeLoadImage();
    }

    @OnClick(R.id.btn_submit_your_application)
    public void onButtonSubmitYourApplicationClick() {
        // Uses the ids read in onCreate(); the outcome comes back through campaignApplySuccess()
        // or applyCampaignError().
        presenter.campaignApply(activity, campaignId, wappingId);
    }

    /**
     * Switches to the photo-present state: the guide and picker buttons are hidden and the change
     * and submit buttons are shown. It is the mirror of changeLayoutBeforeLoadImage().
     */
    private void changeLayoutAfterLoadImage() {
        tvGuide.setVisibility(View.GONE);

        btnChange.setVisibility(View.VISIBLE);

        btnTakePhoto.setVisibility(View.GONE);
        btnChooseExisting.setVisibility(View.GONE);

        btnSubmitYourApplication.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeLayoutBeforeLoadImage() {
        Glide.with(getContext())
                .load(R.drawable.icon_car_placeholder)
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivCar);

        tvGuide.setVisibility(View.VISIBLE);

        btnChange.setVisibility(View.GONE);

        btnTakePhoto.setVisibility(View.VISIBLE);
        btnChooseExisting.setVisibility(View.VISIBLE);

        btnSubmitYourApplication.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Guarded because presenter stays null until injection runs in onCreateView().
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void getCarImageSuccess(String carImageUrl) {
        // A null or empty URL means there is no stored image, so the default picker layout stays.
        if (TextUtils.isEmpty(carImageUrl)) return;

        Glide.with(getContext())
                .load(carImageUrl)
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(ivCar);

        changeLayoutAfterLoadImage();
    }

    @Override
    public void campaignApplySuccess() {
        // The listener is set before the alert is shown. Dismissing the success message then marks
        // My Campaign as checked and replaces this screen with CampaignFragment.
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

    @Override
    public void applyCampaignError(AppUtils.ApiError error) {
        // Both codes are turned into strings before comparing, so a match depends on their text
        // form. On a match the detail is replaced with the localized already-applied message;
        // otherwise the error's own detail is shown.
        if (String.valueOf(error.getErrorCode()).equals(String.valueOf(AppUtils.ALREADY_APPLIED_CAMPAIGN))) {
            error.setDetail(youveAlreadyAppliedForThisCampaignStr);
        }
        showAlertDialog(error.getDetail());
    }
}
