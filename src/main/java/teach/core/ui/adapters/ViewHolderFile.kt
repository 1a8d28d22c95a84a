package teach.core.ui.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import teach.core.R

/**
 * Holds a file row's download button, extension badge, name and size views, which DocumentAdapter
 * fills; each id must exist in the layout.
 */
class ViewHolderFile(convertView: View) : RecyclerView.ViewHolder(convertView) {
    val download: View = convertView.findViewById(R.id.download)
    val icon: TextView = convertView.findViewById(R.id.icon)
    val name: TextView = convertView.findViewById(R.id.name)
    val size: TextView = convertView.findViewById(R.id.size)
}
