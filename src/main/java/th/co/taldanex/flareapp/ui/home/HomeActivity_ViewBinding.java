/*
 * Binds HomeActivity's bottom tab bar, toolbar and notification text to views in its layout,
 * attaches click handlers to the four tab containers, and loads the active and inactive colors and
 * icons the activity swaps between tabs. Binding runs entirely in the constructor, so the layout
 * must already be inflated. unbind() must be called only once: it nulls the activity's view fields
 * and detaches the tab listeners, and a second call throws IllegalStateException. The colors and
 * drawables are loaded once at bind time and are left in place by unbind.
 */
package th.co.taldanex.flareapp.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * These four fields hold the tab click targets only so that unbind can later detach their
   * listeners.
   */
  private View view2131296602;

  private View view2131296597;

  private View view2131296601;

  private View view2131296594;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the root of the whole window, so setContentView must have run before this
    // constructor, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException that names the quoted field if the id is absent
    // from source or the view is not of the requested class, so a layout change fails fast here
    // rather than as a later null dereference.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", FrameLayout.class);
    target.tvTabMileage = Utils.findRequiredViewAsType(source, R.id.tv_tab_mileage, "field 'tvTabMileage'", AppCompatTextView.class);
    target.tvTabCampaign = Utils.findRequiredViewAsType(source, R.id.tv_tab_campaign, "field 'tvTabCampaign'", AppCompatTextView.class);
    target.tvTabMessage = Utils.findRequiredViewAsType(source, R.id.tv_tab_message, "field 'tvTabMessage'", AppCompatTextView.class);
    target.tvTabAccount = Utils.findRequiredViewAsType(source, R.id.tv_tab_account, "field 'tvTabAccount'", AppCompatTextView.class);
    target.ivTabMileage = Utils.findRequiredViewAsType(source, R.id.iv_tab_mileage, "field 'ivTabMileage'", ImageView.class);
    target.ivTabCampaign = Utils.findRequiredViewAsType(source, R.id.iv_tab_campaign, "field 'ivTabCampaign'", ImageView.class);
    target.ivTabMessage = Utils.findRequiredViewAsType(source, R.id.iv_tab_message, "field 'ivTabMessage'", ImageView.class);
    target.ivTabAccount = Utils.findRequiredViewAsType(source, R.id.iv_tab_account, "field 'ivTabAccount'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBuggerNotification = Utils.findRequiredViewAsType(source, R.id.txt_bugger_notification, "field 'tvBuggerNotification'", AppCompatTextView.class);
    // The click targets are the layout_* containers, not the tab text and icon views bound above;
    // each handler calls the activity's method without passing the clicked view.
    view = Utils.findRequiredView(source, R.id.layout_mileage, "method 'onTabMileageClick'");
    view2131296602 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so rapid taps do not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabMileageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_campaign, "method 'onTabCampaignClick'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabCampaignClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message, "method 'onTabMessageClick'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account, "method 'onTabAccountClick'");
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabAccountClick();
      }
    });
    // Resources resolve through the source view's context; with the one-argument constructor that
    // is the activity window's context.
    Context context = source.getContext();
    target.textColorInactive = ContextCompat.getColor(context, R.color.text_color);
    target.textColorActive = ContextCompat.getColor(context, R.color.colorPrimary);
    target.tabAccountImageInactive = ContextCompat.getDrawable(context, R.drawable.ic_tab_account_inactive);
    target.tabCampaignImageInactive = ContextCompat.getDrawable(context, R.drawable.ic_tab_campaign_inactive);
    target.tabMessageImageInactive = ContextCompat.getDrawable(context, R.drawable.ic_tab_message_inactive);
    target.tabMileageImageInactive = ContextCompat.getDrawable(context, R.drawable.ic_tab_mileage_inactive);
    target.tabAccountImageActive = ContextCompat.getDrawable(context, R.drawable.ic_tab_account_active);
    target.tabCampaignImageActive = ContextCompat.getDrawable(context, R.drawable.ic_tab_campaign_active);
    target.tabMessageImageActive = ContextCompat.getDrawable(context, R.drawable.ic_tab_message_active);
    target.tabMileageImageActive = ContextCompat.getDrawable(context, R.drawable.ic_tab_mileage_active);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Reading and checking target first makes a repeated unbind fail loudly instead of throwing
    // NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.tvTabMileage = null;
    target.tvTabCampaign = null;
    target.tvTabMessage = null;
    target.tvTabAccount = null;
    target.ivTabMileage = null;
    target.ivTabCampaign = null;
    target.ivTabMessage = null;
    target.ivTabAccount = null;
    target.toolbar = null;
    target.tvBuggerNotification = null;

    // Each anonymous listener captures the activity, so removing it drops the view's reference
    // back to the activity.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
