/*
 * Wires the three views of one wrap-option row into a
 * ChooseYourWrapRadioButtonAdapter.RecyclerViewViewHolder and later clears them. The constructor
 * looks up each id inside the row's source view and fails if a view is missing or has the wrong
 * type. unbind() nulls the same fields and can succeed only once.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class ChooseYourWrapRadioButtonAdapter$RecyclerViewViewHolder_ViewBinding implements Unbinder {
  private ChooseYourWrapRadioButtonAdapter.RecyclerViewViewHolder target;

  public ChooseYourWrapRadioButtonAdapter$RecyclerViewViewHolder_ViewBinding(ChooseYourWrapRadioButtonAdapter.RecyclerViewViewHolder target,
      View source) {
    this.target = target;

    target.ivRadioButtonUnchecked = Utils.findRequiredViewAsType(source, R.id.iv_radio_button_unchecked, "field 'ivRadioButtonUnchecked'", ImageView.class);
    target.ivRadioButtonChecked = Utils.findRequiredViewAsType(source, R.id.iv_radio_button_checked, "field 'ivRadioButtonChecked'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChooseYourWrapRadioButtonAdapter.RecyclerViewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind() call hits the check above and
    // throws.
    this.target = null;

    target.ivRadioButtonUnchecked = null;
    target.ivRadioButtonChecked = null;
    target.background = null;
  }
}
