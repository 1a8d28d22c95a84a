/*
 * Shows top-level competences, each with an expand arrow, the total of its children's scores and a
 * nested list of the children that is visible only while isChecked is true.
 */
package teach.core.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import teach.core.R
import teach.core.models.Competence

class CompetenceAdapter(private val dataList: MutableList<Competence>, listener: BaseItemClicked<Competence>?) : BaseAdapter<Competence, CompetenceViewHolder>(dataList,listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetenceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_competence, parent, false)
        return CompetenceViewHolder(view)
    }

    override fun setHolderData(viewHolder: CompetenceViewHolder, position: Int) {
        val competence = dataList[position]
        viewHolder.name.text = competence.name
        // The down arrow marks an expanded row, the up arrow a collapsed one.
        viewHolder.name.setCompoundDrawablesRelativeWithIntrinsicBounds(if (competence.isChecked) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up,0,0,0)
        // Children scored 2, 3 and 5 show "10"; a competence with no children shows "0".
        viewHolder.count.text = competence.childCompetences.sumBy { it.score }.toString()
        viewHolder.items.visibility = if (competence.isChecked) View.VISIBLE else View.GONE
        // Each bind builds a new child adapter over the competence's own child list.
        viewHolder.items.adapter = CompetenceChildAdapter(competence.childCompetences)


    }

}
