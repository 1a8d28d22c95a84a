/*
 * Shows the news list screen by placing a NewsFragment into the container view of
 * activity_news_list. The back icon and the hardware back key both finish the activity outright.
 */
package teach.core.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import teach.core.R;
import teach.core.R2;
import teach.core.ui.fragments.NewsFragment;

public class NewsListActivity extends AppCompatActivity {
    private FragmentManager mFragmentManager;
    public String error = "";

    @BindView(R2.id.iv_back)
    ImageView btnBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_list);

        ButterKnife.bind(this);//binds the layout xml with the java file

        mFragmentManager = getSupportFragmentManager();


        btnBack.setOnClickListener(view -> finish());

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the fragment it already held, and adding another would stack a second
        // copy.
        if (savedInstanceState == null) {
            setFragment();
        }

    }

    //TO embed the news fragments to the acitivity
    public void setFragment() {

        NewsFragment fragment = NewsFragment.newInstance();


        // replace removes whatever fragment is in R.id.container. commitAllowingStateLoss lets the
        // commit proceed even after state was saved, but then this transaction is not kept if the
        // activity is restored.
        mFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment, "NewsFragment")
                .addToBackStack("AccountsFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity instead of popping the back-stack entry that setFragment
            // added, and the key still falls through to the superclass below.
            case KeyEvent.KEYCODE_BACK: {
                finish();
                break;
            }

        }

        return super.onKeyDown(keyCode, event);

    }
}
