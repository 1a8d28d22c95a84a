/*
 * Hosts the notifications list by showing a NotificationsFragment in the container on a fresh
 * start. The back key closes the whole activity instead of stepping back through fragments.
 * setFragment takes a selector code of which only 10 has an effect, and it does not read its id
 * argument.
 */
package teach.core.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import teach.core.R;
import teach.core.ui.fragments.NotificationsFragment;

public class NotifActivity extends AppCompatActivity {
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);//binds the layout xml with the java file

        mFragmentManager = getSupportFragmentManager();

        // Skipped on recreation, because the fragment manager restores the fragment it already
        // held.
        if (savedInstanceState == null) {
            setFragment(10, 0);
        }

        initView();

    }

    // 10 selects the notifications fragment
    public void setFragment(int fragment, long id) {
        if (fragment == 10) {
            NotificationsFragment fragment2 = NotificationsFragment.newInstance();
            mFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment2, "NotificationsFragment")
                    .addToBackStack("NotificationsFragment")
                    .commitAllowingStateLoss();
        }
    }

    private void initView() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finish();
                // Returning true consumes the key, so the superclass does not handle back a second
                // time after finish.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
