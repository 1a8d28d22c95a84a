/*
 * Holds the course card's image and text views, looked up once when the holder is built so each
 * bind only sets values. Both CoursesAdapter and DoneProgramsAdapter reuse it for the item_course
 * layout.
 */
package teach.core.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import teach.core.R

class CourseViewHolder constructor(convertView: View) : RecyclerView.ViewHolder(convertView) {

    var imgStatus: ImageView? = null
    /**
     * Non-null because both adapters pass it straight to Glide.
     */
    var imgCourse: ImageView
    var tvCourseDate: TextView? = null
    var tvAccountBlocked: TextView? = null
    var tvCourseName: TextView? = null

    init {

        imgStatus = convertView.findViewById(R.id.imgStatus)
        imgCourse = convertView.findViewById(R.id.imgCourse)
        tvCourseDate = convertView.findViewById(R.id.tvCourseDate)
        tvAccountBlocked = convertView.findViewById(R.id.tvAccountBlocked)
        tvCourseName = convertView.findViewById(R.id.tvCourseName)

    }
}
