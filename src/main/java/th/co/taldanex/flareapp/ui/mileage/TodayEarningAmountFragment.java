/*
 * A dialog fragment that shows today's earning, or today's distance for some earning types, inside
 * a circle image. onCreateView binds the views, then injects and attaches the presenter. The
 * report is requested when the activity is created and again each time the fragment becomes
 * visible, and the presenter calls back into updateDailyReport. onDestroyView detaches the
 * presenter, which cancels any pending request.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class TodayEarningAmountFragment extends BaseDialogFragment implements TodayEarningAmountMvpView {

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

    @Inject
    TodayEarningAmountPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_today_earning_amount, container, false);

        // Binding must come before anything touches the view fields, since updateDailyReport reads
        // them.
        ButterKnife.bind(this, view);

        // Injection fills presenter, so it has to run before attachView on the next line, which
        // would otherwise fail on a null presenter.
        getActivityComponent().inject(this);

        presenter.attachView(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Glide loads the circle drawable into the image and caches it on disk in both source and
        // transformed forms.
        Glide.with(activity)
                .load(R.drawable.mileage_circle)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivMileageCircle);
        // The current date string is passed through the presenter unchanged to the data layer's
        // daily tracking request.
        presenter.getDailyTracking(DateUtils.getCurrentDate());
        tvEarning.setSelected(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            // A pager can report visibility before onCreateView has injected the presenter, so
            // this check skips both the refresh and the analytics event in that case.
            if (presenter != null) {
                presenter.getDailyTracking(DateUtils.getCurrentDate());
                FirebaseUtils.logEvent(this.getActivity().getApplicationContext(), FirebaseUtils.VIEW_TODAY_EARNING);
            }
        }
    }

    @Override
    protected void setupDialogTitle() {

    }

    @Override
    public void updateDailyReport(Report report) {
        // A null report, or a call that arrives after the views are cleared, leaves the screen as
        // it is.
        if (report != null && tvEarning != null && tvCurrency != null) {
            // For "flat-rate" and "lot-rate" the large figure is the total distance with a " km"
            // suffix, and the separate distance row is hidden. Any other type shows the total
            // earning, a visible currency code followed by a space, and the distance row. The
            // pattern groups thousands and keeps two decimals, so under DecimalFormat rules a
            // distance of 1234.5 reads "1,234.50 km".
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
    }

    @Override
    public void onDestroyView() {
        // Detaching before super closes the presenter's Realm and cancels any pending fetch, so no
        // callback reaches a destroyed view.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
