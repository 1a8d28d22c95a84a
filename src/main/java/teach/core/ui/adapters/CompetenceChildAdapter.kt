/*
 * Lists child competences as name and score rows inside a CompetenceAdapter row. No click listener
 * is passed, so taps on these rows do nothing.
 */
package teach.core.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import teach.core.R
import teach.core.models.Competence

class CompetenceChildAdapter(private val dataList: MutableList<Competence>) : BaseAdapter<Competence, CompetenceChildViewHolder>(dataList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetenceChildViewHolder {
        val view =  LayoutInflater.from(parent.context).inflate(R.layout.item_competence_child, parent, false)
        return CompetenceChildViewHolder(view)
    }

    override fun setHolderData(viewHolder: CompetenceChildViewHolder, position: Int) {
        val competence = dataList[position]
        viewHolder.name.text = competence.name
        viewHolder.count.text = competence.score.toString()
    }
}
