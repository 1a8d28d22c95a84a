package teach.core.login;

import android.content.Intent;
import android.widget.EditText;

import teach.core.AppTestBase;
import teach.core.R;
import teach.core.ui.activities.AccountsActivity;
import teach.core.ui.activities.LoginBaseActivity;

/** The sign-in tests start on the login screen; this signs in there as the user does. */
abstract class LoginTestSupport extends AppTestBase {

    protected LoginBaseActivity openLogin() {
        return launch(LoginBaseActivity.class, new Intent());
    }

    protected static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Signs in on the login screen and opens the account list the app then starts. */
    protected AccountsActivity signIn(String user, String pass) {
        LoginBaseActivity login = openLogin();
        type(login, R.id.et_login, user);
        type(login, R.id.et_pass, pass);
        login.findViewById(R.id.btn_sign_in).performClick();
        Intent[] next = new Intent[1];
        waitFor("the account list", () -> (next[0] = nextStarted(login)) != null);
        return launch(AccountsActivity.class, next[0]);
    }
}
