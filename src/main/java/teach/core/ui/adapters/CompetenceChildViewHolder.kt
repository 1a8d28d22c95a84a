/*
 * Holds the progress bar, score label and name label of one child competence row.
 * CompetenceChildAdapter fills only the name and the score.
 */
package teach.core.ui.adapters

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import teach.core.R

class CompetenceChildViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {

    var progressBar: ProgressBar = convertView.findViewById(R.id.progressBar)

    var count: TextView = convertView.findViewById(R.id.count)

    var name: TextView = convertView.findViewById(R.id.name)

}
