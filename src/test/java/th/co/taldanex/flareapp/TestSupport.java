package th.co.taldanex.flareapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import io.realm.Realm;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Driver;

/**
 * What the tests share: the stand-in server on the port R.string.api_end_point names, and a wait
 * that runs the main looper while the app's calls finish on their background threads.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A server with fresh state from its data file; stop it after the test. */
    public static StubServer startServer() {
        return StubServer.start(Uri.parse(app().getString(R.string.api_end_point)).getPort());
    }

    /**
     * Signs in a seeded driver (password secret123) as LoginPresenter does: token and username
     * stored, the Driver in Realm and its id in the preferences.
     */
    public static Driver signIn(String email) {
        DataManager dataManager = MyApplication.get(app()).getComponent().dataManager();
        String token = dataManager.login(app(), email, "secret123").toBlocking().first().getAccessToken();
        dataManager.saveAccountInfor(app(), email, token);
        Driver driver = dataManager.getProfile(app()).toBlocking().first();
        Realm realm = Realm.getDefaultInstance();
        dataManager.copyToRealmOrUpdate(realm, driver);
        realm.close();
        dataManager.setDriverId(app(), driver.getId());
        return driver;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
