/*
 * Binds UploadCarPhotoFragment's views, click handlers and resources from its inflated layout, and
 * undoes the view parts in unbind(). The constructor finds each required view by id, failing when
 * one is absent or of the wrong type. It attaches debouncing listeners that forward clicks to the
 * fragment's four button handlers, then loads one drawable and four strings from the source view's
 * context. Each clickable view is also kept in its own field so that unbind() can remove its
 * listener after clearing the fragment's fields.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class UploadCarPhotoFragment_ViewBinding implements Unbinder {
  private UploadCarPhotoFragment target;

  /**
   * Held only so that unbind() can detach the take-photo listener; the next three fields do the
   * same for choose-existing, change and submit.
   */
  private View view2131296382;

  private View view2131296369;

  private View view2131296367;

  private View view2131296380;

  public UploadCarPhotoFragment_ViewBinding(final UploadCarPhotoFragment target, View source) {
    this.target = target;

    // Reused for each button: the view is found as a plain View, cast into the fragment's
    // AppCompatButton field, stored, and then given a listener.
    View view;
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", AppCompatImageView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onButtonTakePhotoClick'");
    target.btnTakePhoto = Utils.castView(view, R.id.btn_take_photo, "field 'btnTakePhoto'", AppCompatButton.class);
    view2131296382 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // re-enabled on the main thread, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_existing, "field 'btnChooseExisting' and method 'onButtonChooseExistingClick'");
    target.btnChooseExisting = Utils.castView(view, R.id.btn_choose_existing, "field 'btnChooseExisting'", AppCompatButton.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonChooseExistingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onButtonChangePhotoClick'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", AppCompatButton.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonChangePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_your_application, "field 'btnSubmitYourApplication' and method 'onButtonSubmitYourApplicationClick'");
    target.btnSubmitYourApplication = Utils.castView(view, R.id.btn_submit_your_application, "field 'btnSubmitYourApplication'", AppCompatButton.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSubmitYourApplicationClick();
      }
    });

    // Resources are taken from the inflated view's context, so the localized strings and the
    // drawable match the layout's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.iconBikePlaceholder = ContextCompat.getDrawable(context, R.drawable.icon_bike_placeholder);
    target.title = res.getString(R.string.upload_car_photo);
    target.yourApplicationWasSubmittedStr = res.getString(R.string.your_application_was_submitted);
    target.youveAlreadyAppliedForThisCampaignStr = res.getString(R.string.you_ve_already_applied_for_this_campaign);
    target.photoShouldClearlyShowYourBikeFromTheSide = res.getString(R.string.photo_should_clearly_show_your_bike_from_the_side);
  }

  @Override
  public void unbind() {
    UploadCarPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any second unbind() call fails at the check above.
    this.target = null;

    target.ivCar = null;
    target.tvGuide = null;
    target.btnTakePhoto = null;
    target.btnChooseExisting = null;
    target.btnChange = null;
    target.btnSubmitYourApplication = null;

    // Removing the listeners drops the anonymous listener objects, which hold the fragment, so the
    // buttons no longer keep it reachable.
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
