/*
 * Two-tab pager for the main program lists, with my programs at position 0 and passed programs at
 * every other position. Each fragment is created once and cached by position. The one last
 * returned is exposed through public fields, along with its position and a kind name.
 */
package teach.core.ui.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.Map;

import teach.core.R;
import teach.core.ui.fragments.DoneProgramsFragment;
import teach.core.ui.fragments.MyProgramsFragment;

public class MainProgramsAdapter extends FragmentStatePagerAdapter {
    public MyProgramsFragment myFrag;
    public DoneProgramsFragment doneFrag;
    public Fragment currentFragment;
    public int mPosition;
    Map<Integer, Fragment> fragments = new HashMap<>();
    public String fragmentName = "";
    private Context mCtx;


    public MainProgramsAdapter(@NonNull Context context, FragmentManager fm) {
        super(fm);

        this.mCtx = context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        this.mPosition = position;

        // Position 0 is my programs; getCount limits the rest to position 1, the passed tab.
        if (position == 0) {
            fragmentName = "MyProgramsFragment";
                // The cache keeps one instance per position across repeated getItem calls.
                if (fragments.containsKey(position)) {
                    myFrag = (MyProgramsFragment) fragments.get(position);
                } else {
                    myFrag = MyProgramsFragment.newInstance();
                    fragments.put(position, myFrag);
                }

                currentFragment = myFrag;
        }

        else {
            fragmentName = "DoneProgramsFragment";
            if (fragments.containsKey(position)) {
                doneFrag = (DoneProgramsFragment) fragments.get(position);
            } else {
                doneFrag = DoneProgramsFragment.newInstance();
                fragments.put(position, doneFrag);
            }

            currentFragment = doneFrag;
        }

        return currentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mCtx.getResources().getString(R.string.my_programs_menu);
            case 1:
                // The passed tab reuses the passed courses string.
                return mCtx.getResources().getString(R.string.passed_courses_menu);
            default:
                // Unknown positions fall back to the my programs title.
                return mCtx.getResources().getString(R.string.my_programs_menu);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return mPosition;
    }
}
