/*
 * Holds the name, total score label and nested RecyclerView of a top-level competence row, which
 * CompetenceAdapter fills and shows or hides.
 */
package teach.core.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import teach.core.R

class CompetenceViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {

    var items: RecyclerView = convertView.findViewById(R.id.items)

    var count: TextView = convertView.findViewById(R.id.count)

    var name: TextView = convertView.findViewById(R.id.name)

}
