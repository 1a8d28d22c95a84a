/*
 * Shows one event's details: setData reads the id from the fragment arguments and passes it to an
 * EventController, which reports back through onResponse or onError. getData shows a progress
 * dialog, and both callbacks dismiss it. onResponse stores the event and fills the views, which
 * makes mainLayout visible. Clicks on the link or open text start the stored event link in an
 * external browser, and the back icon navigates back. The controller is created in setData and
 * destroyed in onDestroyView.
 */
package teach.core.ui.fragments.events

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.util.Calendar

import teach.core.R
import teach.core.api.events.EventController
import teach.core.models.Event
import teach.core.ui.fragments.BaseFragment
import teach.core.utils.loadImageRoundCorners
import teach.core.utils.openWebExternal
import teach.core.utils.showToastMessage

class EventDetailFragment : BaseFragment(), EventController.EventCallback {

    /**
     * Stays -1 when the fragment has no arguments; getLong yields 0 if arguments exist without an
     * "id" key.
     */
    private var eventId = -1L
    private var controller: EventController? = null
    private var event: Event? = null

    companion object {
        /**
         * Puts the id in the arguments bundle under "id", the key setData reads back.
         */
        fun newInstance(id: Long): EventDetailFragment {
            val fragment = EventDetailFragment()
            val bundle = Bundle()
            bundle.putLong("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        // Releases the controller together with the view it fills, before the base class tears the
        // view down.
        controller?.destroy()
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_event_detail

    override fun setData(saved: Bundle?) {
        arguments?.let {
            eventId = it.getLong("id")
        }
        controller = EventController(this, baseActivity)
        getData()
    }

    override fun getData() {
        baseActivity.showProgressDialog()
        controller?.start(eventId)
    }

    override fun setSwipeRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(listener)
        requireView().findViewById<TextView>(R.id.link).setOnClickListener(listener)
        requireView().findViewById<TextView>(R.id.open).setOnClickListener(listener)
    }

    /**
     * A click on the back icon returns early. Every other click, from the link or open text, opens
     * the event link. It does nothing until onResponse has set event or when the event has no
     * link.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                requireView().findViewById<ImageView>(R.id.ivBack).id -> {
                    baseActivity.onBackPressed()
                    return
                }

                else -> {}
            }
        }
        event?.link?.let {
            openWebExternal(baseActivity, it)
        }
    }

    override fun onResponse(event: Event) {
        this.event = event
        baseActivity.dismissProgressDialog()
        updateView()
    }

    override fun onError(text: String) {
        baseActivity.dismissProgressDialog()
        showToastMessage(
            baseActivity,
            text
        )
    }

    private fun updateView() {
        event?.let {
            requireView().findViewById<TextView>(R.id.name).text = it.name
            requireView().findViewById<TextView>(R.id.users).text = it.getParticipantsCount(baseActivity)
            // startedAt is in seconds and is scaled to milliseconds, so 1_700_000_000 becomes
            // 1_700_000_000_000. When it is null the calendar keeps the current time, so the date
            // fields show now.
            val c = Calendar.getInstance()
            it.startedAt?.let {
                c.timeInMillis = it * 1000
            }
            requireView().findViewById<TextView>(R.id.dates).text = it.getDates(c)
            requireView().findViewById<TextView>(R.id.time).text = baseActivity.getString(R.string.event_start_at) + it.getStartTime(c)
            requireView().findViewById<TextView>(R.id.date).text = it.getStartDate(c, baseActivity)
            requireView().findViewById<TextView>(R.id.link).text = it.link
            requireView().findViewById<TextView>(R.id.desc).text = it.description
            requireView().findViewById<TextView>(R.id.ownerName).text = it.owner?.fullName
            requireView().findViewById<TextView>(R.id.ownerSignature).text = it.owner?.signature
            loadImageRoundCorners(requireView().findViewById<ImageView>(R.id.ownerImage), it.owner?.avatarUrl, 360)
            // Both the open button and the link text are hidden when the link is null, empty or
            // only whitespace, which matches onClick needing a link to act.
            requireView().findViewById<TextView>(R.id.open).visibility = if (this.event?.link.isNullOrBlank()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.link).visibility = if (this.event?.link.isNullOrBlank()) View.GONE else View.VISIBLE
            // The content stays hidden until an event has arrived.
            requireView().findViewById<LinearLayout>(R.id.mainLayout).visibility = View.VISIBLE
        }
    }
}
