/*
 * Hosts a two-page pager of EventsSectionFragment lists, active and archived, labelled by tabs,
 * with a search box above them. setData builds the pager, restyles the search view's inner views
 * and attaches a debouncing text watcher. Typed text reaches the selected page through
 * getCurrentSection only after a one-second pause. Switching tabs collapses the search view, and
 * closing it reruns the search with whatever text the field holds. Tab selection is observed only
 * after setOnClickListener has run with a non-null listener.
 */
package teach.core.ui.fragments.events

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.util.Timer
import java.util.TimerTask

import teach.core.R
import teach.core.ui.adapters.ViewPagerAdapter
import teach.core.ui.fragments.BaseFragment

class EventsFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    companion object {
        fun newInstance(): EventsFragment = EventsFragment()
    }

    override fun onDestroyView() {
        // Forwards onDestroyView to both pages by index 0 and 1, the two added in setupViewPager.
        viewPagerAdapter.getFragment(0)?.onDestroyView()
        viewPagerAdapter.getFragment(1)?.onDestroyView()
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_events

    override fun setData(saved: Bundle?) {
        setupViewPager()
        // Looks up the search view's text field, search button, close button and plate by
        // AppCompat's own ids so they can be recoloured.
        requireView().findViewById<SearchView>(R.id.search).findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setTextColor(
            ContextCompat.getColor(
                baseActivity,
                R.color.title_text
            )
        )
        requireView().findViewById<SearchView>(R.id.search).findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setHintTextColor(
            ContextCompat.getColor(
                baseActivity,
                R.color.grey_edit_bg
            )
        )
        requireView().findViewById<SearchView>(R.id.search).findViewById<ImageView>(androidx.appcompat.R.id.search_button)
            .setColorFilter(ContextCompat.getColor(baseActivity, R.color.title_text))
        requireView().findViewById<SearchView>(R.id.search).findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            .setColorFilter(ContextCompat.getColor(baseActivity, R.color.title_text))
        requireView().findViewById<SearchView>(R.id.search).findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.title_background))
        requireView().findViewById<SearchView>(R.id.search).findViewById<EditText>(androidx.appcompat.R.id.search_src_text).addTextChangedListener(
            textWatcher
        )
        // Reruns the search with the current field text on close. Returning false keeps
        // SearchView's default close handling.
        requireView().findViewById<SearchView>(R.id.search).setOnCloseListener {
            getCurrentSection()?.search(requireView().findViewById<SearchView>(R.id.search).findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.text?.toString())
            return@setOnCloseListener false
        }
    }

    /**
     * Declared as a property, so it already exists when setData registers it.
     */
    private val textWatcher = object : TextWatcher {
        private var timer: Timer? = null
        private val DELAY: Long = 1000 // Milliseconds

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Each change cancels the pending timer and starts a fresh one, so only the last change in
        // a burst runs. For example, typing "ab" and then "abc" 300 ms later drops the first task
        // and searches "abc" 1000 ms after the last keystroke.
        override fun afterTextChanged(s: Editable?) {
            timer?.cancel()
            val current = Timer()
            timer = current
            current.schedule(
                object : TimerTask() {
                    override fun run() {
                        // Ends the timer thread once this single task has run.
                        current.cancel()
                        // The task runs on the timer's own thread, so the search is posted to the
                        // UI thread. It is skipped when the fragment's view is already gone.
                        baseActivity?.runOnUiThread {
                            if (view != null) getCurrentSection()?.search(s.toString())
                        }
                    }
                },
                DELAY
            )
        }
    }

    private fun setupViewPager() {
        viewPagerAdapter = ViewPagerAdapter(baseActivity)
        // Page order matters: index 0 is active and index 1 is archived, matching the tab labels
        // set below.
        viewPagerAdapter.addFragment(EventsSectionFragment.newInstance("active"))
        viewPagerAdapter.addFragment(EventsSectionFragment.newInstance("archived"))
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = viewPagerAdapter
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabs),
            requireView().findViewById<ViewPager2>(R.id.viewPager),
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(tab.position, false)
                }
            }
        ).attach()
        if (viewPagerAdapter.itemCount > 0) {
            // With the limit equal to the page count, 2, both pages stay created, so either one
            // can receive a search.
            requireView().findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = viewPagerAdapter.itemCount
        }
        requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(0)?.setText(R.string.scheduled)
        requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)?.setText(R.string.completed)
    }

    override fun setSwipeRefreshLayout(): SwipeRefreshLayout? = null

    override fun getData() {}

    override fun setOnClickListener(listener: View.OnClickListener?) {
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(listener)
        // Tab selection is observed only while a listener is installed; passing null unregisters
        // this fragment from the tabs.
        if (listener != null) {
            requireView().findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(this)
        } else {
            requireView().findViewById<TabLayout>(R.id.tabs).removeOnTabSelectedListener(this)
        }
    }

    override fun onClick(v: View?) {
        // Only the back icon gets this listener, so every click navigates back.
        baseActivity.onBackPressed()
    }

    /**
     * Falls back to page 0 when the tab layout cannot be found. Yields null when that page is not
     * an EventsSectionFragment.
     */
    private fun getCurrentSection() = viewPagerAdapter.getFragment(requireView().findViewById<TabLayout>(R.id.tabs)?.selectedTabPosition ?: 0) as? EventsSectionFragment

    override fun onTabSelected(tab: TabLayout.Tab?) {
        requireView().findViewById<SearchView>(R.id.search).onActionViewCollapsed()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
