/*
 * Launches the app through MainActivity against the test server and checks where each kind of
 * start leads. The paths covered are: a first run through onboarding to login, and a saved sign-in
 * that renews its refresh token and fills the bell and bottom tabs. Also covered are an account
 * whose news feature is off, a refused refresh and a blocked account, and a deep link that offers
 * to switch server. Every read or change of server.data() here holds that object's monitor.
 */
package teach.core.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import teach.core.AppTestBase;
import teach.core.R;
import teach.core.ui.activities.AccountsActivity;
import teach.core.ui.activities.LoginBaseActivity;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.activities.OnBoardActivity;
import teach.core.utils.Prefs;

/** The start from the launcher (MainActivity). */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsThreeOnboardingPagesThenLogin() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // With nothing signed in, MainActivity's first start goes to onboarding; nextStarted gives
        // the intent an activity started.
        Intent next = nextStarted(main);
        assertEquals(OnBoardActivity.class.getName(), next.getComponent().getClassName());
        OnBoardActivity onboard = launch(OnBoardActivity.class, next);
        ViewPager pager = onboard.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The skip button leads to login from the first page, without paging through.
        onboard.findViewById(R.id.btn_pass).performClick();
        assertEquals(LoginBaseActivity.class.getName(), nextStarted(onboard).getComponent().getClassName());

        // A second onboarding from the same intent checks the other way out, the enter button on
        // the last page.
        OnBoardActivity again = launch(OnBoardActivity.class, next);
        ViewPager pager2 = again.findViewById(R.id.viewpager);
        // Page index 2 is the last of the three; false jumps there without a smooth scroll, so the
        // button's visibility is set at once.
        pager2.setCurrentItem(2, false);
        View enter = again.findViewById(R.id.btn_enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(LoginBaseActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void savedStartRefreshesTokenAndShowsTabsAndBellCount() {
        // A stored session makes MainActivity take the saved-start path instead of onboarding.
        signIn(app, "alice", "alice-pass-1", "1");
        // Kept to prove that the launch replaced the refresh token.
        String oldRefresh = Prefs.getRefreshToken(app);
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        TextView bell = main.findViewById(R.id.tv_notif_count);
        // The start works asynchronously, so the token and count are checked only once the bell
        // has become visible.
        waitFor("the bell's count", () -> bell.getVisibility() == View.VISIBLE);
        assertNotEquals(oldRefresh, Prefs.getRefreshToken(app));
        // The expected count is computed from the server's data for user 1, not fixed, so it
        // follows any change to the fixture.
        assertEquals(String.valueOf(unread(1)), bell.getText().toString());
        com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx nav = main.findViewById(R.id.bottom_nav_menu);
        assertNotNull(nav.getMenu().findItem(R.id.action_news));
        assertNotNull(nav.getMenu().findItem(R.id.action_courses));
        assertFalse(main.isFinishing());
    }

    @Test
    public void newsTabOnlyWhereTheAccountHasNews() {
        // The first account's news feature is switched off before sign-in, so the start reads the
        // changed value.
        synchronized (server.data()) {
            server.data().getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("features").addProperty("news", false);
        }
        signIn(app, "alice", "alice-pass-1", "1");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // A set mAdapter marks the main screen as built; the menu is read only after that.
        waitFor("the main screen", () -> main.mAdapter != null);
        com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx nav = main.findViewById(R.id.bottom_nav_menu);
        // The news tab is left out while the courses tab stays.
        assertNull(nav.getMenu().findItem(R.id.action_news));
        assertNotNull(nav.getMenu().findItem(R.id.action_courses));
    }

    @Test
    public void refreshRefusedLogsOutAndBlockedAccountOpensAccountList() {
        signIn(app, "alice", "alice-pass-1", "1");
        // Replaces the stored refresh token with one the server is expected to refuse.
        Prefs.setRefreshToken(app, "revoked-refresh-token");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // The refused refresh finishes MainActivity, so waiting for that means the next activity
        // has been started.
        waitFor("the login screen", () -> main.isFinishing());
        Intent login = nextStarted(main);
        assertEquals(LoginBaseActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getStringExtra("error").length() > 0);
        // The stored password is cleared to an empty string as part of the logout.
        assertEquals("", Prefs.getPass(app));

        // Signs in again with "2" as the last argument, the case this test expects to be blocked.
        signIn(app, "alice", "alice-pass-1", "2");
        MainActivity blocked = launch(MainActivity.class, new Intent(app, MainActivity.class));
        waitFor("the account list", () -> blocked.isFinishing());
        Intent accounts = nextStarted(blocked);
        assertEquals(AccountsActivity.class.getName(), accounts.getComponent().getClassName());
        assertEquals("Аккаунт заблокирован", accounts.getStringExtra("error"));
        // The selected account id is reset to "-1", so the account list starts with no account
        // chosen.
        assertEquals("-1", Prefs.getXAccountId(app));
    }

    @Test
    public void deepLinkSwitchesServerOnYes() {
        signIn(app, "alice", "alice-pass-1", "1");
        // The link's hostname points at the test server's port, so accepting the switch keeps
        // talking to it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("teach://open?hostname=localhost:" + server.port() + "&company_name=Other"));
        link.setClass(app, MainActivity.class);
        MainActivity main = launch(MainActivity.class, link);
        AlertDialog dialog = null;
        // Keeps the last AlertDialog among all shown dialogs, which is the switch question.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) dialog = (AlertDialog) d;
        android.app.Dialog progress = ShadowDialog.getLatestDialog(); // shown over the question
        // Back dismisses the progress dialog so the question beneath it can be answered.
        progress.onBackPressed();
        assertFalse(progress.isShowing());
        // the question names the server that the link asks for
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().endsWith("\nlocalhost:" + server.port()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted on the main looper before the results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://localhost:" + server.port(), Prefs.getBaseUrl(app));
        assertEquals(LoginBaseActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * Counts the notifications whose user_id matches and whose status is "unread"; two unread and
     * one read entries for user 1 give 2.
     */
    private int unread(int user) {
        int n = 0;
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("notifications")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").getAsInt() == user && "unread".equals(o.get("status").getAsString())) n++;
            }
        }
        return n;
    }
}
