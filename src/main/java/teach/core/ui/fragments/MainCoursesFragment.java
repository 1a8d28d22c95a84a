/*
 * Hosts a tabbed ViewPager whose page fragments come from MainCoursesAdapter and routes search
 * text to the page on screen. The adapter's myFrag, courseFrag and doneFrag may each be null, so
 * every use checks them first. Each page selection clears the activity's search box and calls
 * search(""), so a newly shown page starts unfiltered. updateFragments builds a new adapter and
 * asks each page fragment that exists to reload.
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
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import teach.core.App;
import teach.core.R;
import teach.core.ui.activities.MainActivity;
import teach.core.ui.adapters.MainCoursesAdapter;

public class MainCoursesFragment extends Fragment {

    public static final String TAG = "MainCoursesFragment";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MainActivity activity;
    public MainCoursesAdapter mAdapter;
    private FragmentManager mFragmentManager;
    private Unbinder unbinder;


    public static MainCoursesFragment newInstance() {
        return new MainCoursesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_courses, container, false);
        // The unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the field to null keeps unbind from running twice, because a second call would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child manager makes the page fragments belong to this fragment rather than to the
        // activity.
        mFragmentManager = getChildFragmentManager();

        mAdapter = new MainCoursesAdapter(getContext(), mFragmentManager);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);

        activity = (MainActivity) getActivity();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Filters are shown again only when no search is active and the user lands on page
                // 0 with myFrag present.
                if (!activity.isSearch) {
                    if (position == 0 && mAdapter != null && mAdapter.myFrag != null) {
                        activity.hideFilters(false);
                    }
                    if (position == 1 && mAdapter != null && mAdapter.courseFrag != null) {
                    }
                    if (position == 2 && mAdapter != null && mAdapter.doneFrag != null) {
                    }
                }

                // Runs after every page selection, search or not, so a query never carries over to
                // another tab.
                activity.searchBox.setText("");
                activity.searchView.setIconified(true);
                search("");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void search(String name) {
        if (viewPager.getCurrentItem() == 0 && mAdapter != null && mAdapter.myFrag != null)
            mAdapter.myFrag.search(name);
        // The tab order depends on the package name. For one package doneFrag sits at index 1 with
        // no course tab. Otherwise the order is my, course, done at 0, 1, 2.
        if (App.sCtx.getPackageName().equals("com.tui.academy")) {
            if (viewPager.getCurrentItem() == 1 && mAdapter != null && mAdapter.doneFrag != null)
                mAdapter.doneFrag.search(name);
        } else {
            if (viewPager.getCurrentItem() == 1 && mAdapter != null && mAdapter.courseFrag != null)
                mAdapter.courseFrag.search(name);
            if (viewPager.getCurrentItem() == 2 && mAdapter != null && mAdapter.doneFrag != null)
                mAdapter.doneFrag.search(name);
        }
    }

    /**
     * Jumps to index 1 without animation.
     */
    public void myCoursesIsEmpty() {
        viewPager.setCurrentItem(1, false);
    }

    public int getPageIndex() {
        return viewPager.getCurrentItem();
    }

    /**
     * A fresh adapter replaces the old one. The refresh calls reach only fragments the new adapter
     * has already created.
     */
    public void updateFragments() {
        mAdapter = new MainCoursesAdapter(getContext(), mFragmentManager);
        viewPager.setAdapter(mAdapter);
        if (mAdapter.courseFrag != null)
            mAdapter.courseFrag.onRefresh();
        if (mAdapter.myFrag != null)
            mAdapter.myFrag.update();
        if (mAdapter.doneFrag != null)
            mAdapter.doneFrag.onRefresh();
    }
}
