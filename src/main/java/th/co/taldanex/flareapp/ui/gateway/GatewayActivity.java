/*
 * Routes a launch to the right first screen. When this activity is the root of its task, it
 * injects and attaches its presenter, checks whether an access token is stored, and starts either
 * the home screen or the login screen. It finishes itself in both cases, so it never stays on the
 * back stack.
 */
package th.co.taldanex.flareapp.ui.gateway;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import th.co.taldanex.flareapp.ui.base.BaseDialogActivity;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.ui.login.LoginActivity;

public class GatewayActivity extends BaseDialogActivity implements GatewayMvpView {

    @Inject
    GatewayPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance that is not its task's root closes here without starting any other screen.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // Injection and attach must come before the login check below, which reads the token
        // through the presenter.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        Class<?> nextActivity = presenter.isLogedIn() ? HomeActivity.class : LoginActivity.class;

        finish();
        startActivity(new Intent(this, nextActivity));
    }

    @Override
    protected void setupDialogTitle() {
        // ignore
    }
}
