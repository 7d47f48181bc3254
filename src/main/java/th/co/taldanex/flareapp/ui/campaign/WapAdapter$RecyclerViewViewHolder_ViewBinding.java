/*
 * Binds the ivWap ImageView of a WapAdapter.RecyclerViewViewHolder through ButterKnife and clears
 * that binding again.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class WapAdapter$RecyclerViewViewHolder_ViewBinding implements Unbinder {
  private WapAdapter.RecyclerViewViewHolder target;

  public WapAdapter$RecyclerViewViewHolder_ViewBinding(WapAdapter.RecyclerViewViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout has no view with id iv_wap or that view is not an ImageView; the
    // quoted string names the field in that error.
    target.ivWap = Utils.findRequiredViewAsType(source, R.id.iv_wap, "field 'ivWap'", ImageView.class);
  }

  @Override
  public void unbind() {
    WapAdapter.RecyclerViewViewHolder target = this.target;
    // unbind may run only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWap = null;
  }
}
