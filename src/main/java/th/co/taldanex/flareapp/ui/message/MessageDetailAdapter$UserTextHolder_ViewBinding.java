/*
 * Binds a user text row's message view, its progress bar and its time view into the holder. The
 * adapter toggles the progress bar on the message's online flag. unbind clears all three view
 * fields and throws if it runs a second time.
 */
package th.co.taldanex.flareapp.ui.message;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class MessageDetailAdapter$UserTextHolder_ViewBinding implements Unbinder {
  private MessageDetailAdapter.UserTextHolder target;

  public MessageDetailAdapter$UserTextHolder_ViewBinding(MessageDetailAdapter.UserTextHolder target,
      View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", AppCompatTextView.class);
    // Unlike admin text rows, user rows carry a progress bar. The adapter shows it while the
    // message is not online.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailAdapter.UserTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here is what lets the check above detect a repeated unbind.
    this.target = null;

    target.tvMessage = null;
    target.progressBar = null;
    target.tvTime = null;
  }
}
