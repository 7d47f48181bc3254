/*
 * Shows one image full screen with the status bar hidden. The image address comes from the
 * "imageUrl" extra of the starting intent, and Glide loads it with its ALL disk cache strategy.
 * The exit button and the back key both just finish the activity.
 */
package th.co.taldanex.flareapp.ui.message;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.ui.base.BaseActivity;

public class ImageViewFullScreenActivity extends BaseActivity {
  private static final String IMAGE_URL = "imageUrl";

  @BindView(R.id.iv_image_thumbnail_fullscreen)
  ImageView ivThumbnail;

  private String imageUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Hides the status bar before the layout is set.
    BarUtils.setStatusBarVisibility(this, false);
    setContentView(R.layout.activity_image_view_full_screen);
    ButterKnife.bind(this);

    Bundle bundle = getIntent().getExtras();
    // Without extras no image is loaded and the view stays empty.
    if (bundle != null) {
      this.imageUrl = bundle.getString(IMAGE_URL);

      Glide.with(this).load(imageUrl)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(ivThumbnail);
    }
  }

  @Override
  @OnClick(R.id.btn_exit_image_thumbnail)
  public void onBackPressed() {
    finish();
  }
}
