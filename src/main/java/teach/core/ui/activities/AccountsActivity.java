/*
 * Hosts the account list screen. On creation it reads optional navigation extras, shows
 * AccountsFragment in the container, and sets the first-start flag in Prefs. Leaving the screen
 * through the back key or exit() either opens LoginBaseActivity (when nav is 0) or writes the
 * previous account id back to Prefs, and then finishes. error and blockAcc are public fields
 * holding whatever the intent passed in.
 */
package teach.core.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import teach.core.R;
import teach.core.ui.fragments.AccountsFragment;
import teach.core.utils.Prefs;

public class AccountsActivity extends AppCompatActivity {
    private FragmentManager mFragmentManager;
    private int nav;
    private String prevAcc;

    public String error = "";
    public String blockAcc = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mFragmentManager = getSupportFragmentManager();

        // If the intent has no extras, getExtras() returns null and the exception is swallowed.
        // nav then stays 0, prevAcc stays null, and error and blockAcc stay empty, so exit() goes
        // to the login screen.
        try {
            nav = getIntent().getExtras().getInt("nav");
            prevAcc = getIntent().getExtras().getString("prev_acc");
            // blockAcc is read only when an error was passed, so without one it keeps its empty
            // default.
            if (getIntent().getExtras().containsKey("error")) {
                error = getIntent().getExtras().getString("error");
                blockAcc = getIntent().getExtras().getString("blockAcc");
            }
        } catch (Exception e) {
        }

        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would put a second copy on the back stack.
        if (savedInstanceState == null) {
            setFragment(6, 0);
        }

        Prefs.setFirstStart(this, true);
    }

    /**
     * Only index 6 is recognised; any other index returns without changing the screen, and adIndex
     * is not read here. The commit allows state loss, so it does not throw after the state has
     * been saved.
     */
    public void setFragment(int index, long adIndex) {
        Fragment fragment;
        String tag;
        switch (index) {
            // Accounts list
            case 6:
                fragment = AccountsFragment.newInstance();
                tag = "AccountsFragment";
                break;
            default:
                return;
        }
        mFragmentManager.beginTransaction().replace(R.id.container, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    /**
     * nav 0 means the screen was opened without a previous account to return to.
     */
    public void exit() {
        if (nav == 0) {
            startActivity(new Intent(this, LoginBaseActivity.class));
        } else {
            Prefs.setXAccountId(this, prevAcc);
        }
        finish();
    }

    /**
     * Gives the tag of the top back stack entry, or null when the stack is empty.
     */
    private String getActiveFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            return null;
        }
        return getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // exit() finishes the activity before super still handles the same key.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            exit();
        return super.onKeyDown(keyCode, event);
    }
}
