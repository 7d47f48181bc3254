/*
 * Shows a list of Wrapping options as a single-choice radio list in a RecyclerView. setList()
 * replaces the backing list and redraws every row. onBindViewHolder() sizes each row and shows the
 * checked or unchecked icon from the remembered clickPosition. On a tap it stores the new
 * position, redraws all rows and emits that position through onItemClick(), so subscribers hear of
 * a choice after the visuals have updated.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.data.models.Wrapping;

public class ChooseYourWrapRadioButtonAdapter extends RecyclerView.Adapter<ChooseYourWrapRadioButtonAdapter.RecyclerViewViewHolder> {

    private ArrayList<Wrapping> list = new ArrayList<>();

    /**
     * A PublishSubject delivers only the taps that occur after a subscriber attaches; earlier taps
     * are not replayed.
     */
    private final PublishSubject<Integer> onItemClick = PublishSubject.create();

    public Observable<Integer> onItemClick() {
        return onItemClick.asObservable();
    }

    private Context context;
    /**
     * Null until the first tap, so at first no row shows as checked.
     */
    private Integer clickPosition;

    public ChooseYourWrapRadioButtonAdapter() {
    }

    /**
     * Keeps the caller's list reference as given and redraws every row.
     */
    public void setList(ArrayList<Wrapping> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        return new RecyclerViewViewHolder(inflater.inflate(R.layout.wap_radio_button_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewViewHolder holder, int position) {
        if(list != null && list.size() > 0){
            // Row height is half the screen width and the row fills the parent's width. For
            // example, a 1080 px wide screen gives 540 px tall rows.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth()/2);
            holder.background.setLayoutParams(params);

            if (clickPosition != null && clickPosition == position) {
                holder.ivRadioButtonChecked.setVisibility(View.VISIBLE);
                holder.ivRadioButtonUnchecked.setVisibility(View.INVISIBLE);
            } else {
                holder.ivRadioButtonChecked.setVisibility(View.INVISIBLE);
                holder.ivRadioButtonUnchecked.setVisibility(View.VISIBLE);
            }

            holder.background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time becomes the selection.
                    // notifyDataSetChanged() then rebinds every row, so the previously checked row
                    // switches back to unchecked.
                    clickPosition = position;
                    notifyDataSetChanged();
                    onItemClick.onNext(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class RecyclerViewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_radio_button_unchecked)
        ImageView ivRadioButtonUnchecked;
        @BindView(R.id.iv_radio_button_checked)
        ImageView ivRadioButtonChecked;
        @BindView(R.id.background)
        FrameLayout background;

        public RecyclerViewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
