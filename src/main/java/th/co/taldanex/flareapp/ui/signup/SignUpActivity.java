/*
 * Hosts the sign-up flow. An intent flag chooses the starting screen: the email and password form,
 * or, for the Facebook-login case, the profile editor built with newInstance(true).
 */
package th.co.taldanex.flareapp.ui.signup;

import android.os.Bundle;
import android.view.MenuItem;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.ui.base.BaseDialogActivity;

/**
 * The type Sign up activity.
 */
public class SignUpActivity extends BaseDialogActivity {

    private SignUpFragment signUpFragment = new SignUpFragment();
    private EditProfileFragment editProfileFragment = EditProfileFragment.newInstance(true);
    private boolean isFromLoginFB = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        // The launching intent must carry extras. A missing flag reads as false and opens the
        // sign-up form.
        isFromLoginFB = getIntent().getExtras().getBoolean(Consts.IS_FROM_LOGIN_FB);
        if (isFromLoginFB) {
            replaceFragment(editProfileFragment);
        } else {
            replaceFragment(signUpFragment);
        }
    }

    @Override
    protected void setupDialogTitle() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // From either starting screen, back closes the activity. Otherwise the base class handles
        // back, and the home button takes the same path.
        if (signUpFragment.isVisible() || isFromLoginFB) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
