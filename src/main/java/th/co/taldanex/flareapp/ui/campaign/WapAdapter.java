/*
 * Shows a list of Wrapping images in a RecyclerView, one full-width row per item, each image
 * loaded from its URL by Glide. setList replaces the backing list and redraws every row. The view
 * holder finds its ImageView through ButterKnife.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.data.models.Wrapping;

public class WapAdapter extends RecyclerView.Adapter<WapAdapter.RecyclerViewViewHolder> {

  /**
   * Taken from the parent in onCreateViewHolder, so it is set before any bind and is the context
   * Glide uses there.
   */
  private Context context;
  private ArrayList<Wrapping> list = new ArrayList<>();

  public void setList(ArrayList<Wrapping> list) {
    // Keeps the caller's list itself rather than a copy. The list must not be null, because
    // getItemCount calls size() on it.
    this.list = list;
    notifyDataSetChanged();
  }

  public ArrayList<Wrapping> getList() {
    return list;
  }

  @Override public RecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    return new RecyclerViewViewHolder(inflater.inflate(R.layout.wap_item, parent, false));
  }

  @Override public void onBindViewHolder(RecyclerViewViewHolder holder, int position) {
    if (list != null && list.size() > 0) {
      // Rows are full width and half the screen width tall, whatever the image's own ratio. For
      // example, a 1080-pixel-wide screen gives 540-pixel rows, and fitCenter then scales the
      // image to fit inside that box.
      int rowHeight = ScreenUtils.getScreenWidth()/2;
      LinearLayout.LayoutParams lp =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
      holder.ivWap.setLayoutParams(lp);
      Wrapping image = list.get(position);
      Glide.with(context)
          .load(image.getUrl())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .fitCenter()
          .into(holder.ivWap);
    }
  }

  @Override public int getItemCount() {
    return list.size();
  }

  public static class RecyclerViewViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_wap) ImageView ivWap;

    public RecyclerViewViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
