/*
 * Hosts the login and password-recovery screens in R.id.container and swaps between them with
 * platform FragmentManager transactions. setFragment picks a screen by an integer code, and
 * setFragmentSmsCheck and setFragmentChangePass open the screens that need arguments. The login
 * screen is added only on first creation. Its tag "LoginFragment" is what onActivityResult uses to
 * find it and forward results. The back key closes the whole activity rather than stepping back
 * through the fragment stack.
 */
package teach.core.ui.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import teach.core.R;
import teach.core.models.ResetPassObj;
import teach.core.ui.fragments.login.ForgotPassFragment;
import teach.core.ui.fragments.login.LoginFragment;
import teach.core.ui.fragments.login.RecovPassChangePass;
import teach.core.ui.fragments.login.RecovPassEmailSent;
import teach.core.ui.fragments.login.RecovPassFragment;
import teach.core.ui.fragments.login.RecovPassSmsFragment;

public class LoginBaseActivity extends AppCompatActivity {

    /**
     * Platform (android.app) fragment manager, assigned in onCreate; every screen change goes
     * through it, so none of the setters may run before onCreate.
     */
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mFragmentManager = getFragmentManager();
        // After re-creation the fragment manager restores the previous screens itself, so adding
        // the login screen again would stack a duplicate.
        if (savedInstanceState == null) setFragment(0, 0);
    }

    /**
     * Codes 0 (login), 2 (forgot password), 5 (email sent) and 6 (recovery) are handled; any other
     * code does nothing, and no case reads id.
     */
    public void setFragment(int fragment, long id) {
        switch (fragment) {
            case 0:
                // Passes the launching intent's "error" extra to the login screen, or an empty
                // string when the intent has no extras or no such key.
                LoginFragment loginFragment = LoginFragment.newInstance(
                        this.getIntent().getExtras() != null
                                && this.getIntent().getExtras().containsKey("error")
                                ? this.getIntent().getExtras().getString("error")
                                : "");
                // commitAllowingStateLoss lets this run even after the activity state has been
                // saved, at the cost that the change may be lost if the activity is later
                // restored.
                mFragmentManager.beginTransaction().replace(R.id.container, loginFragment, "LoginFragment")
                        .addToBackStack("LoginFragment").commitAllowingStateLoss();
                break;
            case 2:
                ForgotPassFragment forgotPassFragment = ForgotPassFragment.newInstance();
                // fade_out_medium is the enter animation of the incoming screen; 0 means the
                // outgoing screen has no exit animation.
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_out_medium, 0)
                        .replace(R.id.container, forgotPassFragment, "ForgotPassFragment").addToBackStack("ForgotPassFragment").commitAllowingStateLoss();
                break;
            case 5:
                RecovPassEmailSent recovPassEmailSent = RecovPassEmailSent.newInstance();
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_out_medium, 0)
                        .replace(R.id.container, recovPassEmailSent, "RecovPassEmailSent").addToBackStack("RecovPassEmailSent").commitAllowingStateLoss();
                break;
            case 6:
                RecovPassFragment recovPassFragment = RecovPassFragment.newInstance();
                // The back stack entry is named "ForgotPassFragment" while the fragment's tag is
                // "RecovPassFragment".
                mFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_out_medium, 0)
                        .replace(R.id.container, recovPassFragment, "RecovPassFragment").addToBackStack("ForgotPassFragment").commitAllowingStateLoss();
                break;
        }
    }

    /**
     * The ResetPassObj is handed unchanged to the SMS-check screen through its factory method.
     */
    public void setFragmentSmsCheck(ResetPassObj resetPassObj) {
        RecovPassSmsFragment recovPassSmsFragment = RecovPassSmsFragment.newInstance(resetPassObj);
        mFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_out_medium, 0)
                .replace(R.id.container, recovPassSmsFragment, "RecovPassSmsFragment").addToBackStack("RecovPassSmsFragment").commitAllowingStateLoss();
    }

    public void setFragmentChangePass(String email, String phone) {
        RecovPassChangePass recovPassChangePass = RecovPassChangePass.newInstance(email, phone);
        mFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_out_medium, 0)
                .replace(R.id.container, recovPassChangePass, "RecovPassChangePass").addToBackStack("RecovPassChangePass").commitAllowingStateLoss();
    }

    /**
     * The VK sign-in screen is started by this activity, so its result is passed on to the login
     * screen, which reads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no fragment carries the "LoginFragment" tag, the result is dropped.
        Fragment loginFragment = mFragmentManager.findFragmentByTag("LoginFragment");
        if (loginFragment != null) loginFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishing here means back never pops the recovery screens one by one; it leaves the
        // activity at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the name of the newest support back stack entry, or null when that stack is empty.
     */
    private String getActiveFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) return null;
        return getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
    }
}
