/*
 * Connects ImageViewFullScreenActivity to its layout. It fills ivThumbnail and makes the exit
 * button call onBackPressed through a debouncing click listener. The one-argument constructor
 * binds against the window's decor view. Calling unbind clears the image field and detaches the
 * listener, and it may run only once.
 */
package th.co.taldanex.flareapp.ui.message;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class ImageViewFullScreenActivity_ViewBinding implements Unbinder {
  private ImageViewFullScreenActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View btnExitImageThumbnail;

  @UiThread
  public ImageViewFullScreenActivity_ViewBinding(ImageViewFullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewFullScreenActivity_ViewBinding(final ImageViewFullScreenActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_image_thumbnail_fullscreen, "field 'ivThumbnail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_exit_image_thumbnail, "method 'onBackPressed'");
    btnExitImageThumbnail = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap calls onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    ImageViewFullScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;

    btnExitImageThumbnail.setOnClickListener(null);
    btnExitImageThumbnail = null;
  }
}
