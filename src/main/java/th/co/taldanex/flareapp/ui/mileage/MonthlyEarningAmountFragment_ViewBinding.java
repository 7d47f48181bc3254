/*
 * Connects the fragment's five view fields to views in the inflated layout and clears them again.
 * The constructor finds each id in the source view and casts it to the field's declared type.
 * unbind sets the same five fields to null and can succeed only once per binding.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class MonthlyEarningAmountFragment_ViewBinding implements Unbinder {
  private MonthlyEarningAmountFragment target;

  @UiThread
  public MonthlyEarningAmountFragment_ViewBinding(MonthlyEarningAmountFragment target,
      View source) {
    this.target = target;

    // If the layout lacks an id or holds a view of another type, the lookup throws an exception
    // naming the field instead of leaving the field null.
    target.tvEarning = Utils.findRequiredViewAsType(source, R.id.tv_earning, "field 'tvEarning'", AppCompatTextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", AppCompatTextView.class);
    target.tvDistanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_distance_title, "field 'tvDistanceTitle'", AppCompatTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);
    target.ivMileageCircle = Utils.findRequiredViewAsType(source, R.id.iv_mileage_circle, "field 'ivMileageCircle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyEarningAmountFragment target = this.target;
    // The first unbind clears target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads these fields sees null; this is why updateMonthlyReport
    // checks tvEarning and tvCurrency.
    target.tvEarning = null;
    target.tvCurrency = null;
    target.tvDistanceTitle = null;
    target.tvDistance = null;
    target.ivMileageCircle = null;
  }
}
