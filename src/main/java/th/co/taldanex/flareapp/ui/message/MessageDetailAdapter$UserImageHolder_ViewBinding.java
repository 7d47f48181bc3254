/*
 * Fills a user image row's holder with its image view, a small and a large progress bar, and the
 * chat corner radius in pixels. The adapter uses the small bar to show whether the message is
 * online yet. It uses the large one as a loading spinner that is hidden once the image is ready.
 * unbind clears the three view fields once; a repeat call throws.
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

public class MessageDetailAdapter$UserImageHolder_ViewBinding implements Unbinder {
  private MessageDetailAdapter.UserImageHolder target;

  public MessageDetailAdapter$UserImageHolder_ViewBinding(MessageDetailAdapter.UserImageHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // This id is bound only for user image rows; admin image rows have no large progress bar.
    target.progressBarLarge = Utils.findRequiredViewAsType(source, R.id.progress_bar_large, "field 'progressBarLarge'", ProgressBar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The value is read once per holder, and the adapter reuses it on every bind of this row.
    target.chatBorderRadius = res.getDimensionPixelSize(R.dimen.layout_chat_border_radius);
  }

  @Override
  public void unbind() {
    MessageDetailAdapter.UserImageHolder target = this.target;
    // The guard makes a double unbind an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.progressBar = null;
    target.progressBarLarge = null;
  }
}
