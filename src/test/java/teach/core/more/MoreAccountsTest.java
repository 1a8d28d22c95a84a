/*
 * Walks a user with two accounts through sign-in and account choice, then twice through the More
 * tab's account switch, checking at each hop the screen started, the stored account id and the
 * notification badge. started waits for the next intent an activity launched, and choose taps a
 * named row in the accounts list. switchTo opens the list from the More tab with request code 55,
 * picks an account, then hands the list's result back to the same MainActivity. The test switches
 * to account 3 and then back to account 1, so the second switch starts from the state the first
 * one left.
 */
package teach.core.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import io.realm.Realm;
import teach.core.AppTestBase;
import teach.core.R;
import teach.core.models.User;
import teach.core.ui.activities.AccountsActivity;
import teach.core.ui.activities.LoginBaseActivity;
import teach.core.ui.activities.MainActivity;
import teach.core.utils.Prefs;

/** The user carol (accounts 1 and 3) switches account from the More tab, and back. */
public class MoreAccountsTest extends AppTestBase {

    /**
     * Waits until the activity has started something and returns that intent. The one-slot array
     * carries the value out of the lambda, because a lambda may only capture effectively final
     * locals.
     */
    private static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = nextStarted(from)) != null);
        return next[0];
    }

    /** Clicks the account's row in the list, which must list both of carol's accounts. */
    private static void choose(AccountsActivity accounts, String name) {
        RecyclerView rv = accounts.findViewById(R.id.rv_accounts);
        // Measuring and laying out in a fixed 1000×2000 box makes the RecyclerView create its
        // child rows, so that the loop below has rows to read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals(2, rv.getAdapter().getItemCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // contentEquals compares the CharSequence from getText directly, without calling
            // toString.
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_account_name)).getText())) {
                row.findViewById(R.id.cl_root).performClick();
                return;
            }
        }
        // Reached only when no laid-out row shows the name, which fails the test with that name in
        // the message.
        throw new AssertionError(name + " is not listed");
    }

    /** More tab, switch account, choose it: the running MainActivity gets request 55's result. */
    private void switchTo(MainActivity main, String name, String id, String bell) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav_menu)).setSelectedItemId(R.id.action_more);
        // The tab's content appears later, so the view may still be missing or hidden when this is
        // first checked.
        waitFor("the More tab", () -> main.findViewById(R.id.ll_change_acc) != null && main.findViewById(R.id.ll_change_acc).isShown());
        main.findViewById(R.id.ll_change_acc).performClick();
        // The click must have used startActivityForResult; this takes that launch so its request
        // code and intent can be checked.
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(55, open.requestCode);
        AccountsActivity accounts = launch(AccountsActivity.class, open.intent);
        choose(accounts, name);
        assertEquals(MainActivity.class.getName(), started(accounts).getComponent().getClassName());
        assertTrue(accounts.isFinishing());
        // The chosen id is already stored before MainActivity gets the result below.
        assertEquals(id, Prefs.getXAccountId(app));
        // MainActivity is singleTask: the running one comes back and gets the list's result
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_CANCELED, null);
        TextView count = main.findViewById(R.id.tv_notif_count);
        // A null bell expects the badge hidden; otherwise the badge must be visible and show
        // exactly that text, for example "1" after switching to account 3.
        waitFor("the account's notification count", () -> bell == null ? count.getVisibility() == View.GONE
                : count.getVisibility() == View.VISIBLE && bell.contentEquals(count.getText()));
    }

    @Test
    public void switchToAnotherAccountFromMoreAndBack() {
        LoginBaseActivity login = launch(LoginBaseActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_login)).setText("carol");
        ((EditText) login.findViewById(R.id.et_pass)).setText("carol-pass-3");
        login.findViewById(R.id.btn_sign_in).performClick();
        AccountsActivity accounts = launch(AccountsActivity.class, started(login));
        choose(accounts, "Компания Альфа");
        MainActivity main = launch(MainActivity.class, started(accounts));
        // Waits for the signed-in user's profile to reach Realm before the first switch.
        waitFor("the profile", () -> Realm.getDefaultInstance().where(User.class).findFirst() != null);

        // Account 3 should show a badge of "1"; switching back to account 1 should hide the badge.
        switchTo(main, "Компания Гамма", "3", "1");
        switchTo(main, "Компания Альфа", "1", null);
    }
}
