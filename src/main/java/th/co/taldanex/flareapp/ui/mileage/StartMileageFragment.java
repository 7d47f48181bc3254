/*
 * Shows the start and done controls for mileage tracking, with today's distance, in a dialog
 * fragment. After the activity is created, it shows the start layout unless LocationService
 * reports that it is running; in that case it switches to the done layout, with a rotating image.
 * It also asks the presenter for today's report, which arrives in updateDailyReport. Clicks on the
 * two images are passed to the MileageInterface the host sets through setMileageInterface. The
 * presenter is attached in onCreateView and detached in onDestroyView.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.data.models.Report;
import th.co.taldanex.flareapp.kotlin.LocationService;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.DateUtils;

public class StartMileageFragment extends BaseDialogFragment implements StartMileageMvpView {

    @Inject
    StartMileagePresenter presenter;
    @BindString(R.string.mileage)
    String title;
    @BindView(R.id.tv_distance)
    AppCompatTextView tvDistance;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindDrawable(R.drawable.mileage_circle_bike)
    Drawable circleBike;
    @BindDrawable(R.drawable.mileage_circle_2_bike)
    Drawable circle2Bike;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.layout_mileage_start)
    FrameLayout layoutStart;
    @BindView(R.id.layout_mileage_done)
    FrameLayout layoutDone;

    /**
     * Host callback for the start and done images; it is null until setMileageInterface is called.
     */
    private MileageInterface mileageInterface;

    @Override
    protected void setupDialogTitle() {
        // The progress dialog and alert dialog from the base class both take the mileage string as
        // their title.
        progressDialog.setTitle(title);
        alertDialog.setTitle(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_start_mileage, container, false);
        ButterKnife.bind(this, v);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Glide.with(activity)
                .load(R.drawable.start_mileage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivStart);

        // A running LocationService gives false here, which switches the screen to the done
        // layout.
        showButtonStart(!LocationService.Companion.isRunning());

        // Today's date selects the report, and its distance is shown when updateDailyReport is
        // called.
        presenter.getDailyTracking(DateUtils.getCurrentDate());
    }

    @OnClick(R.id.iv_start)
    public void onImageStartClick() {
        mileageInterface.onButtonStartClick();
    }

    @OnClick(R.id.iv_done)
    public void onImageDoneClick() {
        // The start layout comes back before the host is told, so the screen is reset even when no
        // host is set.
        showButtonStart(true);
        if (mileageInterface != null) {
            mileageInterface.onButtonDoneClick();
        }
    }

    public void setMileageInterface(MileageInterface mileageInterface) {
        this.mileageInterface = mileageInterface;
    }

    public void showButtonStart(boolean show) {
        // True shows the start layout and hides done. False switches to done only if it is not
        // already showing, so the rotation is not restarted when the done layout is already on
        // screen.
        if (show) {
            layoutStart.setVisibility(View.VISIBLE);
            layoutDone.setVisibility(View.GONE);
        } else if (!layoutDone.isShown()) showButtonDone(getActivity());
    }

    public void showButtonDone(Context context) {
        // getActivity returns null when the fragment is detached, and the views are null outside
        // binding, so the switch is skipped in those cases.
        if (context == null || null == ivDone || null == layoutStart || null == layoutDone)
            return;
        // The rotate animation starts each time the done layout is brought up.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.rotate);
        ivDone.startAnimation(anim);
        layoutStart.setVisibility(View.GONE);
        layoutDone.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateDailyReport(Report report) {
        // The distance is shown with thousands grouped and two decimals, followed by " km".
        tvDistance.setText(AppUtils.formatPrice(report.getTotalDistance(), "#,###,###,##0.00") + " km");
    }

    @Override
    public void onDestroyView() {
        // Detaching the presenter before the base class destroys the view releases its resources
        // while the view still exists.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
