/*
 * Tests the account list that a real sign-in opens through LoginTestSupport.signIn. A user with
 * two accounts narrows the list by search text and picks one. A blocked account is refused. A user
 * with a single account never sees a choice. The back button behaves one way without extras and
 * another with the nav and prev_acc extras. Each check reads the intent that was started and the
 * account id and company stored in Prefs.
 */
package teach.core.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import teach.core.R;
import teach.core.ui.activities.AccountsActivity;
import teach.core.ui.activities.LoginBaseActivity;
import teach.core.ui.activities.MainActivity;
import teach.core.utils.Prefs;

/** Choosing an account after signing in, and leaving the list. */
public class AccountsTest extends LoginTestSupport {

    /**
     * Measures and lays out the RecyclerView at a fixed 1000 by 2000 size so its rows exist as
     * children that the test can read. Call it again after the adapter changes, because rows laid
     * out earlier are stale.
     */
    private static RecyclerView list(AccountsActivity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv_accounts);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    private static String nameAt(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_account_name)).getText().toString();
    }

    @Test
    public void searchThenChooseAccountOpensMain() {
        AccountsActivity accounts = signIn("alice", "alice-pass-1");
        RecyclerView rv = list(accounts);
        assertEquals(2, rv.getAdapter().getItemCount());

        ((EditText) accounts.findViewById(androidx.appcompat.R.id.search_src_text)).setText("АЛЬФ");
        rv = list(accounts);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Компания Альфа", nameAt(rv, 0));

        rv.getChildAt(0).findViewById(R.id.cl_root).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(accounts).getComponent().getClassName());
        // Choosing an account stores its id as a string and its name as the current company.
        assertEquals("1", Prefs.getXAccountId(app));
        assertEquals("Компания Альфа", Prefs.getCurrentCompany(app));
    }

    @Test
    public void disabledAccountShowsBlockedError() {
        AccountsActivity accounts = signIn("alice", "alice-pass-1");
        ((EditText) accounts.findViewById(androidx.appcompat.R.id.search_src_text)).setText("бета");
        RecyclerView rv = list(accounts);
        rv.getChildAt(0).findViewById(R.id.cl_root).performClick();
        assertEquals("Аккаунт заблокирован", ((TextView) accounts.findViewById(R.id.tv_error)).getText().toString());
        assertEquals(null, nextStarted(accounts));
        // A refused account leaves the stored id at "-1" instead of the blocked account's id.
        assertEquals("-1", Prefs.getXAccountId(app));
    }

    @Test
    public void singleAccountIsTakenAtOnce() {
        AccountsActivity accounts = signIn("bob", "bob-pass-2");
        // With only one account, the list screen chooses it itself and finishes, with no click
        // needed.
        assertTrue(accounts.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(accounts).getComponent().getClassName());
        assertEquals("1", Prefs.getXAccountId(app));
    }

    @Test
    public void leavingTheListGoesToLoginOrBackToPreviousAccount() {
        signIn("alice", "alice-pass-1");
        // With no extras the list counts as opened from login, so back leads to LoginBaseActivity.
        AccountsActivity fromLogin = launch(AccountsActivity.class, new Intent(app, AccountsActivity.class));
        fromLogin.findViewById(R.id.back_btn).performClick();
        assertEquals(LoginBaseActivity.class.getName(), nextStarted(fromLogin).getComponent().getClassName());
        assertTrue(fromLogin.isFinishing());

        // The current id is changed to another account first, so the last assertion proves that
        // back with nav=1 restores prev_acc rather than keeping the current id.
        Prefs.setXAccountId(app, "2");
        AccountsActivity fromMain = launch(AccountsActivity.class, new Intent(app, AccountsActivity.class)
                .putExtra("nav", 1).putExtra("prev_acc", "1"));
        fromMain.findViewById(R.id.back_btn).performClick();
        assertEquals(null, nextStarted(fromMain));
        assertTrue(fromMain.isFinishing());
        assertEquals("1", Prefs.getXAccountId(app));
    }
}
