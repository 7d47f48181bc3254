/*
 * Binds the message text view and the time text view of an admin text row into its holder. unbind
 * clears both fields and throws if it is called again after bindings were cleared.
 */
package th.co.taldanex.flareapp.ui.message;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class MessageDetailAdapter$AdminTextHolder_ViewBinding implements Unbinder {
  private MessageDetailAdapter.AdminTextHolder target;

  public MessageDetailAdapter$AdminTextHolder_ViewBinding(MessageDetailAdapter.AdminTextHolder target,
      View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", AppCompatTextView.class);
    // The time view is shown or hidden by the adapter's focus and click listeners on the message
    // text.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailAdapter.AdminTextHolder target = this.target;
    // Clearing target first makes any later unbind call hit the guard above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvTime = null;
  }
}
