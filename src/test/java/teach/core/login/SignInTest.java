/*
 * Submits the real login form to the test backend and checks three outcomes. A correct password
 * stores the issued access and refresh tokens in Prefs, saves the user's accounts in Realm and
 * starts AccountsActivity. A wrong password shows the error text sent by the server. Empty fields
 * are rejected on the device without contacting the server.
 */
package teach.core.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import io.realm.Realm;
import teach.core.R;
import teach.core.models.AccountModel;
import teach.core.ui.activities.AccountsActivity;
import teach.core.ui.activities.LoginBaseActivity;
import teach.core.utils.Prefs;

/** Signing in with login and password. */
public class SignInTest extends LoginTestSupport {

    private LoginBaseActivity submit(String user, String pass) {
        LoginBaseActivity login = openLogin();
        type(login, R.id.et_login, user);
        type(login, R.id.et_pass, pass);
        login.findViewById(R.id.btn_sign_in).performClick();
        return login;
    }

    @Test
    public void signInStoresTokensAndAccountsThenOpensAccountList() {
        LoginBaseActivity login = submit("alice", "alice-pass-1");
        Intent[] next = new Intent[1];
        waitFor("the account list", () -> (next[0] = nextStarted(login)) != null);
        assertEquals(AccountsActivity.class.getName(), next[0].getComponent().getClassName());
        synchronized (server.data()) {
            assertEquals(server.data().getAsJsonArray("tokens").get(0).getAsJsonObject().get("access_token").getAsString(),
                    Prefs.getOauthToken(app));
            assertEquals(server.data().getAsJsonArray("tokens").get(0).getAsJsonObject().get("refresh_token").getAsString(),
                    Prefs.getRefreshToken(app));
        }
        // The backend holds two accounts for this user, and both are saved in Realm with the login
        // as userId.
        assertEquals(2, Realm.getDefaultInstance().where(AccountModel.class).equalTo("userId", "alice").findAll().size());
    }

    @Test
    public void wrongPasswordShowsServersError() {
        LoginBaseActivity login = submit("alice", "wrong");
        TextView error = login.findViewById(R.id.tv_error);
        waitFor("the error banner", () -> error.getText().length() > 0);
        assertEquals("Неверный логин или пароль", error.getText().toString());
        // The error appears while the activity stays on the login screen, with nothing started.
        assertNull(nextStarted(login));
    }

    @Test
    public void emptyFieldsAreRefusedWithoutAsking() {
        // Both empty fields get their own TextInputLayout error, and no request is sent, as the
        // empty tokens array confirms.
        LoginBaseActivity login = submit("", "");
        assertEquals(login.getString(R.string.empty_login),
                String.valueOf(((TextInputLayout) login.findViewById(R.id.textInputLayout2)).getError()));
        assertEquals(login.getString(R.string.empty_pass),
                String.valueOf(((TextInputLayout) login.findViewById(R.id.textInputLayout3)).getError()));
        synchronized (server.data()) {
            assertEquals(0, server.data().getAsJsonArray("tokens").size());
        }
    }
}
