/*
 * Binds CampaignFragment's views and strings from the inflated layout. The constructor looks up
 * each required view by id, casts it to the field's type, loads two strings, and adds a debounced
 * click listener on the my-campaign layout that calls layoutMyCampaignClick. unbind nulls the view
 * fields and that listener, and can run only once.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class CampaignFragment_ViewBinding implements Unbinder {
  private CampaignFragment target;

  private View layoutMyCampaignView;

  @UiThread
  public CampaignFragment_ViewBinding(final CampaignFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.layout_my_campaign, "field 'layoutMyCampaign' and method 'layoutMyCampaignClick'");
    target.layoutMyCampaign = Utils.castView(view, R.id.layout_my_campaign, "field 'layoutMyCampaign'", LinearLayout.class);
    layoutMyCampaignView = view;
    // DebouncingOnClickListener drops taps that arrive too close together, so one tap does not
    // open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.layoutMyCampaignClick();
      }
    });
    target.ivMyCampaignImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivMyCampaignImage'", ImageView.class);
    target.layoutCampaign = Utils.findRequiredViewAsType(source, R.id.layout_campaign, "field 'layoutCampaign'", NestedScrollView.class);
    target.layoutNoCampaign = Utils.findRequiredViewAsType(source, R.id.layout_no_campaign, "field 'layoutNoCampaign'", FrameLayout.class);
    target.layoutOtherCampaign = Utils.findRequiredViewAsType(source, R.id.layout_other_campaign, "field 'layoutOtherCampaign'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_campaign, "field 'recyclerView'", RecyclerView.class);
    target.tvNoCampaign = Utils.findRequiredViewAsType(source, R.id.tv_no_campaign, "field 'tvNoCampaign'", AppCompatTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.campaign);
    target.noCampaignStr = res.getString(R.string.no_campaign);
  }

  @Override
  public void unbind() {
    CampaignFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMyCampaign = null;
    target.ivMyCampaignImage = null;
    target.layoutCampaign = null;
    target.layoutNoCampaign = null;
    target.layoutOtherCampaign = null;
    target.recyclerView = null;
    target.tvNoCampaign = null;

    // The listener is removed through the kept view reference, because the fragment's field was
    // already cleared above.
    layoutMyCampaignView.setOnClickListener(null);
    layoutMyCampaignView = null;

  }
}
