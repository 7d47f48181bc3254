/*
 * Shows the current month's earning and distance totals in a dialog fragment. onCreateView binds
 * the views, injects the presenter and attaches this fragment as its view. onActivityCreated loads
 * the circle image and asks the presenter for the current month's report. The fragment asks again
 * each time it becomes visible to the user, and logs an analytics event as it does. Reports come
 * back through updateMonthlyReport, which chooses a distance-only layout or an
 * earning-plus-distance layout from the report's earning type.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.data.models.Report;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.DateUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

public class MonthlyEarningAmountFragment extends BaseDialogFragment implements MonthlyEarningAmountMvpView {

    @Inject
    MonthlyEarningAmountPresenter presenter;
    @BindView(R.id.tv_earning)
    AppCompatTextView tvEarning;
    @BindView(R.id.tv_currency)
    AppCompatTextView tvCurrency;
    @BindView(R.id.tv_distance_title)
    AppCompatTextView tvDistanceTitle;
    @BindView(R.id.tv_distance)
    AppCompatTextView tvDistance;
    @BindView(R.id.iv_mileage_circle)
    ImageView ivMileageCircle;

    @Override
    protected void setupDialogTitle() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_monthly_earning_amount, container, false);
        // Views are bound before the presenter is attached, so a report delivered to
        // updateMonthlyReport finds its text fields set.
        ButterKnife.bind(this, v);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Glide.with(activity)
                .load(R.drawable.mileage_circle)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivMileageCircle);

        presenter.getMonthlyTracking(DateUtils.getCurrentMonth());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onCreateView has injected the presenter; the
        // null check skips the request then, and onActivityCreated makes it later.
        if (isVisibleToUser && presenter != null) {
            presenter.getMonthlyTracking(DateUtils.getCurrentMonth());
            FirebaseUtils.logEvent(getActivity().getApplicationContext(), FirebaseUtils.VIEW_MONTH_EARNING);
        }
    }

    @Override
    public void updateMonthlyReport(Report report) {
        // The text fields are null before binding and after unbinding, so a late report is dropped
        // rather than written to missing views.
        if (null == report || null == tvEarning || null == tvCurrency) return;
        // For "flat-rate" or "lot-rate" the main figure is the distance, and the separate distance
        // row is hidden. For any other type the main figure is the earning with the currency code
        // in front, and the distance goes in its own row. The pattern groups thousands and keeps
        // two decimals, so 1234.5 shows as 1,234.50.
        if (report.getEarningType().equals("flat-rate") || report.getEarningType().equals("lot-rate")) {
            tvEarning.setText(AppUtils.formatPrice(report.getTotalDistance(), "#,###,###,##0.00") + " km");
            tvDistanceTitle.setVisibility(View.GONE);
            tvDistance.setVisibility(View.GONE);
        } else {
            tvEarning.setText(AppUtils.formatPrice(report.getTotalEarning(), "#,###,###,##0.00"));
            tvCurrency.setText(report.getCurrencyCode() + " ");
            tvCurrency.setVisibility(View.VISIBLE);
            tvDistance.setText(AppUtils.formatPrice(report.getTotalDistance(), "#,###,###,##0.00") + " km");
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class destroys the view, which cancels the
        // pending request and closes its Realm.
        if (presenter != null) presenter.detachView();
        super.onDestroyView();
    }
}
