/*
 * Connects DriverLicenseFragment's fields to views in an inflated layout, routes four button
 * clicks to the fragment's handler methods, and later releases all of it. The constructor looks up
 * each view by id in source, stores it on the target, attaches the click listeners, and loads
 * three strings from the source context's resources. unbind reverses the view and listener part.
 * The constructor must run after the layout exists and before the fragment reads these fields, and
 * unbind may run at most once.
 */
package th.co.taldanex.flareapp.ui.account;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

/**
 * Keeps the fragment and its clickable views between binding and release, and exposes the release
 * through ButterKnife's Unbinder interface.
 */
public class DriverLicenseFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private DriverLicenseFragment target;

    /**
     * Only the four views that get click listeners are kept here, so unbind can detach those
     * listeners; the other views are reached only through the target's fields.
     */
    private View view7f09007e;
    private View view7f090071;
    private View view7f09007d;
    private View view7f090070;

    /**
     * findRequiredView and castView throw an exception naming the quoted field and method when an
     * id is missing from source or the view has another type, so a layout change fails at bind
     * time rather than as a later null.
     */
    public DriverLicenseFragment_ViewBinding(final DriverLicenseFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onButtonTakePhotoClick'");
        target.btnTakePhoto = Utils.castView(view, R.id.btn_take_photo, "field 'btnTakePhoto'", AppCompatButton.class);
        view7f09007e = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive before it re-enables, so
        // a fast double tap calls the handler once; the anonymous listener holds the target, which
        // is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonTakePhotoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_choose_existing, "field 'btnChooseExisting' and method 'onButtonChooseExistingClick'");
        target.btnChooseExisting = Utils.castView(view, R.id.btn_choose_existing, "field 'btnChooseExisting'", AppCompatButton.class);
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonChooseExistingClick();
            }
        });
        // These views have no listener, so they are found and cast in one step and are not kept in
        // this binding.
        target.ivDriverLicense = Utils.findRequiredViewAsType(source, R.id.iv_driver_license, "field 'ivDriverLicense'", ImageView.class);
        target.tvDriverLicense = Utils.findRequiredViewAsType(source, R.id.tv_driver_license, "field 'tvDriverLicense'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_take_biketaxi_photo, "field 'btnTakeBiketaxiPhoto' and method 'onButtonTakeBiketaxiPhotoClick'");
        target.btnTakeBiketaxiPhoto = Utils.castView(view, R.id.btn_take_biketaxi_photo, "field 'btnTakeBiketaxiPhoto'", AppCompatButton.class);
        view7f09007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonTakeBiketaxiPhotoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_choose_biketaxi_existing, "field 'btnChooseBiketaxiExisting' and method 'onButtonChooseBiketaxiExistingClick'");
        target.btnChooseBiketaxiExisting = Utils.castView(view, R.id.btn_choose_biketaxi_existing, "field 'btnChooseBiketaxiExisting'", AppCompatButton.class);
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonChooseBiketaxiExistingClick();
            }
        });
        target.ivBiketaxiLicense = Utils.findRequiredViewAsType(source, R.id.iv_biketaxi_license, "field 'ivBiketaxiLicense'", ImageView.class);
        target.linearLicenseGuide = Utils.findRequiredViewAsType(source, R.id.linear_license_guide, "field 'linearLicenseGuide'", LinearLayout.class);
        target.linearLicense = Utils.findRequiredViewAsType(source, R.id.linear_license, "field 'linearLicense'", LinearLayout.class);
        target.frameBiketaxiLicense = Utils.findRequiredViewAsType(source, R.id.frame_biketaxi_license, "field 'frameBiketaxiLicense'", FrameLayout.class);
        target.linearBiketaxiLicenseGuide = Utils.findRequiredViewAsType(source, R.id.linear_biketaxi_license_guide, "field 'linearBiketaxiLicenseGuide'", LinearLayout.class);
        target.linearBiketaxiLicense = Utils.findRequiredViewAsType(source, R.id.linear_biketaxi_license, "field 'linearBiketaxiLicense'", LinearLayout.class);

        // The strings are resolved once, from the context of source; unbind does not clear these
        // three fields.
        final Resources resources = source.getContext().getResources();
        target.title = resources.getString(R.string.driver_license);
        target.titleBikeApp = resources.getString(R.string.driver_license_bike);
        target.noBikedriverLicense = resources.getString(R.string.no_bikedriver_license);
    }

    @Override
    public void unbind() {
        DriverLicenseFragment target = this.target;
        // A second call fails here because the first one nulls target; the local copy keeps the
        // fragment reachable for the clearing below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the fragment outlive its view hierarchy without
        // holding on to it.
        target.btnTakePhoto = null;
        target.btnChooseExisting = null;
        target.ivDriverLicense = null;
        target.tvDriverLicense = null;
        target.btnTakeBiketaxiPhoto = null;
        target.btnChooseBiketaxiExisting = null;
        target.ivBiketaxiLicense = null;
        target.linearLicenseGuide = null;
        target.linearLicense = null;
        target.frameBiketaxiLicense = null;
        target.linearBiketaxiLicenseGuide = null;
        target.linearBiketaxiLicense = null;

        // Removing each listener breaks the link from the view to the anonymous listener and
        // through it to the fragment; the field is then nulled so this binding holds no views.
        view7f09007e.setOnClickListener(null);
        view7f09007e = null;
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
        view7f090070.setOnClickListener(null);
        view7f090070 = null;
    }
}
