/*
 * Describes a meeting read from JSON and turns a start time into a readable label relative to
 * today.
 */
package teach.core.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import teach.core.R
import teach.core.utils.getFormattedDate

data class Meeting(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("icon_url")
    val icon: String?,
    @SerializedName("provider")
    val provider: ProviderType?,
    @SerializedName("started_at")
    val startedAt: Long?,
    @SerializedName("join_url")
    val joinUrl: String?
) {
    /**
     * Chooses the label by comparing calendar's year and day of year with now: today and tomorrow
     * get their prefix string plus HH:mm, and any other day gets dd MMM yyyy, the at string, then
     * HH:mm.
     */
    fun getStartDate(context: Context, calendar: Calendar): String {
        val currentDate = Calendar.getInstance()
        // Cloning leaves currentDate untouched, and add rolls across year ends, so 31 December
        // gives 1 January of the next year.
        val tomorrow = (currentDate.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }

        return when {
            currentDate.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && currentDate.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) -> context.getString(R.string.webinars_today_at) + getFormattedDate(calendar.timeInMillis, "HH:mm")
            tomorrow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && tomorrow.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) -> context.getString(R.string.webinars_tomorrow_at) + getFormattedDate(calendar.timeInMillis, "HH:mm")
            else -> getFormattedDate(calendar.timeInMillis, "dd MMM yyyy") + context.getString(R.string.webinars_at) + getFormattedDate(calendar.timeInMillis, "HH:mm")
        }
    }
}
