/*
 * Checks where GatewayActivity sends the user. routedTo builds a fresh gateway through setup and
 * returns the class name of the first activity it started.
 */
package th.co.taldanex.flareapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import th.co.taldanex.flareapp.ui.gateway.GatewayActivity;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.ui.login.LoginActivity;

/**
 * The launcher routes on the stored access token.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayActivityTest {

    private String routedTo() {
        GatewayActivity gateway = Robolectric.buildActivity(GatewayActivity.class).setup().get();
        Intent next = shadowOf(gateway).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void freshInstallOpensLoginAndSignedInOpensHome() {
        assertEquals(LoginActivity.class.getName(), routedTo());

        // Saving the account info through the app's own DataManager stores the token, so the
        // second gateway built in the same test routes to Home.
        MyApplication.get(RuntimeEnvironment.getApplication()).getComponent().dataManager()
                .saveAccountInfor(RuntimeEnvironment.getApplication(), "driver@example.com", "token");
        assertEquals(HomeActivity.class.getName(), routedTo());
    }
}
