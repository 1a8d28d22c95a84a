/*
 * Shows the activity_main layout, binds its views with Butter Knife and keeps the support fragment
 * manager. onCreate adds no fragment, so the container stays empty until setFragment(7, ...)
 * places MyCoursesFragment there. Any other code does nothing, and id is not read.
 */
package teach.core.ui.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import teach.core.R;
import teach.core.ui.fragments.MyCoursesFragment;

public class MyCourseActivity extends AppCompatActivity {

    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
    }

    public void setFragment(int fragment, long id) {
        if (fragment == 7)
            mFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, MyCoursesFragment.newInstance(), "MyCoursesFragment")
                    .addToBackStack("MyCoursesFragment")
                    .commitAllowingStateLoss();
    }
}
