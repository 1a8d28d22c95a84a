/*
 * Supplies a fixed set of three onboarding pages, each built by OnboardFragment.newInstance from
 * its position 0 to 2.
 */
package teach.core.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import teach.core.ui.activities.onboard.OnboardFragment;

public class OnboardAdapter extends FragmentPagerAdapter {

    public OnboardAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return OnboardFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
