/*
 * Binds Event items into rows showing the name, the participant count, and day, month, date and
 * start-time text. The four date texts come from getDay, getMonth, getDates and getStartTime, all
 * fed one Calendar set from startedAt.
 */
package teach.core.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import java.util.Calendar

import teach.core.R
import teach.core.models.Event

class EventsAdapter(private val dataList: MutableList<Event>, listener: BaseItemClicked<Event>) : BaseAdapter<Event, ViewHolderEvent>(dataList, listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderEvent {
        return ViewHolderEvent(LayoutInflater.from(parent.context).inflate(R.layout.item_events, parent, false))
    }

    override fun setHolderData(viewHolder: ViewHolderEvent, position: Int) {
        dataList[position].apply {
            viewHolder.name.text = this.name
            viewHolder.users.text = this.participantsCount.toString()
            // startedAt is in seconds, so it is scaled by 1000. When it is null, the calendar
            // keeps the current time and the row shows now.
            var calendar = Calendar.getInstance()
            startedAt?.let {
                val timeMillis = it.toLong() * 1000
                calendar.timeInMillis = timeMillis
            }
            viewHolder.day.text = getDay(calendar)
            viewHolder.month.text = getMonth(calendar)
            viewHolder.dates.text = getDates(calendar)
            viewHolder.time.text = getStartTime(calendar)
        }
    }
}
