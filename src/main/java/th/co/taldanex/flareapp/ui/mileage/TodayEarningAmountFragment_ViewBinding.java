/*
 * Finds the four text views and the circle image in the fragment's root view by id and assigns
 * them to its fields. Binding fails at once if any id is missing or its view has the wrong type.
 * unbind() nulls those five fields and may run only once.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class TodayEarningAmountFragment_ViewBinding implements Unbinder {
  private TodayEarningAmountFragment target;

  public TodayEarningAmountFragment_ViewBinding(TodayEarningAmountFragment target, View source) {
    this.target = target;

    target.tvEarning = Utils.findRequiredViewAsType(source, R.id.tv_earning, "field 'tvEarning'", AppCompatTextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", AppCompatTextView.class);
    target.tvDistanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_distance_title, "field 'tvDistanceTitle'", AppCompatTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);
    target.ivMileageCircle = Utils.findRequiredViewAsType(source, R.id.iv_mileage_circle, "field 'ivMileageCircle'", ImageView.class);
  }

  @Override
  public void unbind() {
    TodayEarningAmountFragment target = this.target;
    // The first call clears target, so a second call fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEarning = null;
    target.tvCurrency = null;
    target.tvDistanceTitle = null;
    target.tvDistance = null;
    target.ivMileageCircle = null;
  }
}
