/*
 * Lets the driver view and upload a photo of a driver license; a second bike-taxi license slot in
 * the same layout is hidden at creation. On start, the fragment puts a placeholder in both image
 * views and asks the presenter for the driver record, and getDriverSuccess then shows the stored
 * license image and records which licenses already exist. Each take-photo or choose-existing
 * button notes which slot is being filled and registers the fragment with HomeActivity, which
 * later calls loadImageUri with the chosen image. loadImageUri previews that image, packs it as a
 * multipart part and uploads it, logging a register or a change event depending on whether a
 * license was already stored.
 */
package th.co.taldanex.flareapp.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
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

public class DriverLicenseFragment extends BaseDialogFragment implements DriverLicenseMvpView, ImageSelectorInterface {

    @Inject
    DriverLicensePresenter presenter;

    @BindView( R.id.btn_take_photo )
    AppCompatButton btnTakePhoto;

    @BindView( R.id.btn_take_biketaxi_photo )
    AppCompatButton btnTakeBiketaxiPhoto;

    @BindView( R.id.btn_choose_existing )
    AppCompatButton btnChooseExisting;

    @BindView( R.id.btn_choose_biketaxi_existing )
    AppCompatButton btnChooseBiketaxiExisting;

    @BindView( R.id.iv_driver_license )
    ImageView ivDriverLicense;

    @BindView( R.id.iv_biketaxi_license )
    ImageView ivBiketaxiLicense;

    @BindView(R.id.tv_driver_license)
    AppCompatTextView tvDriverLicense;

    @BindView(R.id.linear_biketaxi_license_guide)
    LinearLayout linearBiketaxiLicenseGuide;

    @BindView(R.id.frame_biketaxi_license)
    FrameLayout frameBiketaxiLicense;

    @BindView(R.id.linear_biketaxi_license)
    LinearLayout linearBiketaxiLicense;

    @BindView(R.id.linear_license)
    LinearLayout linearLicense;

    @BindView(R.id.linear_license_guide)
    LinearLayout linearLicenseGuide;

    @BindString( R.string.driver_license ) String title;
    @BindString( R.string.driver_license_bike ) String titleBikeApp;
    @BindString( R.string.no_bikedriver_license ) String noBikedriverLicense;

    /**
     * Both flags start false and are only set in getDriverSuccess; loadImageUri uses them to
     * choose between the register and change event names.
     */
    private Boolean hasDriverLicence = false;
    private Boolean hasBiketaxiLicence = false;

    /**
     * Set by the four image buttons before an image is requested. loadImageUri reads it to pick
     * the image view, the form field name and the upload call, so one of the buttons must run
     * before an image arrives.
     */
    private Boolean isUploadingBiketaxiLicense;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_license, container, false);
        ButterKnife.bind( this, view );
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The third LayoutParams argument, 2, is the layout weight; the container fills its parent
        // in both directions.
        linearLicense.setOrientation(LinearLayout.VERTICAL);
        linearLicense.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                2));

        // set width of button
        ViewGroup.LayoutParams params = btnTakePhoto.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        btnTakePhoto.setLayoutParams(params);

        // The choose-existing button is widened the same way; the bike-taxi buttons keep their
        // layout widths.
        ViewGroup.LayoutParams params2 = btnChooseExisting.getLayoutParams();
        params2.width = LinearLayout.LayoutParams.MATCH_PARENT;
        btnChooseExisting.setLayoutParams(params2);

        // The frame, guide and container of the bike-taxi slot are hidden at creation, while their
        // buttons stay bound.
        frameBiketaxiLicense.setVisibility(View.GONE);
        linearBiketaxiLicenseGuide.setVisibility(View.GONE);
        linearBiketaxiLicense.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getSupportActionBar can return null when the activity has no action bar, so the title
        // and up arrow are only set when one exists.
        ActionBar actionBar = ( (HomeActivity) activity ).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // thumbnail(0.1f) first shows a copy at a tenth of full size while the full image loads;
        // both slots start with the same placeholder.
        Glide.with( getContext() )
                .load( R.drawable.plateholder_upload_license )
                .thumbnail( 0.1f )
                .diskCacheStrategy( DiskCacheStrategy.ALL )
                .fitCenter()
                .into(ivDriverLicense);

        Glide.with( getContext() )
                .load( R.drawable.plateholder_upload_license )
                .thumbnail( 0.1f )
                .diskCacheStrategy( DiskCacheStrategy.ALL )
                .fitCenter()
                .into(ivBiketaxiLicense);


        // The stored record arrives through getDriverSuccess, which can replace the placeholder.
        presenter.getDriverLicense(activity);

        FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.VIEW_DRIVER_LICENSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void setupDialogTitle() {
        // The progress and alert dialogs are titled with the license screen's title.
        progressDialog.setTitle( title );
        alertDialog.setTitle( title );
    }

    @OnClick( R.id.btn_take_photo )
    public void onButtonTakePhotoClick() {
        // false routes the next image to the driver license slot; the flag is set before the
        // camera starts because loadImageUri reads it when the image returns.
        isUploadingBiketaxiLicense = false;
        ( (HomeActivity) activity ).setImageSelectorInterface( this );
        ( (HomeActivity) activity ).usingCamera(1,1);
    }

    @OnClick( R.id.btn_choose_existing )
    public void onButtonChooseExistingClick() {
        isUploadingBiketaxiLicense = false;
        ( (HomeActivity) activity ).setImageSelectorInterface( this );
        ( (HomeActivity) activity ).usingGalleryFragment(1,1);
    }

    @OnClick( R.id.btn_take_biketaxi_photo )
    public void onButtonTakeBiketaxiPhotoClick() {
        // true routes the next image to the bike-taxi slot, field name and upload call.
        isUploadingBiketaxiLicense = true;
        ( (HomeActivity) activity ).setImageSelectorInterface( this );
        ( (HomeActivity) activity ).usingCamera(1,1);
    }

    @OnClick( R.id.btn_choose_biketaxi_existing )
    public void onButtonChooseBiketaxiExistingClick() {
        isUploadingBiketaxiLicense = true;
        ( (HomeActivity) activity ).setImageSelectorInterface( this );
        ( (HomeActivity) activity ).usingGalleryFragment(1,1);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is destroyed, which also closes what the
        // presenter holds; the null check covers a view destroyed before injection ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void getDriverSuccess(Driver driver) {
        // TextUtils.isEmpty treats null and "" alike, so with no stored image the placeholder and
        // the guide stay and hasDriverLicence stays false.
        if (!TextUtils.isEmpty(driver.getDriverLicenceImage())) {
            Glide.with( getContext() )
                    .load( driver.getDriverLicenceImage() )
                    .thumbnail( 0.1f )
                    .diskCacheStrategy( DiskCacheStrategy.ALL )
                    .fitCenter()
                    .into(ivDriverLicense);

            linearLicenseGuide.setVisibility(View.GONE);
            // With the flag set, a later upload logs the change event instead of the register
            // event.
            hasDriverLicence = true;
        }
        // The same for the bike-taxi license, also after its upload is stored.
        if (!TextUtils.isEmpty(driver.getBiketaxiLicenceImage())) {
            hasBiketaxiLicence = true;
        }

    }

    @Override
    public void loadImageUri(Uri imageUri) {
        // Example: after onButtonTakeBiketaxiPhotoClick the flag is true, so the preview goes to
        // ivBiketaxiLicense, the part is named "biketaxi_licence_image" and
        // uploadBiketaxiLicenseImage is called.
        ImageView imageView = isUploadingBiketaxiLicense ? ivBiketaxiLicense : ivDriverLicense;
        Glide.with( getContext() )
                .load( imageUri )
                .thumbnail( 0.1f )
                .diskCacheStrategy( DiskCacheStrategy.ALL )
                .fitCenter()
                .into(imageView);

        String fieldName = isUploadingBiketaxiLicense ? "biketaxi_licence_image" : "licence_image";
        MultipartBody.Part body = ImageUtils.getMultipartBodyForImage( getContext(), imageUri, fieldName );
        // A null part means the image could not be packed: nothing is uploaded or logged and an
        // error is shown, although the preview loaded above remains.
        if ( null != body ) {
            String logActionName;
            if (isUploadingBiketaxiLicense) {
                presenter.uploadBiketaxiLicenseImage( activity, body );
                // For example, with no bike-taxi image stored, hasBiketaxiLicence is false and
                // REGISTER_BIKETAXI_LICENSE is logged.
                logActionName = hasBiketaxiLicence ? FirebaseUtils.CHANGE_BIKETAXI_LICENSE : FirebaseUtils.REGISTER_BIKETAXI_LICENSE;
            } else {
                presenter.uploadDriverLicenseImage( activity, body );
                logActionName = hasDriverLicence ? FirebaseUtils.CHANGE_DRIVER_LICENSE : FirebaseUtils.REGISTER_DRIVER_LICENSE;
            }
            FirebaseUtils.logEvent(activity.getApplicationContext(), logActionName);
        } else {
            AppUtils.showErrorMessage( activity, getString( R.string.cannot_retrieve_cropped_image ) );
        }
    }

}
