/*
 * Wires UploadLicenseFragment to its layout. The constructor looks up each required view, stores
 * it in the fragment's fields, attaches click listeners that call the fragment's handlers, and
 * loads the fragment's string fields from resources. unbind reverses this once, clearing the
 * fields and removing the listeners.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class UploadLicenseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private UploadLicenseFragment target;

  /**
   * The four clickable views are kept in these fields only so that unbind can remove their
   * listeners.
   */
  private View view7f09007e;

  private View view7f090071;

  private View view7f09006f;

  private View view7f090076;

  public UploadLicenseFragment_ViewBinding(final UploadLicenseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a renamed id
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onButtonTakePhotoClick'");
    target.btnTakePhoto = Utils.castView(view, R.id.btn_take_photo, "field 'btnTakePhoto'", AppCompatButton.class);
    view7f09007e = view;
    // The debouncing listener drops a second click that arrives before the main thread has handled
    // the first, so a quick double tap runs onButtonTakePhotoClick once.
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
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onButtonChangePhotoClick'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", AppCompatButton.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonChangePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onButtonNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextClick();
      }
    });
    // Views without click handlers are looked up and cast in a single step.
    target.layoutGuide = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'layoutGuide'", LinearLayout.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", AppCompatImageView.class);
    target.tvDriverLicense = Utils.findRequiredViewAsType(source, R.id.tv_driver_license, "field 'tvDriverLicense'", AppCompatTextView.class);
    // The strings come from the bound view's context, so they follow its current configuration.
    Resources resources = source.getContext().getResources();
    target.title = resources.getString(R.string.upload_license);
    target.nextStr = resources.getString(R.string.next);
    target.submitYourApplicationStr = resources.getString(R.string.submit_your_application);
    target.yourApplicationWasSubmittedStr = resources.getString(R.string.your_application_was_submitted);
    target.youveAlreadyAppliedForThisCampaignStr = resources.getString(R.string.you_ve_already_applied_for_this_campaign);
    target.noBikedriverLicense = resources.getString(R.string.no_bikedriver_license);
  }

  @Override
  public void unbind() {
    UploadLicenseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTakePhoto = null;
    target.btnChooseExisting = null;
    target.btnChange = null;
    target.btnNext = null;
    target.layoutGuide = null;
    target.ivLicense = null;
    target.tvDriverLicense = null;

    // The listeners are removed so the views no longer hold references back to the fragment.
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
