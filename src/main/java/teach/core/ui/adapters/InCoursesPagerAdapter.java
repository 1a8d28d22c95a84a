/*
 * Two-tab pager for a course screen, with a description tab and a content tab whose titles come
 * from string resources. The first tab shows CourseDescriptionFragment when isMyFragment is true
 * and CourseDescriptionFragmentDone otherwise.
 */
package teach.core.ui.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import teach.core.R;
import teach.core.ui.fragments.course.CourseContentFragment;
import teach.core.ui.fragments.course.CourseDescriptionFragment;
import teach.core.ui.fragments.course.CourseDescriptionFragmentDone;

public class InCoursesPagerAdapter extends FragmentPagerAdapter {
    private final Context mCtx;
    private final boolean isMyFragment;

    public InCoursesPagerAdapter(Context context, boolean isMyFragment, FragmentManager fm) {
        // With this behavior only the visible tab's fragment is resumed; the other tab stays only
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.isMyFragment = isMyFragment;

        mCtx = context;

    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets the content fragment; getCount limits positions to 0 and
        // 1.
        switch (position) {
            case 0:
                if (isMyFragment) {

                    return CourseDescriptionFragment.newInstance();
                } else {
                    return CourseDescriptionFragmentDone.newInstance();
                }
            default:
                return CourseContentFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 and 1 get a null title.
        switch (position) {
            case 0:
                return mCtx.getResources().getString(R.string.description);
            case 1:
                return mCtx.getResources().getString(R.string.content);
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
