/*
 * start drives the whole run and print only walks the finished view tree; the two share nothing
 * but the activity left in shown. The loop's budget is fixed and not tied to any reply, so a slow
 * stub, or a chain of screens longer than the rounds allow, ends the run on whatever screen was
 * reached by then.
 */
package teach.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.BackendStub;
import teach.core.ui.activities.MainActivity;
import teach.core.utils.Prefs;

/**
 * The start command's host (README "Start"): Robolectric stands in for the device. It starts the
 * back-end stand-in, points the app's base-URL setting at it, starts the launcher activity as a
 * fresh install would, lets the main looper run, follows the activities the app starts, then
 * prints what the screen shows and writes target/start-screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The port actually bound is read back from server.port(), so the base URL can only be set
        // once start has returned.
        BackendStub server = BackendStub.start(0, new File("stubs/server/data"),
                new File("target/stub-server.p12"), "changeit".toCharArray());
        try {
            // This is set before any activity is built, so the app's first requests already go to
            // the stub; the value carries only host and port.
            Prefs.setBaseUrl(RuntimeEnvironment.getApplication(), "127.0.0.1:" + server.port());
            Activity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Twenty rounds of idling plus 100 ms sleeps give replies from network threads about
            // two seconds to land. Each round follows at most one started activity, and only from
            // the screen built last.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(shown).getNextStartedActivity();
                if (next != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    shown = Robolectric.buildActivity(type, next).setup().get();
                }
                Thread.sleep(100);
            }
            View root = shown.getWindow().getDecorView();
            System.out.println("Screen: " + shown.getClass().getName());
            print(root, "");
            // createBitmap rejects a zero width or height, which a decor view that was never laid
            // out would give, hence the floor of 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            // This runs even when a screen throws, so the stub never outlives the run.
            server.stop();
        }
    }

    private static void print(View v, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (v instanceof ViewGroup) {
            // Children go two spaces deeper, so the printout mirrors the view tree.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
