/*
 * Maps the JSON strings new and completed onto the two poll states.
 */
package teach.core.models

import com.google.gson.annotations.SerializedName

enum class PollStatus {
    @SerializedName("new") NEW,
    @SerializedName("completed") COMPLETED
}
