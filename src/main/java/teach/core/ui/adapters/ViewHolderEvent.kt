/*
 * Caches the six text views of an event row so EventsAdapter can fill them on each bind. All six
 * are non-null, so the inflated layout must contain every id.
 */
package teach.core.ui.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import teach.core.R

class ViewHolderEvent(convertView: View) : RecyclerView.ViewHolder(convertView) {
    val day: TextView = convertView.findViewById(R.id.day)
    val month: TextView = convertView.findViewById(R.id.month)
    val name: TextView = convertView.findViewById(R.id.name)
    val dates: TextView = convertView.findViewById(R.id.dates)
    val time: TextView = convertView.findViewById(R.id.time)
    val users: TextView = convertView.findViewById(R.id.users)
}
