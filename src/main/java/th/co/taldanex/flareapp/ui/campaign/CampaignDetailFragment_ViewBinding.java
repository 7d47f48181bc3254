/*
 * Binds a CampaignDetailFragment to its inflated layout. The constructor finds each required
 * widget in the source view and stores it in the fragment's fields. It routes apply button clicks
 * to onButtonApplyClick and fills the fragment's string fields from resources. unbind reverses
 * this by clearing the widget fields and the click listener, and it may be called only once.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class CampaignDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private CampaignDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View btnApplyView;

  @UiThread
  public CampaignDetailFragment_ViewBinding(final CampaignDetailFragment target, View source) {
    this.target = target;

    View view;
    // A required view that is missing, or has the wrong type, makes the lookup throw instead of
    // leaving a null field.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", AppCompatTextView.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'amountLayout'", LinearLayout.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    // The button is found as a plain View and cast separately, because the same instance is also
    // stored in btnApplyView.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onButtonApplyClick'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", AppCompatButton.class);
    btnApplyView = view;
    // A debouncing listener ignores a tap that arrives while a previous tap is still pending, so
    // rapid taps collapse into one onButtonApplyClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonApplyClick();
      }
    });

    // Strings are resolved through the layout's own context, so they follow that context's locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.campaign);
    target.cancelStr = res.getString(R.string.cancel);
    target.applyStr = res.getString(R.string.apply);
    target.youCanOnlyApplyForACampaignAtATimeStr = res.getString(R.string.you_can_only_apply_for_01_campaign_at_a_time);
    target.youHaveBeenApprovedToJoinThisCampaign = res.getString(R.string.you_have_been_approved_to_join_this_campaign);
    target.earnUpto = res.getString(R.string.earn_upto);
    target.earn = res.getString(R.string.earn);
    target.earnAmount = res.getString(R.string.earn_amount);
    target.thb = res.getString(R.string.thb);
    target.km = res.getString(R.string.km);
    target.month = res.getString(R.string.month);
    target.youveAlreadyAppliedForThisCampaignStr = res.getString(R.string.you_ve_already_applied_for_this_campaign);
    target.pleaseUploadYourDriverLicense = res.getString(R.string.please_upload_your_driving_license);
    target.yourApplicationWasSubmittedStr = res.getString(R.string.your_application_was_submitted);
  }

  @Override
  public void unbind() {
    CampaignDetailFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.ivLogo = null;
    target.tvDescription = null;
    target.tvArea = null;
    target.amountLayout = null;
    target.tvAmountTitle = null;
    target.tvAmount = null;
    target.btnApply = null;

    // Removing the listener leaves the old view holding no reference back to the fragment.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
