/*
 * Feeds payment rows to a RecyclerView. setList swaps in the items of a fetched PaymentHistories
 * and redraws everything, onCreateViewHolder inflates item_payment_history, and onBindViewHolder
 * fills the date and formatted amount for one position. The list starts empty, so the view shows
 * no rows until setList is called.
 */
package th.co.taldanex.flareapp.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.data.models.PaymentHistories;
import th.co.taldanex.flareapp.data.models.PaymentHistory;
import th.co.taldanex.flareapp.utils.AppUtils;

/**
 * Lists the driver's payments, one row per payment with its date and its amount in its currency.
 */
public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder> {

    private List<PaymentHistory> list = new ArrayList<>();

    public void setList(PaymentHistories paymentHistories) {
        // The adapter keeps whatever list object getItems() returns, and getItemCount and
        // onBindViewHolder read it directly.
        this.list = paymentHistories.getItems();
        // Every row is redrawn because no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public PaymentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_history, parent, false);
        return new PaymentHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentHistoryViewHolder holder, int position) {
        PaymentHistory paymentHistory = list.get(position);
        // The date text is shown as received, without parsing.
        holder.tvDate.setText(paymentHistory.getDate());
        // For example 1234.5 THB shows as "1,234.50 THB".
        holder.tvAmount.setText(AppUtils.formatPrice(paymentHistory.getAmount(), AppUtils.ANNUAL_PATTERN)
                + " " + paymentHistory.getCurrencyCode());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvAmount;

        public PaymentHistoryViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on each bind.
            tvDate = itemView.findViewById(R.id.tv_payment_date);
            tvAmount = itemView.findViewById(R.id.tv_payment_amount);
        }
    }
}
