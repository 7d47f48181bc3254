/*
 * Runs the email-and-password login screen by checking the form locally and then passing each step
 * to LoginPresenter. The presenter checks whether the email is registered, logs in and loads the
 * driver profile, and reports back through the LoginMvpView methods below. A profile with an area
 * opens HomeActivity, and one without an area opens SignUpActivity. If there is no profile, the
 * user stays on the form with the login button enabled again. The Facebook button and every
 * activity result go to FacebookLoginPresenter. ButterKnife.bind runs before injection and
 * attachView, so the fields those callbacks touch are already set when a presenter calls back.
 */
package th.co.taldanex.flareapp.ui.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Locale;

import javax.inject.Inject;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;
import th.co.taldanex.flareapp.ui.base.BaseDialogActivity;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.ui.signup.SignUpActivity;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

public class LoginActivity extends BaseDialogActivity implements LoginMvpView {

    @BindView(R.id.frame_login_bg)
    FrameLayout frameLoginBg;
    @BindView(R.id.login_bg)
    ImageView loginBg;
    @BindView(R.id.edt_login_email)
    AppcompatClearableEditText edtUsername;
    @BindView(R.id.edt_login_password)
    AppcompatClearableEditText edtPassword;
    @BindView(R.id.btn_login)
    AppCompatButton btLogin;
    @BindView(R.id.iv_facebook)
    ImageView ivFacebook;
    @BindView(R.id.txt_signup)
    AppCompatTextView txtSignup;

    /**
     * Set by getActivityComponent().inject in onCreate and null before that, which is why
     * onDestroy checks both presenters for null.
     */
    @Inject
    LoginPresenter loginPresenter;
    @Inject
    FacebookLoginPresenter mFacebookLoginPresenter;
    private String currentLanguage;

    @BindDrawable(R.drawable.ic_clear_white_18dp)
    Drawable icClearWhite;
    @BindDrawable(R.drawable.bg_login_bike)
    Drawable bgLoginBike;
    @BindString(R.string.login)
    String title;
    @BindString(R.string.email_is_not_null)
    String errorEmailNullStr;
    @BindString(R.string.password_is_not_null)
    String errorPasswordNullStr;
    @BindString(R.string.email_is_wrong_format)
    String emailWrongFormatStr;
    @BindString(R.string.password_is_wrong_format)
    String passwordIsWrongFormatStr;
    @BindString(R.string.email_has_not_been_registered_already)
    String emailHasNotBeenRegisteredAlready;

    /**
     * Hides the soft keyboard when a finger lifts outside the field that has focus, so tapping the
     * background dismisses it. The event is dispatched first, and its result is returned
     * unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Focus is read before dispatch, and the check runs only if an EditText held it. The tap
        // is then compared against whatever holds focus after dispatch.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the coordinate frame of getLeft..getBottom by
            // subtracting w's screen position and adding its left and top. For example, with w at
            // screen x 100 and left 20, a tap at raw x 90 gives 90 + 20 - 100 = 10, which is left
            // of 20, so the keyboard is hidden.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom())) {

                KeyboardUtils.hideSoftInput(this);
            }
        }
        return ret;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Injection follows binding so both presenter fields exist before attachView hands them
        // this activity as their view.
        getActivityComponent().inject(LoginActivity.this);

        mFacebookLoginPresenter.attachView(LoginActivity.this);
        loginPresenter.attachView(LoginActivity.this);

        currentLanguage = Locale.getDefault().getLanguage();

        edtUsername.setClearTextIcon(icClearWhite);
        // Prefills the email field with the username that the last successful login stored through
        // DataManager.
        edtUsername.setText(loginPresenter.getAccountInforUsername());

        edtPassword.setClearTextIcon(icClearWhite);
        // Fills the message's two placeholders with the password bounds of the length check in
        // login().
        passwordIsWrongFormatStr = String.format(passwordIsWrongFormatStr, Consts.PASSWORD_CHARACTERS_MIN, Consts.PASSWORD_CHARACTERS_MAX);

        // Pressing Done in the password field runs the same checks as the login button. Returning
        // true consumes the action; other actions fall through to default handling.
        edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });

        // Glide caches both the source and the decoded Facebook icon on disk.
        Glide.with(LoginActivity.this)
                .load(R.drawable.icon_facebook)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivFacebook);
    }

    /**
     * On the very first start the flag defaults to true, so the activity is recreated once. The
     * flag is then written as false, so the recreated instance does not recreate again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        boolean isFirstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isFirstRun", true);

        if (isFirstRun) {
            recreate();
        }
        getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
    }

    /**
     * Gives both dialogs inherited from BaseDialogActivity the login title bound from resources.
     */
    @Override
    protected void setupDialogTitle() {
        progressDialog.setTitle(title);
        alertDialog.setTitle(title);
    }

    /**
     * Re-enables the button on every return to this screen. signUpEmailDuplicate disables it
     * before the login request, and the sign-up and forgot-password screens open on top without
     * finishing this one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setButtonLoginEnable(true);
    }

    /**
     * Detaching before super lets LoginPresenter close its Realm and cancel pending requests while
     * the activity still exists.
     */
    @Override
    public void onDestroy() {
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
        if (mFacebookLoginPresenter != null) {
            mFacebookLoginPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Starts Facebook login only when NetworkUtils reports a connection; otherwise it only shows
     * the no-internet message.
     */
    @OnClick(R.id.btn_login_facebook)
    public void loginFacebook() {
        KeyboardUtils.hideSoftInput(this);
        if (NetworkUtils.isConnected()) {
            mFacebookLoginPresenter.loginWithFacebook();
        } else {
            AppUtils.showErrorMessage(LoginActivity.this, getString(R.string.no_internet_connections));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, putting the error and focus on
     * that field: empty email, empty password, email format, then password length or spaces. For
     * example, an empty email with an empty password reports only the email. Passing every check
     * does not log in yet; it first asks the presenter whether the email is registered.
     */
    @OnClick(R.id.btn_login)
    public void login() {
        if (TextUtils.isEmpty(edtUsername.getText())) {
            edtUsername.setError(errorEmailNullStr);
            edtUsername.requestFocus();
        } else if (TextUtils.isEmpty(edtPassword.getText())) {
            edtPassword.setError(errorPasswordNullStr);
            edtPassword.requestFocus();
        } else if (!AppUtils.isValidEmailAddress(edtUsername.getText().toString())) {
            edtUsername.setError(emailWrongFormatStr);
            edtUsername.requestFocus();
        } else if (edtPassword.getText().toString().length() < Consts.PASSWORD_CHARACTERS_MIN || edtPassword.getText().toString().length() > Consts.PASSWORD_CHARACTERS_MAX || edtPassword.getText().toString().contains(" ")) {
            edtPassword.setError(passwordIsWrongFormatStr);
            edtPassword.requestFocus();
        } else {
            loginPresenter.checkEmailDuplicate(edtUsername.getText().toString(), edtPassword.getText().toString());
        }
    }

    @Override
    public void setButtonLoginEnable(boolean enable) {
        btLogin.setEnabled(enable);
    }

    /**
     * True means the email is already registered: old errors are cleared, the button is disabled
     * against repeat taps, and the real login request is sent. False marks the email as
     * unregistered and logs a failed-login event.
     */
    @Override
    public void signUpEmailDuplicate(boolean emailDuplicate) {
        if (emailDuplicate) {
            edtUsername.setError(null);
            edtPassword.setError(null);
            setButtonLoginEnable(false);
            loginPresenter.login(edtUsername.getText().toString(), edtPassword.getText().toString());
        } else {
            edtUsername.setError(emailHasNotBeenRegisteredAlready);
            edtUsername.requestFocus();

            FirebaseUtils.logEvent(LoginActivity.this, FirebaseUtils.FAILED_LOGIN_BY_PASSWORD);
        }
    }

    @OnClick(R.id.txt_forgot_password)
    public void forgotPassword() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    @OnClick(R.id.layout_signup)
    public void onButtonSignUpClick() {
        gotoSignUpScreen(false);
    }

    /**
     * No request code is filtered here, so every result goes to the Facebook presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        mFacebookLoginPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The progress dialog shown by LoginPresenter.login stays up through this call until
     * getProfile's callbacks hide it.
     */
    @Override
    public void loginSuccess() {
        loginPresenter.getProfile();
    }

    /**
     * True means the profile has an id. With an area it opens home; without one it opens sign-up
     * with the Facebook flag set to true, even after a password login. False keeps the user here,
     * re-enables the button, and refills the stored email or focuses the field if none is stored.
     */
    @Override
    public void getProfileSuccess(boolean existedDriverInfor, Driver driver) {
        if (existedDriverInfor) {
            if (driver.getArea() != null) {
                // goto home
                gotoHomeScreen();
            } else {
                // goto signUp
                gotoSignUpScreen(true);
            }
        } else {
            setButtonLoginEnable(true);
            String email = loginPresenter.getAccountInforUsername();
            if (!TextUtils.isEmpty(email)) {
                edtUsername.setText(email);
            } else {
                edtUsername.requestFocus();
            }
        }
    }

    /**
     * Finishing first keeps the login screen out of the back stack behind HomeActivity.
     */
    private void gotoHomeScreen() {
        finish();
        startActivity(new Intent(this, HomeActivity.class));
    }

    /**
     * Back closes this activity and every activity below it with the same affinity instead of
     * returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    /**
     * The flag is sent under Consts.IS_FROM_LOGIN_FB, the key that the receiving screen reads.
     */
    public void gotoSignUpScreen(boolean isFromLoginFB) {
        // Login stays open underneath, so Back from sign-up returns here, and onResume re-enables
        // the button.
        Intent intent = new Intent(this, SignUpActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean(Consts.IS_FROM_LOGIN_FB, isFromLoginFB);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
