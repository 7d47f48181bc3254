/*
 * Binds MessageFragment's RecyclerView and its three strings from the inflated view; the
 * constructor throws if rv_message is missing or has another type. unbind clears only the
 * RecyclerView field, leaves the strings in place and throws when called a second time.
 */
package th.co.taldanex.flareapp.ui.message;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    // The strings are resolved once here from the resources of the view's context.
    Resources res = source.getContext().getResources();
    target.title = res.getString(R.string.message);
    target.adminStr = res.getString(R.string.admin);
    target.welcomeMessage = res.getString(R.string.welcome_to_flare_how_can_i_help_you);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
  }
}
