/*
 * Wires the forgot-password screen. onCreate binds views and resources, injects the presenter and
 * attaches the activity as its view. The email check runs here, and only a valid address reaches
 * presenter.resetPassword. The presenter then drives the dialogs inherited from BaseDialogActivity
 * and calls resetPasswordSuccess, which turns the shared alert into the screen's exit. onDestroy
 * detaches the presenter, so replies that arrive later are dropped.
 */
package th.co.taldanex.flareapp.ui.login;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;

import javax.inject.Inject;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;
import th.co.taldanex.flareapp.ui.base.BaseDialogActivity;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

/**
 * Asks for the email of the account and has the server send a password reset mail to it. The
 * screen closes when the success message is dismissed.
 */
public class ForgotPasswordActivity extends BaseDialogActivity implements ForgotPasswordMvpView {

    @BindView(R.id.edt_reset_password_email)
    AppcompatClearableEditText edtEmail;

    @Inject
    ForgotPasswordPresenter presenter;

    @BindDrawable(R.drawable.ic_clear)
    Drawable icClear;
    @BindString(R.string.reset_password_title)
    String title;
    @BindString(R.string.email_is_not_null)
    String errorEmailNullStr;
    @BindString(R.string.email_is_wrong_format)
    String emailWrongFormatStr;
    @BindString(R.string.reset_password_sent)
    String resetPasswordSentStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must come before the lines below, because it fills icClear and the strings that
        // they and setupDialogTitle read; the dialogs themselves already exist from
        // super.onCreate.
        ButterKnife.bind(this);
        // presenter is null until this runs, so attachView must follow it.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        edtEmail.setClearTextIcon(icClear);

        FirebaseUtils.logEvent(this, FirebaseUtils.VIEW_PASSWORD_RESET);
    }

    @Override
    protected void setupDialogTitle() {
        // Runs from onPostCreate, when both the dialogs and the bound title are set.
        progressDialog.setTitle(title);
        alertDialog.setTitle(title);
    }

    @Override
    public void onDestroy() {
        // presenter is null if onCreate ended before injection.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Checks the email as the login screen does: empty first, then the format. A failure sets a
     * field error and nothing is sent.
     */
    @OnClick(R.id.btn_reset_password)
    public void resetPassword() {
        // Text made only of spaces is not empty, so it falls through to the format check.
        if (TextUtils.isEmpty(edtEmail.getText())) {
            edtEmail.setError(errorEmailNullStr);
            edtEmail.requestFocus();
        } else if (!AppUtils.isValidEmailAddress(edtEmail.getText().toString())) {
            edtEmail.setError(emailWrongFormatStr);
            edtEmail.requestFocus();
        } else {
            // Clears an error left by an earlier failed attempt.
            edtEmail.setError(null);
            KeyboardUtils.hideSoftInput(this);
            // Progress and the result dialogs come from the presenter's callbacks, not from here.
            presenter.resetPassword(this, edtEmail.getText().toString());
        }
    }

    @Override
    public void resetPasswordSuccess() {
        // The listener stays on the one alert instance, so after this any dismissal of the alert,
        // including a later error message, finishes the screen.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        showAlertDialog(resetPasswordSentStr);
    }
}
