/*
 * Connects LanguageFragment to its layout. The constructor looks up the four tick views and the
 * four clickable rows in the source view, wires each row to its click method and sets the title
 * string. The row views are kept so that unbind can detach their listeners, and unbind then clears
 * every reference; it may run only once.
 */
package th.co.taldanex.flareapp.ui.account;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  private View englishRowView;

  private View thailandRowView;

  private View japanRowView;

  private View cambodiaRowView;

  public LanguageFragment_ViewBinding(final LanguageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field or method in that error.
    target.tickEng = Utils.findRequiredViewAsType(source, R.id.tick_english, "field 'tickEng'", FrameLayout.class);
    target.tickThai = Utils.findRequiredViewAsType(source, R.id.tick_thai, "field 'tickThai'", FrameLayout.class);
    target.tickJa = Utils.findRequiredViewAsType(source, R.id.tick_ja, "field 'tickJa'", FrameLayout.class);
    target.tickKh = Utils.findRequiredViewAsType(source, R.id.tick_kh, "field 'tickKh'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.english_row, "method 'englishRowClick'");
    englishRowView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the re-enable
    // task posted by the first click, so one quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.englishRowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.thailand_row, "method 'thailandRowClick'");
    thailandRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.thailandRowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.japan_row, "method 'japanRowClick'");
    japanRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.japanRowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cambodia_row, "method 'cambodiaRowClick'");
    cambodiaRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cambodiaRowClick();
      }
    });
    
    // The title is read through the source view's context, so it follows that context's locale.
    target.title = source.getContext().getResources().getString(R.string.language);
  }

  @Override
  public void unbind() {
    LanguageFragment target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tickEng = null;
    target.tickThai = null;
    target.tickJa = null;
    target.tickKh = null;

    // The listeners are removed so the rows can no longer call into the fragment after unbind.
    englishRowView.setOnClickListener(null);
    englishRowView = null;
    thailandRowView.setOnClickListener(null);
    thailandRowView = null;
    japanRowView.setOnClickListener(null);
    japanRowView = null;
    cambodiaRowView.setOnClickListener(null);
    cambodiaRowView = null;
  }
}
