/*
 * Looks up the delete control, size label and name label of one attachment row once, so
 * AttachmentsAdapter can fill them on each bind.
 */
package teach.core.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import teach.core.R

class AttachmentViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {

    var delete: View = convertView.findViewById(R.id.delete)

    var size: TextView = convertView.findViewById(R.id.size)

    var name: TextView = convertView.findViewById(R.id.name)

}
