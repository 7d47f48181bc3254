/*
 * Looks up the start and done image buttons, the two frame layouts and the distance text inside a
 * fragment's root view and stores them in the fragment's fields. Taps on the two images are routed
 * to the fragment's click handlers. It also loads two drawables and the mileage title string from
 * the view's context into the fragment. The constructor does all of the binding at once; unbind()
 * later clears the view fields and detaches both click listeners, and may run only once.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class StartMileageFragment_ViewBinding implements Unbinder {
  private StartMileageFragment target;

  private View view7f090145;

  private View view7f090137;

  public StartMileageFragment_ViewBinding(final StartMileageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the given text names the
    // field and method in the error. A missing view therefore shows up when the fragment is bound
    // rather than later as a null.
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onImageStartClick'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    // The view is kept so that unbind() can remove its click listener.
    view7f090145 = view;
    // The debouncing listener drops a tap that follows another too quickly, so a fast double tap
    // reaches onImageStartClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_done, "field 'ivDone' and method 'onImageDoneClick'");
    target.ivDone = Utils.castView(view, R.id.iv_done, "field 'ivDone'", ImageView.class);
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageDoneClick();
      }
    });
    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_mileage_start, "field 'layoutStart'", FrameLayout.class);
    target.layoutDone = Utils.findRequiredViewAsType(source, R.id.layout_mileage_done, "field 'layoutDone'", FrameLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.circleBike = ContextCompat.getDrawable(context, R.drawable.mileage_circle_bike);
    target.circle2Bike = ContextCompat.getDrawable(context, R.drawable.mileage_circle_2_bike);
    target.title = res.getString(R.string.mileage);
  }

  @Override
  public void unbind() {
    StartMileageFragment target = this.target;
    // The first unbind() sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStart = null;
    target.ivDone = null;
    target.layoutStart = null;
    target.layoutDone = null;
    target.tvDistance = null;

    // Removing the listeners stops the anonymous classes from keeping the fragment reachable after
    // unbinding.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
  }
}
