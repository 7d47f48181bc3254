package th.co.taldanex.flareapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.wdullaer.materialdatetimepicker.date.DayPickerView;
import com.wdullaer.materialdatetimepicker.date.MonthView;
import com.wdullaer.materialdatetimepicker.date.YearPickerView;
import com.yalantis.ucrop.UCropActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import io.realm.Realm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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

    /** A 300x200 PNG picture, as a camera or gallery hands one over. */
    public static void writePicture(File file) throws IOException {
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    /**
     * Runs the crop screen that host started, as a user does: uCrop's UCropActivity loads the
     * picture and its crop action writes the result; host gets the screen's answer, which is
     * returned. The test needs native graphics (@GraphicsMode(NATIVE)).
     */
    public static Intent crop(Activity host) {
        ShadowActivity shadow = shadowOf(host);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        UCropActivity screen = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        ShadowActivity screenShadow = shadowOf(screen);
        ImageView picture = screen.findViewById(com.yalantis.ucrop.R.id.image_view_crop);
        waitFor("the picture in the crop screen", () -> picture.getDrawable() != null);
        screenShadow.clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        waitFor("the crop", screen::isFinishing);
        shadow.receiveResult(request, screenShadow.getResultCode(), screenShadow.getResultIntent());
        return screenShadow.getResultIntent();
    }

    /** The views of the given class under root. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Picks a date in the date picker on screen, as a user does: the year in its list, the month
     * scrolled to in the list of months, the day tapped, then OK. month is 0 for January.
     */
    public static void pickDate(int year, int month, int day) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView years = views(picker, YearPickerView.class).get(0);
        int position = year - (Integer) years.getAdapter().getItem(0);
        years.setSelection(position);
        waitFor("the year in the list", () -> years.getFirstVisiblePosition() <= position && position <= years.getLastVisiblePosition());
        years.performItemClick(years.getChildAt(position - years.getFirstVisiblePosition()), position, position);
        // the days follow the year first
        waitFor("the days", () -> true);
        views(picker, DayPickerView.class).get(0).scrollToPosition(position * 12 + month);
        MonthView[] shown = {null};
        waitFor("the month", () -> {
            for (MonthView view : views(picker, MonthView.class)) {
                if (view.getYear() == year && view.getMonth() == month && view.isShown() && view.getWidth() > 0) {
                    shown[0] = view;
                }
            }
            return shown[0] != null;
        });
        for (int y = 0; y < shown[0].getHeight(); y += 4) {
            for (int x = 0; x < shown[0].getWidth(); x += 4) {
                if (shown[0].getDayFromLocation(x, y) == day) {
                    long now = SystemClock.uptimeMillis();
                    shown[0].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    shown[0].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                    picker.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
                    waitFor("the picker closed", () -> true);
                    return;
                }
            }
        }
        throw new AssertionError("no day " + day + " in the month shown");
    }
}
