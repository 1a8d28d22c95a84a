/*
 * Two-tab pager for a program screen, showing a description fragment and a content fragment. Both
 * are created with the isMyFragment flag and titled from string resources. Each newly created
 * fragment is also kept in a public field so outside code can reach it.
 */
package teach.core.ui.adapters;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import teach.core.R;
import teach.core.ui.fragments.program.ProgramContentFragment;
import teach.core.ui.fragments.program.ProgramDescriptionFragment;

public class InProgramPagerAdapter extends FragmentPagerAdapter {
    private Context mCtx;
    private boolean isMyFragment;
    /**
     * Set only when getItem builds a fragment; FragmentPagerAdapter reuses fragments the
     * FragmentManager already holds without calling getItem, so these fields can stay null.
     */
    public ProgramDescriptionFragment descrFragment;
    public ProgramContentFragment contentFragment;


    public InProgramPagerAdapter(Context context, boolean isMyFragment, FragmentManager fm) {
        super(fm);

        this.isMyFragment = isMyFragment;
        this.mCtx = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the description tab, and every other position (in practice 1) is the
        // content tab.
        if (position == 0)  {

                descrFragment = ProgramDescriptionFragment.newInstance(isMyFragment);
                return descrFragment;
        }
        else {
                contentFragment = ProgramContentFragment.newInstance(isMyFragment);
                return contentFragment;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the tab order in getItem; other positions get null.
        switch (position) {
            case 0:
                return mCtx.getResources().getString(R.string.description);
            case 1:
                return mCtx.getResources().getString(R.string.content);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
