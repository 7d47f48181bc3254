/*
 * Shows the email, password and confirm-password form that starts sign-up. Next, or the done
 * action on the confirm field, runs allFieldValid; if the fields pass, the injected
 * SignUpPresenter signs up with the email, the password and the device locale's country and
 * language. The presenter answers through signUpEmailDuplicate, which either marks the email as
 * taken or moves SignUpActivity on to an EditProfileFragment that carries the email and password.
 * The presenter is attached in onCreateView and detached in onDestroyView.
 */
package th.co.taldanex.flareapp.ui.signup;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

/**
 * The type Sign up fragment.
 */
public class SignUpFragment extends BaseDialogFragment implements SignUpMvpView {

    @Inject
    SignUpPresenter presenter;

    @BindView(R.id.edt_email_address)
    AppcompatClearableEditText etEmail;

    @BindView(R.id.edt_password)
    AppcompatClearableEditText etPassword;

    @BindView(R.id.edt_confirm_password)
    AppcompatClearableEditText etConfirmPassword;

    @BindView(R.id.btn_next)
    AppCompatButton btnNext;

    @BindString(R.string.signup)
    String title;

    @BindString(R.string.email_is_not_null)
    String errorEmailNullStr;

    @BindString(R.string.email_is_wrong_format)
    String emailWrongFormatStr;

    @BindString(R.string.password_is_not_null)
    String errorPasswordNullStr;

    @BindString(R.string.password_is_wrong_format)
    String passwordIsWrongFormatStr;

    @BindString(R.string.password_is_not_match)
    String passwordIsNotMatchStr;

    @BindString(R.string.reapeat_password_is_not_null)
    String errorReapeatPasswordNullStr;

    @BindString(R.string.reapeat_password_is_wrong_format)
    String reapeatPasswordIsWrongFormatStr;

    @BindString(R.string.email_has_been_registered_already)
    String emailHasBeenRegisteredAlready;

    private KeyboardVisibilityEventListener keyboardVisibilityEventListener;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        ButterKnife.bind(this, view);
        getActivityComponent().inject(this);
        // Attached only after injection, so presenter is non-null here. It is detached again in
        // onDestroyView.
        presenter.attachView(this);

        // The password length limits of allFieldValid fill the message placeholders.
        reapeatPasswordIsWrongFormatStr = String.format(reapeatPasswordIsWrongFormatStr, Consts.PASSWORD_CHARACTERS_MIN, Consts.PASSWORD_CHARACTERS_MAX);
        // Fills the message placeholders with the same minimum and maximum that allFieldValid
        // checks against.
        passwordIsWrongFormatStr = String.format(passwordIsWrongFormatStr, Consts.PASSWORD_CHARACTERS_MIN, Consts.PASSWORD_CHARACTERS_MAX);

        etPassword.setTypeface(Typeface.DEFAULT);
        etPassword.setTransformationMethod(new PasswordTransformationMethod());

        etConfirmPassword.setTypeface(Typeface.DEFAULT);
        etConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());

        // Done on the last field runs the same validation and sign-up path as the Next button.
        // Returning true marks the action as handled.
        etConfirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onButtonNextClick();
                    return true;
                }
                return false;
            }
        });

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SignUpActivity) activity).getSupportActionBar().show();
        ((SignUpActivity) activity).getSupportActionBar().setTitle(title);
        ((SignUpActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The listener is registered only once per fragment instance, even if onActivityCreated
        // runs again.
        if (keyboardVisibilityEventListener == null) {
            keyboardVisibilityEventListener = new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean isOpen) {
                    // Next is hidden while the soft keyboard is open and shown again when it
                    // closes.
                    setVisibleBottomView(!isOpen);
                }
            };
            KeyboardVisibilityEvent.setEventListener(activity, keyboardVisibilityEventListener);
        }

        FirebaseUtils.logEvent(getActivity().getApplicationContext(), FirebaseUtils.START_SIGN_UP);
    }

    private void setVisibleBottomView(boolean isVisible) {
        btnNext.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setupDialogTitle() {
        progressDialog.setTitle(title);
        alertDialog.setTitle(title);
    }

    /**
     * On button next click.
     */
    @OnClick(R.id.btn_next)
    public void onButtonNextClick() {
        // Taken from the current configuration locale; for example, a Thai locale for Thailand
        // gives country "TH" and language "th".
        String countryCode = getResources().getConfiguration().locale.getCountry();
        String language = getResources().getConfiguration().locale.getLanguage();
        if (allFieldValid()) {
            presenter.signUp(activity, etEmail.getText().toString(), etPassword.getText().toString(), countryCode, language);
        }
    }

    private boolean allFieldValid() {
        // Clears old errors so that only the first failing check below shows a message.
        etEmail.setError(null);
        etPassword.setError(null);
        etConfirmPassword.setError(null);


        // Emptiness checks come before format checks. For example, email "a@b" with an empty
        // password reports the missing password, not the email format.
        if (TextUtils.isEmpty(etEmail.getText())) {
            etEmail.setError(errorEmailNullStr);
            etEmail.requestFocus();
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            etPassword.setError(errorPasswordNullStr);
            etPassword.requestFocus();
        } else if (TextUtils.isEmpty(etConfirmPassword.getText())) {
            etConfirmPassword.setError(errorReapeatPasswordNullStr);
            etConfirmPassword.requestFocus();
        } else if (!AppUtils.isValidEmailAddress(etEmail.getText().toString())) {
            etEmail.setError(emailWrongFormatStr);
            etEmail.requestFocus();
        } else if (etPassword.getText().toString().length() < Consts.PASSWORD_CHARACTERS_MIN || etPassword.getText().toString().length() > Consts.PASSWORD_CHARACTERS_MAX || etPassword.getText().toString().contains(" ")) {
            etPassword.setError(passwordIsWrongFormatStr);
            etPassword.requestFocus();
        } else if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            etConfirmPassword.setError(passwordIsNotMatchStr);
            etConfirmPassword.requestFocus();
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void signUpEmailDuplicate(boolean isDuplicated) {
        // A taken email keeps the user on this form with an error. Otherwise, the entered email
        // and password go to the profile step.
        if (isDuplicated) {
            etEmail.setError(emailHasBeenRegisteredAlready);
            etEmail.requestFocus();
        } else {
            ((SignUpActivity) activity).replaceFragmentInRightOutLeft(EditProfileFragment.newInstance(etEmail.getText().toString(), etPassword.getText().toString()));
        }
    }
}
