/*
 * Pages through a test with one TestFragment per question id, handing each fragment its position
 * and question id. getItem caches each fragment it builds in a list indexed by position and
 * returns the cached one when that position is asked for again, updating currentFragment both
 * ways.
 */
package teach.core.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import teach.core.models.StartTest;
import teach.core.ui.fragments.tests.TestFragment;

public class TestPagerAdapter extends FragmentStatePagerAdapter {

    private final StartTest mTest;
    public TestFragment currentFragment;
    private final int totalSize;
    public List<TestFragment> fragments = new ArrayList<>();

    public TestPagerAdapter(StartTest test, FragmentManager fm) {
        // With this behaviour only the page on screen reaches the resumed state; the other loaded
        // pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTest = test;
        // The page count is fixed from the question id list at construction.
        this.totalSize = mTest.getQuestion_ids().size() ;
    }

    @Override
    public Fragment getItem(int position) {
        // New pages are stored at their own index, so fragments.get(position) matches position
        // whatever order pages are requested in.
        if(fragments.size() > position && fragments.get(position) != null) {
            // Returns the cached fragment instead of building a new one.
            currentFragment = fragments.get(position);
        } else {
            currentFragment = TestFragment.newInstance(position, mTest.getQuestion_ids().get(position));
            // Pads with nulls up to the requested index: an empty list asked for position 2 gets
            // three nulls, then index 2 is filled.
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, currentFragment);
        }
        return currentFragment;
    }

    @Override
    public int getCount() {
        return totalSize;
    }
}
