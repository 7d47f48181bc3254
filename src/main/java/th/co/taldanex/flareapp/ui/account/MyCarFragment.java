/*
 * Shows the car photo kept for the current driver and lets the user replace it with a camera shot
 * or a gallery pick, then uploads it. onCreateView binds the views, injects the presenter and
 * attaches itself, and onActivityCreated starts the fetch, whose result comes back through
 * getCarImageSuccess. The two buttons register this fragment with HomeActivity so the chosen image
 * returns through loadImageUri, which previews it and asks the presenter to upload it.
 * onDestroyView detaches the presenter.
 */
package th.co.taldanex.flareapp.ui.account;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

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

public class MyCarFragment extends BaseDialogFragment  implements MyCarMvpView , ImageSelectorInterface {

    @Inject
    MyCarPresenter presenter;

    @BindView(R.id.btn_choose_existing)
    AppCompatButton btnChooseExisting;
    @BindView(R.id.btn_take_photo)
    AppCompatButton btnTakePhoto;
    @BindView(R.id.iv_car)
    ImageView ivCar;

    @BindString(R.string.my_bike)
    String titleBikeApp;

    @BindString(R.string.my_car)
    String title;

    private View v;

    /**
     * Set to true once a stored image URL arrives, and read by loadImageUri to choose between the
     * change and register analytics events.
     */
    private Boolean hasCar = false;

    public MyCarFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_my_car, container, false);


        // Views are bound before the presenter is injected and attached, so they already exist by
        // the time any presenter callback touches ivCar.
        ButterKnife.bind(this, v);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) activity).getSupportActionBar().setTitle(title);
        ((HomeActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts the network fetch; the image reaches the screen later, through
        // getCarImageSuccess.
        presenter.getCarImage(activity);
        FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.VIEW_CAR_IMAGE);
    }

    @Override
    public void loadImageUri(Uri resultUri) {
        // The picked image is previewed at once, before the upload finishes; thumbnail(0.1f) first
        // shows a tenth-size version while the full one loads.
        Glide.with(getContext())
                .load(resultUri)
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(ivCar);

        // "car_image" is the form field name of the upload part; a null part means the image could
        // not be read, which the else branch reports.
        MultipartBody.Part body = ImageUtils.getMultipartBodyForImage(getContext(), resultUri, "car_image");
        if (body != null) {

            presenter.uploadCarImage(activity, body);

            String eventName = FirebaseUtils.REGISTER_CAR_IMAGE;
            // A stored image was shown earlier, so this upload replaces it rather than registering
            // a first one.
            if(hasCar) {
                eventName = FirebaseUtils.CHANGE_CAR_IMAGE;
            }
            FirebaseUtils.logEvent(activity.getApplicationContext(), eventName);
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
     * Registers this fragment as the receiver of the picked image before the camera flow starts,
     * so loadImageUri gets the result.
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

    @Override
    public void onDestroyView() {
        // presenter is set only by the injection in onCreateView, so the check skips the detach
        // when that never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    /**
     * Called with the URL after a fetch, and with null after a failed upload, in which case the
     * placeholder is drawn and hasCar keeps its value.
     */
    @Override public void getCarImageSuccess(String imageUrl) {
        if(imageUrl == null) {
            displayPlaceholder();
        } else {
            Glide.with(getContext())
                    .load(imageUrl)
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(ivCar);
            hasCar = true;
        }
    }

    /**
     * Also sets the action bar title again, then draws the bundled car placeholder in ivCar.
     */
    private void displayPlaceholder() {
        ((HomeActivity) activity).getSupportActionBar().setTitle(title);
        Glide.with(getContext())
                .load(R.drawable.icon_car_placeholder) // placeholder and empty state
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(ivCar);
    }
}
