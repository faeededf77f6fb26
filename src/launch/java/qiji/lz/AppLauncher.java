/*
 * Boots MainActivity under Robolectric and gives the main looper about three seconds to run
 * whatever work the activity started. It then dumps the visible text of the activity window, and
 * of the latest dialog if one is still showing. Finally it renders the activity window to a PNG.
 * Text is printed depth first in view-tree order, so it reads top to bottom.
 */
package qiji.lz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part only: starts MainActivity under Robolectric against the API at the system property qiji.api
 * (by default this machine's port 8686), lets its looper run, prints the texts on screen (and in a dialog on top) and saves a screenshot
 * to target/screen.png. Not a test; run it with: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs 30 rounds of 100 ms. The sleep gives background threads real time to finish, and
        // idleFor then runs what they posted to the main looper, which Robolectric does not run on
        // its own. With fewer rounds the screen may be printed before any answer has been handled.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // Only the most recently created dialog is checked. One that was already dismissed is
        // skipped by isShowing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog --");
            print(dialog.getWindow().getDecorView());
        }
        // Sized from the decor view as laid out by setup(). Only the activity window is drawn, so
        // a dialog on top does not appear in the image.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, so texts inside gone containers are
        // never printed.
        if (!view.isShown()) {
            return;
        }
        // Any TextView subclass, buttons included, prints its text. Empty ones are skipped so no
        // blank lines appear.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
