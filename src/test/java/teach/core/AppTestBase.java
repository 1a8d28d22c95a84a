package teach.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.BackendStub;
import teach.core.api.login.LoginController;
import teach.core.api.oauth.OAuthController;
import teach.core.utils.Prefs;

/**
 * Each test gets a fresh back-end stand-in on 127.0.0.1 (seeded from stubs/server/data) and the
 * app's base-URL setting pointed at it, as a user who names that server would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendStub server;
    protected App app;

    static {
        // On a device Retrofit hands replies to the main looper; it tells a device by the VM's
        // name, which this JVM does not carry. Retrofit decides once, when its Platform loads.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTestBase.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Before
    public void startServer() throws Exception {
        server = BackendStub.start(0, new File("stubs/server/data"), new File("target/stub-server.p12"), "changeit".toCharArray());
        app = (App) RuntimeEnvironment.getApplication();
        App.isOnline = true; // a static of the app's process: each test is a new start of the app
        asOnDevice();
        Prefs.setBaseUrl(app, "127.0.0.1:" + server.port());
    }

    /** A device has an ANDROID_ID (the app derives its device uuid from it); Robolectric's has none. */
    private void asOnDevice() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in as the login screen does (tokens, then accounts) and chooses the account. */
    protected static void signIn(Context ctx, String login, String pass, String accountId) {
        boolean[] done = {false, false};
        new OAuthController(new OAuthController.ApiCallback() {
            @Override public void onResponse() { done[0] = true; }
            @Override public void onError(int code, String msg) { throw new AssertionError(code + " " + msg); }
        }, ctx).start(login, pass);
        waitFor("tokens", () -> done[0]);
        Prefs.setLogin(ctx, login);
        Prefs.setAcc(ctx, login);
        Prefs.setPass(ctx, "password");
        new LoginController(new LoginController.ApiCallback() {
            @Override public void onResponse() { done[1] = true; }
            @Override public void onError() { throw new AssertionError("accounts"); }
        }, ctx).start(Prefs.getOauthToken(ctx));
        waitFor("accounts", () -> done[1]);
        Prefs.setXAccountId(ctx, accountId);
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

    /** waitFor, with the main looper's clock moving on by step each round: the app posts some replies delayed and runs timers. */
    protected static void waitFor(String what, Duration step, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            return condition.getAsBoolean();
        });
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
