/*
 * A RecyclerView adapter that shows each campaign's brand image; tapping a row asks the owning
 * CampaignFragment to open that campaign's detail screen. setList replaces the data, addCampaign
 * appends campaigns whose id is not yet present, and removeCampaign keeps every item with a
 * different id. The Context captured in onCreateViewHolder is the one Glide uses in
 * onBindViewHolder.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.data.models.Campaign;

public class CampaignAdapter extends RecyclerView.Adapter<CampaignAdapter.RecyclerViewViewHolder>{

    private List<Campaign> list = new ArrayList<>();

    private CampaignFragment fragment;

    private Context context;

    public CampaignAdapter(CampaignFragment fragment) {
        this.fragment = fragment;
    }

    public void setList(List<Campaign> list) {
        // Keeps the caller's list itself, not a copy, so addCampaign appends into it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Saved for onBindViewHolder, which RecyclerView calls only on holders created here.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.simple_image_item, parent, false);
        return new RecyclerViewViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerViewViewHolder holder, int position) {
        final Campaign campaign = list.get(position);
        // Shows the placeholder until the image loads; DiskCacheStrategy.ALL caches both the
        // source and the resized image.
        Glide.with(context).load(campaign.getBrandImage())
                .placeholder(R.drawable.chat_pink)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
        // Set again on every bind so a recycled row opens the campaign now bound to it.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.gotoCampaignDetailScreen(campaign.getId(),false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class RecyclerViewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.ivImage)
        ImageView imageView;

        public RecyclerViewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void addCampaign(Campaign campaign){
        // Duplicates are matched by id first; the contains check below then also rejects an equal
        // object.
        for (Campaign item : list) {
            if (item.getId() == campaign.getId()) {
                return;
            }
        }
        if(!list.contains(campaign)) {
            list.add(campaign);
            // The new item is last, so with three items before, position 3 is inserted.
            notifyItemInserted(list.size() - 1);
        }

    }

    public void removeCampaign(Campaign campaign) {
        // Builds a new list, so a list the caller passed to setList no longer sees later
        // additions.
        List<Campaign> items = new ArrayList<>();
        for (Campaign item : list) {
            if (item.getId() != campaign.getId()) {
                items.add(item);
            }
        }

        setList(items);
        notifyDataSetChanged();
    }
}
