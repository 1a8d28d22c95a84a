/*
 * Binds CourseModel items into course cards showing a name, a rounded cover loaded with Glide, and
 * either a done status or a date range. isDoneMode picks which of those two is filled in.
 * checkDate builds the range from epoch-second fields using one shared formatter.
 */
package teach.core.ui.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import teach.core.R
import teach.core.models.CourseModel
import teach.core.utils.RoundedCornersTransformation

class CoursesAdapter(private val dataList: MutableList<CourseModel>, private val isDoneMode: Boolean, listener: BaseItemClicked<CourseModel>) : BaseAdapter<CourseModel, CourseViewHolder>(dataList, listener) {

    /**
     * Created once and reused on every bind, with month names in the device locale.
     */
    private val formatter = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        return CourseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course, parent, false))
    }

    override fun setHolderData(viewHolder: CourseViewHolder, position: Int) {

        with(dataList[position]) {

            viewHolder.tvCourseName?.let { it.text = name }

            // The crop runs first, so the corners are rounded on the final cropped image. The
            // radius comes from card_radius, with zero margin on all four corners.
            val multi = MultiTransformation(*arrayOf<Transformation<Bitmap>>(
                    CenterCrop(),
                    RoundedCornersTransformation(viewHolder.itemView.resources.getDimensionPixelOffset(R.dimen.card_radius), 0, RoundedCornersTransformation.CornerType.ALL))
            )

            Glide
                    .with(viewHolder.imgCourse.context)
                    .load(previewUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(multi)
                            .error(R.mipmap.img_course_stub)
                            .placeholder(R.drawable.grey_dark_rounded_shape)
                    )
                    .into(viewHolder.imgCourse)

            if (isDoneMode) {
                // Only a progress whose integer value is 100 counts as done; a fractional 99.9
                // would truncate to 99 and show not done.
                viewHolder.tvCourseDate?.let { it.setText(if (progress.toInt() == 100) R.string.done else R.string.not_done) }
                viewHolder.imgStatus?.let { it.setImageResource(if (progress.toInt() == 100) R.mipmap.icn_course_done else R.mipmap.icn_course_not_done) }
            } else {
                viewHolder.tvCourseDate?.let { it.text = checkDate(this) }
            }
        }
    }

    /**
     * Inputs are epoch seconds, scaled by 1000 for Date, and values of zero or less count as
     * absent. expireDate takes priority over deadline as the end date. For example, a start date
     * with expireDate 0 and a deadline set gives "start - deadline", a deadline alone gives just
     * that date, and nothing set gives "".
     */
    private fun checkDate(course: CourseModel): String {

        var startDate = ""

        if (course.startDate > 0)
            startDate = formatter.format(Date(course.startDate * 1000))

        if (course.expireDate > 0) {
            startDate = if (startDate == "")
                formatter.format(Date(course.expireDate * 1000))
            else
                "$startDate - ${formatter.format(Date(course.expireDate * 1000))}"
        } else if (course.deadline > 0) {
            startDate = if (startDate == "")
                formatter.format(Date(course.deadline * 1000))
            else
                "$startDate - ${formatter.format(Date(course.deadline * 1000))}"
        }
        return startDate
    }
}
