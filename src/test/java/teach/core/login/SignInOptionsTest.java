/*
 * Tests the login screen's other entry points: the server address dialog, the sign-up web page and
 * four social buttons. The Google, Facebook and Yandex buttons open an AlertDialog that
 * answerDialog fills and confirms. The VK button instead starts the SDK's web activity, and the
 * test feeds its result back. assertSignedIn then checks that the access token the backend issued
 * is stored in Prefs and that AccountsActivity is started. It removes the token it checked, so a
 * second sign-in in the same test again finds its own token at index 0. The Yandex case sends that
 * host to a closed local port to test the error path.
 */
package teach.core.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.vk.api.sdk.ui.VKWebViewAuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import stubs.server.BackendStub;
import teach.core.R;
import teach.core.ui.activities.AccountsActivity;
import teach.core.ui.activities.LoginBaseActivity;
import teach.core.ui.activities.materials.WebViewActivity;
import teach.core.utils.Prefs;

/** The server, sign-up and social buttons (Google, Facebook, VK, Yandex) of the login screen. */
public class SignInOptionsTest extends LoginTestSupport {

    /**
     * Searches the view tree depth-first for the first EditText and returns null if there is none,
     * so the dialog's field is found without knowing its id.
     */
    private static EditText editIn(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editIn(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types into the dialog the button opened and confirms it. */
    private static void answerDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editIn(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the positive button finish before the
        // caller checks its effect.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void changedServerTakesTheNextSignIn() throws Exception {
        // Starts a second backend on a free port (0) with the same data and key store. The sign-in
        // must reach this one and not the default server.
        BackendStub other = BackendStub.start(0, new File("stubs/server/data"), new File("target/stub-server.p12"), "changeit".toCharArray());
        try {
            LoginBaseActivity login = openLogin();
            login.findViewById(R.id.fl_server).performClick();
            answerDialog("https://127.0.0.1:" + other.port());
            // The stored base URL is checked only by its prefix.
            assertTrue(Prefs.getBaseUrl(app).startsWith("https://127.0.0.1:" + other.port()));

            type(login, R.id.et_login, "alice");
            type(login, R.id.et_pass, "alice-pass-1");
            login.findViewById(R.id.btn_sign_in).performClick();
            waitFor("the account list", () -> nextStarted(login) != null);
            // One token on the other server and none on the default one prove the sign-in used the
            // address from the dialog.
            synchronized (other.data()) {
                assertEquals(1, other.data().getAsJsonArray("tokens").size());
            }
            synchronized (server.data()) {
                assertEquals(0, server.data().getAsJsonArray("tokens").size());
            }
        } finally {
            other.stop();
        }
    }

    @Test
    public void signUpPageClosesOnTheFinalAddress() {
        LoginBaseActivity login = openLogin();
        login.findViewById(R.id.btn_sign_up).performClick();
        Intent next = nextStarted(login);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("sign_up", false));
        WebViewActivity page = launch(WebViewActivity.class, next);
        WebView web = page.findViewById(R.id.scorm);
        // The test calls shouldOverrideUrlLoading by hand, as the WebView would on navigation. An
        // intermediate registration page keeps the activity open, and only the final page finishes
        // it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://portal.example/iframe-registration-step2.html");
        assertTrue(!page.isFinishing());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://portal.example/iframe-registration-final.html?done=1");
        assertTrue(page.isFinishing());
    }

    private void socialSignIn(int button, String token) {
        LoginBaseActivity login = openLogin();
        login.findViewById(button).performClick();
        answerDialog(token);
        assertSignedIn(login);
    }

    /** The app took the stand-in's tokens and opens the account list. */
    private void assertSignedIn(LoginBaseActivity login) {
        // A one-slot array lets the lambda keep the intent it saw, because a local captured by a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        waitFor("the account list", () -> (next[0] = nextStarted(login)) != null);
        assertEquals(AccountsActivity.class.getName(), next[0].getComponent().getClassName());
        synchronized (server.data()) {
            String issued = server.data().getAsJsonArray("tokens").get(0).getAsJsonObject().get("access_token").getAsString();
            assertEquals(issued, Prefs.getOauthToken(app));
            server.data().getAsJsonArray("tokens").remove(0);
        }
    }

    @Test
    public void googleAndFacebookTokensSignIn() {
        socialSignIn(R.id.btn_google, "google-token-alice");
        socialSignIn(R.id.btn_fb, "facebook-token-alice");
    }

    @Test
    public void vkSdkSignInResultSignsIn() {
        LoginBaseActivity login = openLogin();
        login.findViewById(R.id.btn_vk).performClick();
        Intent auth = nextStarted(login);
        // Unlike the other social buttons, VK opens no dialog but starts the SDK's web sign-in
        // activity.
        assertEquals(VKWebViewAuthActivity.class.getName(), auth.getComponent().getClassName());
        // What the SDK's sign-in page hands back: its redirect's fragment in extra-token-data
        shadowOf(login).receiveResult(auth, Activity.RESULT_OK, new Intent("com.vk.auth-token")
                .putExtra("extra-token-data", "access_token=vk-token-alice&user_id=1001&email=alice@example.org"));
        assertSignedIn(login);
    }

    @Test
    public void yandexStopsAtYandexsOwnHost() throws Exception {
        // Yandex's host cannot be reached here: its calls go to a closed local port, so they fail
        // at once and nothing leaves 127.0.0.1
        int closed;
        // Binding port 0 gets a free port from the OS. Closing the socket at once leaves nothing
        // listening there, so any connection through it fails quickly.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        boolean[] called = {false};
        ProxySelector system = ProxySelector.getDefault();
        // Replaces the default ProxySelector for the whole JVM. Every other host connects
        // directly, and only the Yandex host is routed to the closed port and flagged in called.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (!"login.yandex.ru".equals(uri.getHost())) return Collections.singletonList(Proxy.NO_PROXY);
                called[0] = true;
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closed)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            LoginBaseActivity login = openLogin();
            login.findViewById(R.id.btn_ya).performClick();
            answerDialog("yandex-token-alice");
            TextView error = login.findViewById(R.id.tv_error);
            // The failed call ends in the generic server_error banner, with the loading overlay
            // hidden and no next screen started.
            waitFor("the error banner", () -> login.getString(R.string.server_error).contentEquals(error.getText()));
            assertTrue(called[0]);
            assertEquals(View.GONE, login.findViewById(R.id.fl_loading).getVisibility());
            assertEquals(null, nextStarted(login));
        } finally {
            // The system selector is restored in finally, so later tests connect normally even
            // when an assertion fails.
            ProxySelector.setDefault(system);
        }
    }
}
