/*
 * Hosts a two-tab ViewPager from MainProgramsAdapter with my programs at index 0 and finished
 * programs at index 1, reusing the courses layout. search forwards text only to the page on
 * screen, and the adapter's fragments may be null. Any page scroll clears the activity's search
 * box and calls search(""). updateFragments swaps in a new adapter and calls update on the page
 * fragments that exist.
 */
package teach.core.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import teach.core.R;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.adapters.MainProgramsAdapter;

public class MainProgramsFragment extends Fragment {
    public static final String TAG = "MainCoursesFragment";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MainActivity activity;
    public MainProgramsAdapter mAdapter;
    private FragmentManager mFragmentManager;


    public static MainProgramsFragment newInstance() {
        return new MainProgramsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_courses, container, false);
        // Binds tabLayout and viewPager through MainProgramsFragment_ViewBinding. The returned
        // Unbinder is discarded.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        mFragmentManager = getChildFragmentManager();

        mAdapter = new MainProgramsAdapter(getContext(), mFragmentManager);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);

        activity = (MainActivity) getActivity();


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a swipe, so the search box is cleared and
                // search("") is called on each callback.
                activity.searchBox.setText("");
                activity.searchView.setIconified(true);
                search("");
            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Tab 0 (my) and tab 1 (finished) each receive the search text when shown.
     */
    public void search(String name){
        if (viewPager.getCurrentItem() == 0 && mAdapter != null && mAdapter.myFrag != null)
            mAdapter.myFrag.search(name);
        if (viewPager.getCurrentItem() == 1 && mAdapter != null && mAdapter.doneFrag != null)
            mAdapter.doneFrag.search(name);
    }

    public int getPageIndex(){
        return viewPager.getCurrentItem();
    }

    /**
     * For the finished tab, update restarts the page-1 fetch and shows the pull-to-refresh
     * spinner.
     */
    public void updateFragments() {
        mAdapter = new MainProgramsAdapter(getContext(), mFragmentManager);
        viewPager.setAdapter(mAdapter);
        if (mAdapter.myFrag != null)
            mAdapter.myFrag.update();
        if (mAdapter.doneFrag != null)
            mAdapter.doneFrag.update();
    }
}
