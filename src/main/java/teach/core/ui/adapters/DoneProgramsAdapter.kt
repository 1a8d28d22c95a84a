/*
 * Shows finished Program items in the same course card layout as CoursesAdapter, reusing
 * CourseViewHolder. Each bind sets the name, loads the cover through Glide with a crop and then
 * rounded corners, and hides the date and status views, since a program fills neither of them.
 */
package teach.core.ui.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import teach.core.R
import teach.core.models.Program
import teach.core.utils.RoundedCornersTransformation

class DoneProgramsAdapter(private val dataList: MutableList<Program>, clickListener: BaseItemClicked<Program>) : BaseAdapter<Program, CourseViewHolder>(dataList, clickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        return CourseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course, parent, false))
    }

    override fun setHolderData(viewHolder: CourseViewHolder, position: Int) {

        val item = dataList[position]

        viewHolder.tvCourseName?.let { it.text = item.name }

        val multi = MultiTransformation(*arrayOf<Transformation<Bitmap>>(
                CenterCrop(),
                RoundedCornersTransformation(
                        viewHolder.itemView.resources.getDimensionPixelOffset(R.dimen.card_radius),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                )
        ))

        // Shows the grey rounded shape while loading and the course stub if the load fails.
        Glide
                .with(viewHolder.imgCourse.context)
                .load(item.coverUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(
                        RequestOptions.bitmapTransform(multi)
                                .error(R.mipmap.img_course_stub)
                                .placeholder(R.drawable.grey_dark_rounded_shape)
                )
                .into(viewHolder.imgCourse)

        // Made invisible rather than gone, so these views still keep their space in the card
        // layout.
        viewHolder.tvCourseDate?.isInvisible = true
        viewHolder.imgStatus?.isInvisible = true
    }
}
