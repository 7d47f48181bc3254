/*
 * Connects a SignUpFragment to its inflated layout. The constructor looks up the three clearable
 * text fields and the next button by id and stores them in the fragment's fields. It routes button
 * clicks to onButtonNextClick and copies nine string resources into the fragment. unbind may run
 * once, after the constructor; it drops the view references and the click listener but leaves the
 * loaded strings in place.
 */
package th.co.taldanex.flareapp.ui.signup;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * Keeps the button view so unbind can still detach its click listener after it has cleared the
   * fragment's btnNext field.
   */
  private View view7f090076;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.edt_email_address, "field 'etEmail'", AppcompatClearableEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'etPassword'", AppcompatClearableEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'etConfirmPassword'", AppcompatClearableEditText.class);
    // The button is looked up once as a plain View and then cast, so one reference serves the
    // field, the saved view and the listener. The quoted strings only describe the lookup in the
    // exception raised when the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onButtonNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    view7f090076 = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable step
    // it posts, so a rapid double tap calls onButtonNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNextClick();
      }
    });

    // Strings are read through the source view's context, so they follow whatever locale that
    // context's resources are configured with at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.signup);
    target.errorEmailNullStr = res.getString(R.string.email_is_not_null);
    target.errorPasswordNullStr = res.getString(R.string.password_is_not_null);
    target.emailWrongFormatStr = res.getString(R.string.email_is_wrong_format);
    target.passwordIsWrongFormatStr = res.getString(R.string.password_is_wrong_format);
    target.errorReapeatPasswordNullStr = res.getString(R.string.reapeat_password_is_not_null);
    target.reapeatPasswordIsWrongFormatStr = res.getString(R.string.reapeat_password_is_wrong_format);
    target.passwordIsNotMatchStr = res.getString(R.string.password_is_not_match);
    target.emailHasBeenRegisteredAlready = res.getString(R.string.email_has_been_registered_already);
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btnNext = null;

    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
