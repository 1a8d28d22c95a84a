/*
 * Holds the four child views of a downloadable link row, found by id once when the holder is
 * created so binding code can set them without repeated lookups.
 */
package teach.core.ui.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import teach.core.R

class ViewHolderLink(convertView: View) : RecyclerView.ViewHolder(convertView) {
    val download: View
    val icon: TextView
    val name: TextView
    val size: TextView

    init {
        download = convertView.findViewById(R.id.download)
        icon = convertView.findViewById(R.id.icon)
        name = convertView.findViewById(R.id.name)
        size = convertView.findViewById(R.id.size)
    }
}
