/*
 * Caches the image, archived badge, date, name, lock label and join button of a webinar row; each
 * is looked up by id once in the initializer, and WebinarAdapter then sets their content and
 * visibility for each position.
 */
package teach.core.ui.adapters

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import teach.core.R

class ViewHolderWebinar(convertView: View) : RecyclerView.ViewHolder(convertView) {
    val image: ImageView
    val archived: ImageView
    val date: TextView
    val name: TextView
    val lock: TextView
    val join: Button

    init {
        image = convertView.findViewById(R.id.image)
        archived = convertView.findViewById(R.id.archived)
        date = convertView.findViewById(R.id.date)
        name = convertView.findViewById(R.id.name)
        lock = convertView.findViewById(R.id.lock)
        join = convertView.findViewById(R.id.join)
    }
}
