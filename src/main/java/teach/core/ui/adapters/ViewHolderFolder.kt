package teach.core.ui.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import teach.core.R

/**
 * Holds a folder row's label and the separator that DocumentAdapter shows only for the base
 * folder.
 */
class ViewHolderFolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
    val folder: TextView = convertView.findViewById(R.id.folder)
    val separator: View = convertView.findViewById(R.id.commonSeparator)
}
