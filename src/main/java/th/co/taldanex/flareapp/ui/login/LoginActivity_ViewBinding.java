/*
 * Binds LoginActivity's ButterKnife-annotated members. The constructor finds each view by id and
 * casts it, attaches one debouncing click listener per @OnClick method, and loads the bound
 * drawables and strings from resources. unbind undoes the view and listener work and may run only
 * once. Strings are read once at bind time, so onCreate can then overwrite
 * passwordIsWrongFormatStr with its formatted copy.
 */
package th.co.taldanex.flareapp.ui.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and this null check is what makes a second unbind throw.
   */
  private LoginActivity target;

  /**
   * Each view that gets a click listener is kept here so unbind can detach it.
   */
  private View view7f090074;

  private View view7f090075;

  private View view7f0902b4;

  private View view7f090163;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole activity layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.frameLoginBg = Utils.findRequiredViewAsType(source, R.id.frame_login_bg, "field 'frameLoginBg'", FrameLayout.class);
    target.loginBg = Utils.findRequiredViewAsType(source, R.id.login_bg, "field 'loginBg'", ImageView.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_login_email, "field 'edtUsername'", AppcompatClearableEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtPassword'", AppcompatClearableEditText.class);
    // The login button is both a field and a click target, so it is found once, cast for the field
    // and then given the listener. The description names both for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btLogin' and method 'login'");
    target.btLogin = Utils.castView(view, R.id.btn_login, "field 'btLogin'", AppCompatButton.class);
    view7f090074 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so two taps handled before then call login() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'ivFacebook'", ImageView.class);
    target.txtSignup = Utils.findRequiredViewAsType(source, R.id.txt_signup, "field 'txtSignup'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_facebook, "method 'loginFacebook'");
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forgot_password, "method 'forgotPassword'");
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_signup, "method 'onButtonSignUpClick'");
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSignUpClick();
      }
    });

    // Drawables and strings resolve against the source view's context in its current
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.icClearWhite = ContextCompat.getDrawable(context, R.drawable.ic_clear_white_18dp);
    target.bgLoginBike = ContextCompat.getDrawable(context, R.drawable.bg_login_bike);
    target.title = res.getString(R.string.login);
    target.errorEmailNullStr = res.getString(R.string.email_is_not_null);
    target.errorPasswordNullStr = res.getString(R.string.password_is_not_null);
    target.emailWrongFormatStr = res.getString(R.string.email_is_wrong_format);
    target.passwordIsWrongFormatStr = res.getString(R.string.password_is_wrong_format);
    target.emailHasNotBeenRegisteredAlready = res.getString(R.string.email_has_not_been_registered_already);
  }

  /**
   * Clears the view fields and click listeners; the bound drawables and strings stay set on the
   * activity.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLoginBg = null;
    target.loginBg = null;
    target.edtUsername = null;
    target.edtPassword = null;
    target.btLogin = null;
    target.ivFacebook = null;
    target.txtSignup = null;

    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
  }
}
