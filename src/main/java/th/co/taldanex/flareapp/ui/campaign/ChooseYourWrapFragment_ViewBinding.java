/*
 * Binds the views, click handler and strings of ChooseYourWrapFragment from an inflated layout,
 * and undoes the view bindings in unbind. The constructor looks up both RecyclerViews and the Next
 * button by id and fails if any of them is absent or of the wrong type. It wires the button to
 * OnButtonNextClick and copies six strings from the source view's resources into the fragment's
 * fields.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class ChooseYourWrapFragment_ViewBinding implements Unbinder {
  private ChooseYourWrapFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same button.
   */
  private View btnNextView;

  public ChooseYourWrapFragment_ViewBinding(final ChooseYourWrapFragment target, View source) {
    this.target = target;

    View view;
    target.rvWaps = Utils.findRequiredViewAsType(source, R.id.rv_waps, "field 'rvWaps'", RecyclerView.class);
    target.rvRadioButtonWaps = Utils.findRequiredViewAsType(source, R.id.rv_radio_button_waps, "field 'rvRadioButtonWaps'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'OnButtonNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    btnNextView = view;
    // The listener is debounced, so rapid repeated taps do not each call OnButtonNextClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnButtonNextClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.campaign);
    target.yourApplicationWasSubmittedStr = res.getString(R.string.your_application_was_submitted);
    target.youveAlreadyAppliedForThisCampaignStr = res.getString(R.string.you_ve_already_applied_for_this_campaign);
    target.nextStr = res.getString(R.string.next);
    target.submitYourApplication = res.getString(R.string.submit_your_application);
    target.pleaseUploadYourDriverLicense = res.getString(R.string.please_upload_your_driving_license);
  }

  @Override
  public void unbind() {
    ChooseYourWrapFragment target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views and the listener are cleared; the string fields keep their values.
    target.rvWaps = null;
    target.rvRadioButtonWaps = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
