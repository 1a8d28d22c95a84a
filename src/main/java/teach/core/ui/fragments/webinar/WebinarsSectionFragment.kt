/*
 * Shows a list of meetings for one filter, loads them through MeetingsController and receives the
 * result through the callbacks on this fragment. setData reads the "filter" argument, builds the
 * controller and an empty adapter, then calls getData; onResponse or onError closes the progress
 * dialog that getData opened. originItems keeps every meeting received so far, and search only
 * hands the adapter copies of it. After each response a timer redraws the rows every 30 seconds on
 * the UI thread until onDestroyView cancels it.
 */
package teach.core.ui.fragments.webinar

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.util.Timer
import java.util.TimerTask

import teach.core.R
import teach.core.api.meetings.MeetingsController
import teach.core.models.Meeting
import teach.core.ui.adapters.WebinarAdapter
import teach.core.ui.fragments.BaseFragment
import teach.core.utils.openWebExternal
import teach.core.utils.showToastMessage

class WebinarsSectionFragment : BaseFragment(), WebinarAdapter.JoinClickListener, MeetingsController.MeetingsCallback {

    var adapter: WebinarAdapter? = null
    private var controller: MeetingsController? = null
    private var timer: Timer? = null
    /**
     * Unfiltered source for search; only setData clears it, because onResponse appends to it.
     */
    private var originItems = ArrayList<Meeting>()
    private var filter = "active"
    /**
     * Period in milliseconds, so 30 s, used both as the first delay and as the repeat interval.
     */
    private val DELAY = 30000L

    companion object {
        /**
         * The value is stored under "filter", and setData reads it back, using "active" when it is
         * absent.
         */
        fun newInstance(filter: String): WebinarsSectionFragment {
            val fragment = WebinarsSectionFragment()
            val bundle = Bundle()
            bundle.putString("filter", filter)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Cancelling first means repeated responses replace the timer instead of stacking them. Ticks
     * run on the Timer thread, so the notify is posted to the UI thread. It only redraws rows and
     * does not fetch new data.
     */
    private fun refreshTime() {
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                baseActivity.runOnUiThread{
                    adapter?.notifyDataSetChanged()
                }
            }
        }, DELAY, DELAY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops further ticks from touching the adapter after the view is gone.
        timer?.purge()
        timer?.cancel()
        controller?.destroy()
    }


    override fun getData() {
        // The dialog opened here is dismissed in onResponse or onError.
        baseActivity.showProgressDialog()
        controller?.start(filter)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_events_section
    }

    override fun setSwipeRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    override fun onClick(v: View?) {

    }

    override fun setOnClickListener(listener: View.OnClickListener?) {

    }

    override fun setData(savedState: Bundle?) {
        originItems.clear()
        filter = arguments?.getString("filter") ?: "active"
        val placeHolderText = requireView().findViewById<TextView>(R.id.placeHolderText)
        placeHolderText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_placeholder_webinar, 0, 0)
        // Any filter other than "active" gets the archived empty text.
        placeHolderText.setText(if (filter == "active") R.string.webinars_empty else R.string.webinars_archived_empty)
        controller = MeetingsController(this, baseActivity)
        // The adapter starts empty, and the third argument is true only for the "active" filter.
        adapter = WebinarAdapter(ArrayList(), this, filter == "active")
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        getData()
    }

    private fun checkPlaceholder() {
        // If the adapter is null the comparison is false, so the placeholder is hidden.
        requireView().findViewById<RelativeLayout>(R.id.placeHolderLayout).visibility = if (adapter?.isEmpty() == true) View.VISIBLE else View.GONE
    }


    override fun onJoinMeetingClicked(meeting: Meeting) {
        // A meeting with a null joinUrl does nothing on click.
        meeting.joinUrl?.let { openWebExternal(baseActivity, it) }
    }

    override fun onResponse(list: ArrayList<Meeting>) {
        baseActivity.dismissProgressDialog()
        originItems.addAll(list)
        // The adapter gets a copy, so later changes to its list leave originItems intact.
        adapter?.setAll(ArrayList(originItems))
        checkPlaceholder()
        refreshTime()
    }

    override fun onError(text: String) {
        baseActivity.dismissProgressDialog()
        showToastMessage(baseActivity, text)
    }

    internal fun search(query: String?) {
        if (query.isNullOrBlank()) {
            adapter?.setAll(ArrayList(originItems))
        } else {
            // The match is a case-insensitive substring of the name, so "math" matches "Intro to
            // Maths". A meeting with a null name never matches.
            adapter?.setAll(ArrayList(originItems.filter { it.name?.contains(query, true) ?: false }))
        }
    }
}
