/*
 * Binds MileageFragment's fields when constructed: the pager is looked up in the given view, and
 * seven strings are read from the resources of that view's context. unbind clears only the pager
 * and the stored target, and a second call throws.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class MileageFragment_ViewBinding implements Unbinder {
  private MileageFragment target;

  @UiThread
  public MileageFragment_ViewBinding(MileageFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with id view_pager or that view is not a ViewPager, so a
    // renamed id fails at bind time rather than later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.mileage);
    target.todayStr = res.getString(R.string.today);
    target.thisMonthStr = res.getString(R.string.this_month);
    target.pleaseApplyToACampaignFirstToStartDrivingStr = res.getString(R.string.please_apply_to_a_campaign_first_to_start_driving);
    target.incompatibilityOfClientAppType = res.getString(R.string.incompatibility_of_client_app_type);
    target.waitForOurApprovalToStartDriving = res.getString(R.string.wait_for_our_approval_to_start_driving);
    target.pleaseWaitUntilYourCarIsWrapped = res.getString(R.string.please_wait_until_your_car_is_wrapped);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the view field is what makes a repeated unbind reach the exception
    // above.
    this.target = null;

    target.viewPager = null;
  }
}
