/*
 * Connects MyCarFragment to its inflated layout by looking up the two buttons and the image view,
 * routing their clicks to the fragment's handlers, and reading the two title strings from
 * resources. unbind undoes this: it clears the view fields and both click listeners, and it may
 * run only once.
 */
package th.co.taldanex.flareapp.ui.account;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class MyCarFragment_ViewBinding implements Unbinder {
  private MyCarFragment target;

  /**
   * Held only so unbind can remove the take-photo click listener.
   */
  private View view2131296382;

  private View view2131296369;

  public MyCarFragment_ViewBinding(final MyCarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the text names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onButtonTakePhotoClick'");
    target.btnTakePhoto = Utils.castView(view, R.id.btn_take_photo, "field 'btnTakePhoto'", AppCompatButton.class);
    view2131296382 = view;
    // DebouncingOnClickListener drops extra taps that arrive right after one has already been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_existing, "field 'btnChooseExisting' and method 'onButtonChooseExistingClick'");
    target.btnChooseExisting = Utils.castView(view, R.id.btn_choose_existing, "field 'btnChooseExisting'", AppCompatButton.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonChooseExistingClick();
      }
    });
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);

    Resources res = source.getContext().getResources();

    // Both strings are read here from the view's resources, so they are set by the time the
    // fragment reads title in onActivityCreated.
    target.title = res.getString(R.string.my_car);
    target.titleBikeApp = res.getString(R.string.my_bike);
  }

  @Override
  public void unbind() {
    MyCarFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTakePhoto = null;
    target.btnChooseExisting = null;
    target.ivCar = null;

    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
