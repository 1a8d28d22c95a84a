/*
 * Walks through the password recovery screens, which appear as tagged fragments inside
 * LoginBaseActivity, against the test backend. The backend's outbox array records each e-mail or
 * SMS it sends. One user resets by e-mail. The other resets by SMS code, going through a wrong
 * code, the resend countdown, mismatched new passwords and the return to the login fragment. Reads
 * of the server data are done inside synchronized blocks on that data object. The last case
 * destroys the activity before the change-password reply arrives and passes only if handling that
 * late reply throws nothing.
 */
package teach.core.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import teach.core.R;
import teach.core.ui.activities.LoginBaseActivity;

/** Resetting the password from the login screen. */
public class RecoveryTest extends LoginTestSupport {

    /**
     * The recovery fragment uses the same et_login and btn_sign_in ids for its own input and
     * submit button. Waiting for its tag first makes sure the typing and the click reach the
     * recovery fragment's views.
     */
    private LoginBaseActivity requestReset(String user) {
        LoginBaseActivity login = openLogin();
        login.findViewById(R.id.btn_forgot_password).performClick();
        waitFor("the recovery screen", () -> login.getFragmentManager().findFragmentByTag("RecovPassFragment") != null);
        type(login, R.id.et_login, user);
        login.findViewById(R.id.btn_sign_in).performClick();
        return login;
    }

    /**
     * Returns the newest outbox message. It throws on an empty outbox, so call it only after
     * something has been sent.
     */
    private JsonObject lastOutbox() {
        synchronized (server.data()) {
            JsonArray outbox = server.data().getAsJsonArray("outbox");
            return outbox.get(outbox.size() - 1).getAsJsonObject();
        }
    }

    @Test
    public void resetByEmailShowsEmailSent() {
        LoginBaseActivity login = requestReset("alice");
        waitFor("the e-mail sent screen", () -> login.getFragmentManager().findFragmentByTag("RecovPassEmailSent") != null);
        assertEquals("alice@example.org", lastOutbox().get("to").getAsString());
    }

    @Test
    public void resetBySmsCodeThenNewPassword() {
        LoginBaseActivity login = requestReset("bob");
        waitFor("the code screen", () -> login.getFragmentManager().findFragmentByTag("RecovPassSmsFragment") != null);
        TextView error = login.findViewById(R.id.tv_error);

        type(login, R.id.et_login, "wrong");
        login.findViewById(R.id.btn_sign_in).performClick();
        waitFor("the wrong code banner", () -> error.getText().length() > 0);
        assertEquals("Неверный код", error.getText().toString());

        TextView timer = login.findViewById(R.id.textView2);
        String countdown = login.getString(R.string.send_sms_in);
        // The countdown string resource contains a #0# placeholder, so only the fixed text before
        // it is compared.
        assertTrue(timer.getText().toString().startsWith(countdown.substring(0, countdown.indexOf("#0#"))));
        // Advancing the main looper by 50 seconds runs the countdown out, which hides the timer
        // before the resend link, textView4, is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals(View.GONE, timer.getVisibility());
        login.findViewById(R.id.textView4).performClick();
        waitFor("the resent code", () -> {
            synchronized (server.data()) {
                // Two outbox entries mean the first code plus the resent one.
                return server.data().getAsJsonArray("outbox").size() == 2;
            }
        });
        waitFor("the countdown again", () -> timer.getVisibility() == View.VISIBLE);

        // The code is taken from the newest outbox entry, so the resent code is the one submitted
        // and accepted.
        type(login, R.id.et_login, lastOutbox().get("code").getAsString());
        login.findViewById(R.id.btn_sign_in).performClick();
        waitFor("the new password screen", () -> login.getFragmentManager().findFragmentByTag("RecovPassChangePass") != null);

        type(login, R.id.et_new_pass, "bob-new-3");
        type(login, R.id.et_confirm_pass, "bob-new-4");
        login.findViewById(R.id.btn_sign_in).performClick();
        // The mismatch is caught on the client: the error shows on ti_confirm_pass at once, with
        // no wait for the server.
        assertEquals("Пароль не совпадает", String.valueOf(((TextInputLayout) login.findViewById(R.id.ti_confirm_pass)).getError()));

        type(login, R.id.et_confirm_pass, "bob-new-3");
        login.findViewById(R.id.btn_sign_in).performClick();
        TextView banner = login.findViewById(R.id.tv_error);
        waitFor("the success message", () -> "Пароль успешно изменён".contentEquals(banner.getText()));
        // Idling 700 ms lets the delayed switch back to the login fragment run after the success
        // banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        waitFor("the login screen", () -> login.getFragmentManager().findFragmentByTag("LoginFragment") != null
                && login.getFragmentManager().findFragmentByTag("LoginFragment").isVisible());
        assertNotNull(login.findViewById(R.id.btn_forgot_password));
        synchronized (server.data()) {
            // Index 1 in users is the SMS user, whose stored password the reset has rewritten.
            assertEquals("bob-new-3", server.data().getAsJsonArray("users").get(1).getAsJsonObject().get("password").getAsString());
        }
    }

    @Test
    public void leavingTheNewPasswordScreenBeforeTheReplyIsQuiet() throws Exception {
        ActivityController<LoginBaseActivity> screen = Robolectric.buildActivity(LoginBaseActivity.class).setup();
        LoginBaseActivity login = screen.get();
        // Opens the change-password fragment directly with a token the server rejects, skipping
        // the e-mail and SMS steps.
        login.setFragmentChangePass("stale-token", "2");
        shadowOf(Looper.getMainLooper()).idle();
        type(login, R.id.et_new_pass, "bob-new-5");
        type(login, R.id.et_confirm_pass, "bob-new-5");
        login.findViewById(R.id.btn_sign_in).performClick();
        // The activity is torn down right after the submit, so the reply handler runs with no live
        // screen.
        screen.pause().stop().destroy();
        // the server's reply (an invalid link) comes while no screen is there to show it
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
