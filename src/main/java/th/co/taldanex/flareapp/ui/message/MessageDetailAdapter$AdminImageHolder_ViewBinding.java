/*
 * Fills an admin image row's holder with its image view and progress bar, and reads the chat
 * corner radius in pixels from resources. The adapter later uses these for the rounded image load
 * and for hiding the spinner. unbind clears only the two view fields and may be called once; a
 * second call throws.
 */
package th.co.taldanex.flareapp.ui.message;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class MessageDetailAdapter$AdminImageHolder_ViewBinding implements Unbinder {
  private MessageDetailAdapter.AdminImageHolder target;

  public MessageDetailAdapter$AdminImageHolder_ViewBinding(MessageDetailAdapter.AdminImageHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout inflated for this holder, otherwise construction
    // throws.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the current screen density.
    // The adapter passes this value to the rounded-corners transformation.
    target.chatBorderRadius = res.getDimensionPixelSize(R.dimen.layout_chat_border_radius);
  }

  @Override
  public void unbind() {
    MessageDetailAdapter.AdminImageHolder target = this.target;
    // A second unbind finds target already null and throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.progressBar = null;
  }
}
