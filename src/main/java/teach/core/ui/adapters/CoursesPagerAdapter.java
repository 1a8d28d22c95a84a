/*
 * Supplies the main screen's tab fragments from a cache keyed by position, so each tab keeps one
 * fragment instance while that instance is still the right kind for its position. getItem chooses
 * news, courses, programs or the more page using MainActivity's index constants and its isNews
 * flag. It records the chosen fragment and its kind in public fields that outside code can read.
 * getItemPosition lets the pager drop a cached fragment after notifyDataSetChanged when its
 * position now needs a different kind.
 */
package teach.core.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.Map;

import teach.core.ui.activities.MainActivity;
import teach.core.ui.fragments.MainCoursesFragment;
import teach.core.ui.fragments.MainProgramsFragment;
import teach.core.ui.fragments.MoreFragment;
import teach.core.ui.fragments.NewsFragment;

public class CoursesPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Set by every getItem call to the fragment just returned.
     */
    public Fragment currentFragment;
    public MainCoursesFragment coursesFrag;
    public MoreFragment profileFrag;
    public NewsFragment newsFragment;
    public int mPosition;
    public String fragmentName = "";
    public MainProgramsFragment programsFragment;
    /**
     * The default count is always replaced by the constructor argument.
     */
    private int size = 4;
    /**
     * Keyed by page position; an entry is replaced when its position must show a fragment of
     * another kind.
     */
    Map<Integer, Fragment> fragments = new HashMap<>();

    public CoursesPagerAdapter(@NonNull FragmentManager fm, int size) {
        super(fm);
        this.size = size;
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public Fragment getItem(int position) {
        // Records the last requested position.
        this.mPosition = position;

        // News takes NEWS_INDEX only while MainActivity.isNews is set. Otherwise that position
        // falls through to the other checks, and any unmatched position gets MoreFragment; an
        // account switch flips isNews, so the cached fragment is taken only when of the right kind.
        if (MainActivity.isNews && position == MainActivity.NEWS_INDEX) {
            fragmentName = "NewsFragment";
            if (fragments.get(position) instanceof NewsFragment) {
                newsFragment = (NewsFragment) fragments.get(position);
            } else {
                newsFragment = NewsFragment.newInstance();
                fragments.put(position, newsFragment);
            }
            currentFragment = newsFragment;
        } else if (position == MainActivity.COURSES_INDEX) {
            fragmentName = "MainCoursesFragment";
            if (fragments.containsKey(position)) {
                coursesFrag = (MainCoursesFragment) fragments.get(position);
            } else {
                coursesFrag = MainCoursesFragment.newInstance();
                fragments.put(position, coursesFrag);
            }
            currentFragment = coursesFrag;
        } else if (position == MainActivity.PROGRAMS_INDEX) {
            fragmentName = "ProgramsFragment";
            if (fragments.containsKey(position)) {
                programsFragment = (MainProgramsFragment) fragments.get(position);
            } else {
                programsFragment = MainProgramsFragment.newInstance();
                fragments.put(position, programsFragment);
            }
            currentFragment = programsFragment;
        } else {
            fragmentName = "MoreFragment";
            if (fragments.get(position) instanceof MoreFragment) {
                profileFrag = (MoreFragment) fragments.get(position);
            } else {
                profileFrag = MoreFragment.newInstance();
                fragments.put(position, profileFrag);
            }
            currentFragment = profileFrag;
        }
        return currentFragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Each fragment reports its own cached position, or POSITION_NONE when that position
        // now needs a fragment of another kind or it is not cached.
        for (Map.Entry<Integer, Fragment> entry : fragments.entrySet()) {
            if (entry.getValue() == object) {
                int position = entry.getKey();
                boolean newsSlot = MainActivity.isNews && position == MainActivity.NEWS_INDEX;
                // Example: while isNews is set, a NewsFragment cached at NEWS_INDEX keeps its
                // position; once isNews is cleared, the same fragment gets POSITION_NONE, so the
                // pager removes it and calls getItem again for that slot.
                return newsSlot == (object instanceof NewsFragment) ? position : POSITION_NONE;
            }
        }
        // A fragment that is not in the cache is dropped by the pager.
        return POSITION_NONE;
    }
}
