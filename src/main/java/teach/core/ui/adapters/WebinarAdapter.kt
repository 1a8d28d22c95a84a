/*
 * Binds meetings to webinar rows in one of two modes chosen by isActive: upcoming or completed. In
 * upcoming mode the start time decides whether the row shows a lock label or a join button. A
 * click on join reaches JoinClickListener through a listener that holds the adapter only weakly.
 * setAll sorts incoming meetings by start time before handing them to BaseAdapter.
 */
package teach.core.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.lang.ref.WeakReference
import java.util.Calendar

import teach.core.R
import teach.core.models.Meeting
import teach.core.utils.loadImageRoundCorners

class WebinarAdapter(private val dataList: MutableList<Meeting>, private val listener: JoinClickListener, private val isActive: Boolean) : BaseAdapter<Meeting, ViewHolderWebinar>(dataList) {

    override fun setHolderData(viewHolder: ViewHolderWebinar, position: Int) {
        val obj = dataList[position]
        viewHolder.archived.visibility = if (isActive) View.GONE else View.VISIBLE
        viewHolder.name.text = obj.name
        loadImageRoundCorners(viewHolder.image, obj.icon, viewHolder.image.resources.getDimensionPixelOffset(R.dimen.card_radius))

        // startedAt is in seconds, so it is scaled to milliseconds; when it is null the calendar
        // keeps the current time.
        val cal = Calendar.getInstance()
        obj.startedAt?.let { value ->
            cal.timeInMillis = value * 1000
        }
        viewHolder.date.text = obj.getStartDate(viewHolder.date.context, cal)

        if (isActive) {
            // joining opens 15 minutes before the start
            val available = cal.timeInMillis - System.currentTimeMillis() < 900000
            viewHolder.lock.visibility = if (available) View.GONE else View.VISIBLE
            viewHolder.join.visibility = if (available) View.VISIBLE else View.GONE
            viewHolder.lock.setText(R.string.webinars_open_in)
            viewHolder.lock.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_webinar_lock, 0, 0, 0)
            viewHolder.join.setOnClickListener(ItemClickListener(WeakReference(this), obj))
        } else {
            viewHolder.lock.visibility = View.VISIBLE
            viewHolder.join.visibility = View.GONE
            viewHolder.lock.setText(R.string.webinars_completed)
            viewHolder.lock.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_webinar_checked, 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderWebinar {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_webinar, parent, false)
        return ViewHolderWebinar(view)
    }

    override fun setAll(collection: Collection<Meeting>) {
        // sortedBy puts meetings with a null startedAt first, then the rest in ascending order.
        super.setAll(collection.sortedBy { it.startedAt })
    }

    interface JoinClickListener {
        fun onJoinMeetingClicked(meeting: Meeting)
    }

    private class ItemClickListener(private val weakRef: WeakReference<WebinarAdapter>, private val item: Meeting) : View.OnClickListener {
        override fun onClick(v: View) {
            // If the adapter has already been collected, the click is dropped.
            weakRef.get()?.listener?.onJoinMeetingClicked(item)
        }
    }
}
