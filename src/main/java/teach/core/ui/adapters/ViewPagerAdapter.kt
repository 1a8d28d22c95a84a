/*
 * Feeds a ViewPager2 from fragments added in advance through addFragment, using the activity's
 * fragment manager and lifecycle; the page count is the size of that list.
 */
package teach.core.ui.adapters

import androidx.viewpager2.adapter.FragmentStateAdapter

import teach.core.ui.activities.BaseActivity
import teach.core.ui.fragments.BaseFragment

class ViewPagerAdapter(baseActivity: BaseActivity) : FragmentStateAdapter(baseActivity.supportFragmentManager, baseActivity.lifecycle) {

    private val fragmentList = ArrayList<BaseFragment>()

    fun addFragment(fragment: BaseFragment) {
        fragmentList.add(fragment)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * Hands back the stored instance, so getFragment reaches the same object the pager shows.
     */
    override fun createFragment(position: Int): BaseFragment {
        return fragmentList[position]
    }

    fun getFragment(position: Int): BaseFragment {
        return fragmentList[position]
    }
}
