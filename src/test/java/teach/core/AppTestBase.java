package teach.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubs.server.BackendStub;
import teach.core.utils.Prefs;

/**
 * Each test gets a fresh back-end stand-in on 127.0.0.1 (seeded from stubs/server/data) and the
 * app's base-URL setting pointed at it, as a user who names that server would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendStub server;
    protected App app;

    @Before
    public void startServer() throws Exception {
        server = BackendStub.start(0, new File("stubs/server/data"), new File("target/stub-server.p12"), "changeit".toCharArray());
        app = (App) RuntimeEnvironment.getApplication();
        asOnDevice();
        Prefs.setBaseUrl(app, "127.0.0.1:" + server.port());
    }

    /**
     * Two things a device has that Robolectric lacks: an ANDROID_ID (the app derives its device
     * uuid from it), and Retrofit's Android platform, which delivers replies on the main looper.
     * Retrofit picks its platform once, from java.vm.name, when its Platform class loads.
     */
    private void asOnDevice() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper run (replies arrive on it) until the condition holds, 15 s at most. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity of an intent that the app started, as the system would. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that the given one started, or null. */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
