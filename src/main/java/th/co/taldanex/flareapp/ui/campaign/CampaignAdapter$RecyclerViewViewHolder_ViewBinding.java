/*
 * Binds a campaign row's layout and image views into the view holder's fields by resource id, and
 * unbind sets them back to null. findRequiredViewAsType fails if a view is missing or has the
 * wrong type, and the message string names the field.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class CampaignAdapter$RecyclerViewViewHolder_ViewBinding implements Unbinder {
  private CampaignAdapter.RecyclerViewViewHolder target;

  public CampaignAdapter$RecyclerViewViewHolder_ViewBinding(
      CampaignAdapter.RecyclerViewViewHolder target, View source) {
    this.target = target;

    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CampaignAdapter.RecyclerViewViewHolder target = this.target;
    // unbind may run only once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItem = null;
    target.imageView = null;
  }
}
