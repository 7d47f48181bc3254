/*
 * Carries out ForgotPasswordActivity's ButterKnife annotations: it finds the email field and reset
 * button in the view tree, routes button clicks to resetPassword, and loads the drawable and four
 * strings into the activity's fields. unbind undoes the view parts once and leaves the resources
 * set.
 */
package th.co.taldanex.flareapp.ui.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View btnResetPasswordView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or holds another type; the quoted text names the field in
    // the message.
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_reset_password_email, "field 'edtEmail'", AppcompatClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "method 'resetPassword'");
    btnResetPasswordView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so a fast double tap runs resetPassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.icClear = ContextCompat.getDrawable(context, R.drawable.ic_clear);
    target.title = res.getString(R.string.reset_password_title);
    target.errorEmailNullStr = res.getString(R.string.email_is_not_null);
    target.emailWrongFormatStr = res.getString(R.string.email_is_wrong_format);
    target.resetPasswordSentStr = res.getString(R.string.reset_password_sent);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views are cleared; icClear and the strings stay on the activity.
    target.edtEmail = null;

    btnResetPasswordView.setOnClickListener(null);
    btnResetPasswordView = null;
  }
}
