/*
 * Hosts two WebinarsSectionFragment pages, "active" and "archived", in a ViewPager2 tied to a
 * TabLayout, with one SearchView above them. Each edit in the search field restarts a one-second
 * Timer, and only when it fires is the text handed to the section under the selected tab. Closing
 * the search sends the current text again, and switching tabs collapses the search. onDestroyView
 * cancels any pending timer and passes the teardown on to both pages before its own.
 */
package teach.core.ui.fragments.webinar

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Timer
import java.util.TimerTask
import teach.core.R
import teach.core.ui.adapters.ViewPagerAdapter
import teach.core.ui.fragments.BaseFragment

class WebinarsFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    // Debounces search input before passing it to the current section
    private val textWatcher = object : TextWatcher {

        // Holds the one pending search; each edit replaces it.
        private var timer: Timer? = null
        // Debounce delay in milliseconds.
        private val DELAY: Long = 1000

        // Called from onDestroyView so that no queued search fires after the view is gone.
        fun cancel() {
            timer?.cancel()
            timer = null
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Cancelling the previous timer means only the last edit in a burst triggers a search.
            // For example, typing "a" then "ab" within a second searches only "ab", one second
            // after the last keystroke.
            timer?.cancel()
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on a background thread, so the search is posted to the UI
                    // thread. The view check skips it if the view was destroyed while waiting.
                    baseActivity.runOnUiThread {
                        if (view != null) getCurrentSection()?.search(s.toString())
                    }
                }
            }, DELAY)
        }
    }

    companion object {
        fun newInstance(): WebinarsFragment {
            return WebinarsFragment()
        }
    }

    override fun setData(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.mainTitle).setText(R.string.webinars)
        requireView().findViewById<TextView>(R.id.titleCenter).setText(R.string.webinars)
        setupViewPager()
        requireView().findViewById<SearchView>(R.id.search)
            .findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
            .addTextChangedListener(textWatcher)
        requireView().findViewById<SearchView>(R.id.search)
            .setOnCloseListener(object : SearchView.OnCloseListener {
                override fun onClose(): Boolean {
                    // Closing sends whatever text is still in the field; the safe calls pass null
                    // if the field is not found.
                    getCurrentSection()?.search(requireView().findViewById<SearchView>(R.id.search)
                        .findViewById<EditText?>(androidx.appcompat.R.id.search_src_text)?.text?.toString())
                    return false
                }
            })
    }

    override fun getData() {
    }

    override fun onDestroyView() {
        textWatcher.cancel()
        // Indices 0 and 1 match the two pages added in setupViewPager.
        viewPagerAdapter.getFragment(0)?.onDestroyView()
        viewPagerAdapter.getFragment(1)?.onDestroyView()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_events

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(onClickListener)
        // A null listener is taken as the signal to stop listening for tab changes as well.
        if (onClickListener != null) {
            requireView().findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(this)
        } else {
            requireView().findViewById<TabLayout>(R.id.tabs).removeOnTabSelectedListener(this)
        }
    }

    override fun setSwipeRefreshLayout(): SwipeRefreshLayout? = null

    override fun onClick(v: View?) {
        baseActivity.onBackPressed()
    }

    private fun setupViewPager() {
        viewPagerAdapter = ViewPagerAdapter(baseActivity)
        viewPagerAdapter.addFragment(WebinarsSectionFragment.newInstance("active"))
        viewPagerAdapter.addFragment(WebinarsSectionFragment.newInstance("archived"))
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = viewPagerAdapter
        TabLayoutMediator(
            requireView().findViewById(R.id.tabs),
            requireView().findViewById<ViewPager2>(R.id.viewPager)
        ) { tab, _ ->
            requireView().findViewById<ViewPager2>(R.id.viewPager)
                .setCurrentItem(tab.position, false)
        }.attach()
        // With the limit equal to the page count, both sections stay created while off-screen, so
        // getFragment can reach either one.
        if (viewPagerAdapter.itemCount > 0) {
            requireView().findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit =
                viewPagerAdapter.itemCount
        }
        // Titles are set after attach, because the mediator builds the tabs from the pager.
        requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(0)?.setText(R.string.scheduled)
        requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)?.setText(R.string.completed)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Collapsing clears the search UI so the newly shown section is not left with a query from
        // the other tab.
        requireView().findViewById<SearchView>(R.id.search).onActionViewCollapsed()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    private fun getCurrentSection(): WebinarsSectionFragment? {
        // The selected tab index doubles as the page index, falling back to 0 with no tab layout.
        // The safe cast yields null for anything that is not a section.
        return viewPagerAdapter.getFragment(requireView().findViewById<TabLayout?>(R.id.tabs)?.selectedTabPosition ?: 0) as? WebinarsSectionFragment
    }
}
