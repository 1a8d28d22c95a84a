package teach.core.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import teach.core.R

/**
 * An offline event (training, meeting in person). Times are in seconds. The date helpers take the
 * start as a Calendar the caller built from startedAt.
 */
data class Event(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("started_at")
    val startedAt: Long?,
    @SerializedName("finished_at")
    val finishedAt: Long?,
    @SerializedName("participants_count")
    val participantsCount: Int,
    @SerializedName("owner")
    val owner: Owner?
) {
    /** Day of the month, e.g. "05". */
    fun getDay(calendar: Calendar): String = format(calendar.timeInMillis, "dd")

    /** Short month name, e.g. "мар." or "Mar". */
    fun getMonth(calendar: Calendar): String = format(calendar.timeInMillis, "MMM")

    /** Start and end day, e.g. "05.03.2025 - 06.03.2025"; one day when the event ends that day. */
    fun getDates(calendar: Calendar): String {
        val start = format(calendar.timeInMillis, "dd.MM.yyyy")
        val end = finishedAt?.takeIf { it > 0 }?.let { format(it * 1000, "dd.MM.yyyy") }
        return if (end == null || end == start) start else "$start - $end"
    }

    /** Start time, e.g. "14:30". */
    fun getStartTime(calendar: Calendar): String = format(calendar.timeInMillis, "HH:mm")

    /** Start date in full, with the month named in the app's language, e.g. "5 марта 2025". */
    fun getStartDate(calendar: Calendar, context: Context): String =
        SimpleDateFormat("d MMMM yyyy", context.resources.configuration.locale).format(calendar.time)

    /** Number of participants with the word in its Russian plural form: 1, 2-4 or 5+ (11-14 too). */
    fun getParticipantsCount(context: Context): String {
        val word = when {
            participantsCount % 10 == 1 && participantsCount % 100 != 11 -> R.string.event_participants
            participantsCount % 10 in 2..4 && participantsCount % 100 !in 12..14 -> R.string.event_participants2
            else -> R.string.event_participants5
        }
        return "$participantsCount ${context.getString(word)}"
    }

    private fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(millis)
}
