/*
 * Pager for the course lists on the main screen. It builds three tabs (my, all and passed
 * courses), or only my and passed courses when the app runs under one particular package name.
 * Fragments are cached by position, so repeated getItem calls return the same instance, and the
 * latest one is kept in currentFragment and the public fields. getCount, getItem and getPageTitle
 * each check the package name separately, and they stay in agreement only because they all test
 * the same value.
 */
package teach.core.ui.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.Map;

import teach.core.App;
import teach.core.R;
import teach.core.ui.fragments.CoursesFragment;
import teach.core.ui.fragments.DoneCoursesFragment;
import teach.core.ui.fragments.MyCoursesFragment;

public class MainCoursesAdapter extends FragmentStatePagerAdapter {
    public CoursesFragment courseFrag;
    public MyCoursesFragment myFrag;
    public DoneCoursesFragment doneFrag;
    private final Context mCtx;
    private int mPosition;
    private String fragmentName = "";
    private Fragment currentFragment;
    private final Map<Integer, Fragment> fragments = new HashMap<>();

    public MainCoursesAdapter(@NonNull Context context, @NonNull FragmentManager fm) {
        // Only the visible tab's fragment reaches the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mCtx = context;
    }

    @Override
    public int getCount() {
        // The package-name check reduces the pager to two tabs; App.sCtx must already be set when
        // this runs.
        if (App.sCtx.getPackageName().equals("com.tui.academy")) {
            return 2;
        } else return 3;
    }

    @Override
    public Fragment getItem(int position) {
        this.mPosition = position;

        if (position == 0) {
            fragmentName = "MyCoursesFragment";
            if (fragments.containsKey(position)) {
                myFrag = (MyCoursesFragment) fragments.get(position);
            } else {
                myFrag = MyCoursesFragment.newInstance();
                fragments.put(position, myFrag);
            }

            currentFragment = myFrag;
        } else if (App.sCtx.getPackageName().equals("com.tui.academy")) {

            if (position == 1) {
                fragmentName = "DoneCoursesFragment";
                if (fragments.containsKey(position)) {
                    doneFrag = (DoneCoursesFragment) fragments.get(position);
                } else {
                    doneFrag = DoneCoursesFragment.Companion.newInstance();
                    fragments.put(position, doneFrag);
                }
                currentFragment = doneFrag;
            }

        }

        else {
            // In the three-tab layout, 1 is all courses and 2 is passed courses.
            if (position == 1) {
                fragmentName = "CoursesFragment";
                if (fragments.containsKey(position)) {
                    courseFrag = (CoursesFragment) fragments.get(position);
                } else {
                    courseFrag = CoursesFragment.Companion.newInstance();
                    fragments.put(position, courseFrag);
                }

                currentFragment = courseFrag;
            }
            else if (position == 2) {
                fragmentName = "DoneCoursesFragment";
                if (fragments.containsKey(position)) {
                    doneFrag = (DoneCoursesFragment) fragments.get(position);
                } else {
                    doneFrag = DoneCoursesFragment.Companion.newInstance();
                    fragments.put(position, doneFrag);
                }

                currentFragment = doneFrag;
            }
        }
        // A position that matches no branch returns whatever fragment currentFragment last held.
        return currentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (App.sCtx.getPackageName().equals("com.tui.academy")) {
            // In the two-tab layout, position 1 gets the passed courses title and every other
            // position gets the my courses title.
            return mCtx.getString(position == 1 ? R.string.passed_courses_menu : R.string.my_courses_menu);
        }
        switch (position) {
            case 0:
                return mCtx.getString(R.string.my_courses_menu);

            case 1:
                return mCtx.getString(R.string.all_courses_menu);

            case 2:
                return mCtx.getString(R.string.passed_courses_menu);

            default:
                // Unknown positions fall back to the my courses title.
                return mCtx.getString(R.string.my_courses_menu);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return mPosition;
    }
}
