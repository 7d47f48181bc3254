/*
 * Screen where the driver uploads a licence photo before applying to a campaign. On start it asks
 * the presenter for the driver's profile. It then shows either a picking layout or a preview
 * layout, depending on whether a licence image already exists. A picked image is previewed with
 * Glide and uploaded as a multipart part. The next button chooses by its own label, which
 * getProfileSuccess sets: it either opens UploadCarPhotoFragment or submits the application.
 * Results come back through the UploadLicenseMvpView callbacks, each of which shows an alert whose
 * dismiss listener decides where to go next.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.ui.home.ImageSelectorInterface;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;
import th.co.taldanex.flareapp.utils.ImageUtils;

public class UploadLicenseFragment extends BaseDialogFragment implements UploadLicenseMvpView, ImageSelectorInterface {

    /**
     * Argument keys; newInstance writes them and onCreate reads them back.
     */
    private static final String CAMPAIGN_ID = "campaignId";
    private static final String WAPPING_ID = "wappingId";

    @BindView(R.id.btn_take_photo) AppCompatButton btnTakePhoto;
    @BindView(R.id.btn_choose_existing) AppCompatButton btnChooseExisting;
    @BindView(R.id.btn_change) AppCompatButton btnChange;
    @BindView(R.id.btn_next) AppCompatButton btnNext;
    @BindView(R.id.layout_guide) LinearLayout layoutGuide;
    @BindView(R.id.iv_license) AppCompatImageView ivLicense;
    @BindView(R.id.tv_driver_license) AppCompatTextView tvDriverLicense;

    @BindString(R.string.upload_license) String title;
    @BindString(R.string.next) String nextStr;
    @BindString(R.string.submit_your_application) String submitYourApplicationStr;
    @BindString(R.string.your_application_was_submitted) String yourApplicationWasSubmittedStr;
    @BindString(R.string.you_ve_already_applied_for_this_campaign) String youveAlreadyAppliedForThisCampaignStr;
    @BindString(R.string.no_bikedriver_license) String noBikedriverLicense;

    @Inject
    UploadLicensePresenter presenter;
    /**
     * Set in onActivityCreated. The click handlers and the image upload rely on it, so they assume
     * that step has already run.
     */
    private Activity activity;
    /**
     * These stay null when the fragment has no arguments.
     */
    private Integer campaignId, wappingId;
    private View view;

    /**
     * Both ids must be non-null, because putInt unboxes them.
     */
    public static final UploadLicenseFragment newInstance(Integer campaignId, Integer wappingId) {
        UploadLicenseFragment fragment = new UploadLicenseFragment();
        Bundle args = new Bundle();
        args.putInt(CAMPAIGN_ID, campaignId);
        args.putInt(WAPPING_ID, wappingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            campaignId = args.getInt(CAMPAIGN_ID);
            wappingId = args.getInt(WAPPING_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_upload_license, container, false);
        ButterKnife.bind(this, view);
        // Injection must come before attachView, because presenter stays null until the component
        // sets it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    protected void setupDialogTitle() {
        progressDialog.setTitle(title);
        alertDialog.setTitle(title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();
        ((HomeActivity) activity).getSupportActionBar().setTitle(title);
        // The reply arrives in getProfileSuccess, which picks the starting layout.
        presenter.getProfile(activity);
        FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.REQUEST_DRIVER_LICENSE);
    }

    @Override
    public void loadImageUri(Uri uri) {
        // thumbnail(0.1f) shows a tenth-size version of the image while the full one loads.
        Glide.with(getContext()).load(uri).thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                .into(ivLicense);

        // The part is sent under the form field name licence_image. A null result means the
        // cropped image could not be read, and then nothing is uploaded.
        MultipartBody.Part licenseImage = ImageUtils.getMultipartBodyForImage(getContext(), uri, "licence_image");

        if(licenseImage != null) {
            presenter.uploadImage(activity, licenseImage);
        } else {
            AppUtils.showErrorMessage(activity, getString(R.string.cannot_retrieve_cropped_image));
        }
    }

    /**
     * Registers this fragment as the activity's image selector before opening the camera, so the
     * chosen image is delivered here.
     */
    @OnClick(R.id.btn_take_photo)
    public void onButtonTakePhotoClick() {
        ((HomeActivity) activity).setImageSelectorInterface(this);
        ((HomeActivity) activity).usingCamera(1,1);
    }

    /**
     * Same as the camera path, but opens the gallery picker instead.
     */
    @OnClick(R.id.btn_choose_existing)
    public void onButtonChooseExistingClick() {
        ((HomeActivity) activity).setImageSelectorInterface(this);
        ((HomeActivity) activity).usingGalleryFragment(1,1);
    }

    @OnClick(R.id.btn_change)
    public void onButtonChangePhotoClick() {
        // Only switches back to the picking layout; nothing is sent to the server.
        changeLayoutBeforeLoadImage();
    }

    @OnClick(R.id.btn_next)
    public void onButtonNextClick() {
        // Button reads "next" while the car photo is still missing
        if (!btnNext.getText().equals(nextStr)) {
            // The label differs from the next string only when getProfileSuccess set it to the
            // submit string, which means the car photo already exists. In that case the
            // application goes straight to the server.
            presenter.campaignApply(activity, campaignId, wappingId);
        } else {
            ((HomeActivity) activity).replaceFragmentInRightOutLeft(UploadCarPhotoFragment.newInstance(campaignId, wappingId));
        }
    }

    /**
     * Picking state, used when the driver has no licence image yet. The guide and both source
     * buttons are visible; the preview and the next button are hidden.
     */
    private void changeLayoutBeforeLoadImage() {
        layoutGuide.setVisibility(View.VISIBLE);
        ivLicense.setVisibility(View.GONE);
        btnChange.setVisibility(View.GONE);

        btnTakePhoto.setVisibility(View.VISIBLE);
        btnChooseExisting.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.GONE);
    }

    private void changeLayoutAfterLoadImage() {
        layoutGuide.setVisibility(View.GONE);
        ivLicense.setVisibility(View.VISIBLE);
        btnChange.setVisibility(View.VISIBLE);

        btnTakePhoto.setVisibility(View.GONE);
        btnChooseExisting.setVisibility(View.GONE);
        btnNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void getProfileSuccess(Driver driver) {
        // Example: a driver with a licence image and a car whose image is set gets the preview
        // layout with the submit label. With no car, or an empty car image, the label becomes the
        // next string, and the next tap goes to the car photo step.
        if (TextUtils.isEmpty(driver.getDriverLicenceImage())) {
            changeLayoutBeforeLoadImage();
        } else {
            changeLayoutAfterLoadImage();
            if ((!(driver.getCar() == null)) && (!TextUtils.isEmpty(driver.getCar().getImage()))) {
                btnNext.setText(submitYourApplicationStr);
            } else {
                btnNext.setText(nextStr);
            }
        }
    }

    @Override
    public void campaignApplySuccess() {
        // Set before showAlertDialog, so dismissing this success alert marks My Campaign as
        // checked and returns to CampaignFragment. The listener stays on alertDialog until another
        // callback replaces it.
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
    public void applyCampaignError(final AppUtils.ApiError responseError) {
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // When the alert closes, any error other than already-applied sends the driver on
                // to the car photo step. The already-applied case stays on this screen.
                if (!String.valueOf(responseError.getErrorCode()).equals(String.valueOf(AppUtils.ALREADY_APPLIED_CAMPAIGN))) {
                    ((HomeActivity) activity).replaceFragmentInRightOutLeft(UploadCarPhotoFragment.newInstance(campaignId, wappingId));
                }
            }
        });
        if(String.valueOf(responseError.getErrorCode()).equals(String.valueOf(AppUtils.ALREADY_APPLIED_CAMPAIGN))) {
            // Replaces the server's detail with the local already-applied message before it is
            // shown.
            responseError.setDetail(youveAlreadyAppliedForThisCampaignStr);
        }
        showAlertDialog(responseError.getDetail());
    }
}
