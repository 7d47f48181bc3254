/*
 * Follows the app's start-up as far as it can go without user input, then reports the screen it
 * ends on. Each pass of the loop builds the activity that the current intent names and runs it
 * through setup. It then takes the first activity that one started. The loop therefore stops at
 * the first activity that starts nothing, and that activity is the one reported. Its decor view's
 * texts are printed, and the view is drawn into a bitmap saved as PNG.
 */
package th.co.taldanex.flareapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: launches the app as Android does (MyApplication, then the launcher activity and the
 * activities it starts), prints the activity it reaches and the texts on its screen, and saves a
 * PNG of that screen as target/screen.png. Run it with the README's launch command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        while (launch != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            // getNextStartedActivity removes the intent from the shadow's queue, and a null result
            // ends the loop.
            launch = shadowOf(activity).getNextStartedActivity();
        }
        // Runs the work still posted to the main thread, so the screen is complete before it is
        // read and drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Reached " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        // The bitmap takes the decor view's laid-out size after setup, and drawing real pixels
        // relies on the class's NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as " + png.getAbsolutePath());
    }

    /**
     * Walks depth-first, and an INVISIBLE or GONE view ends the walk for its whole subtree, even
     * where a child is itself set visible.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text comes before hint: empty text with a hint prints "(hint) " followed by the
            // hint, and with neither, nothing is printed.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(hint) " + text.getHint();
            if (!shown.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
