/*
 * Describes a poll read from JSON: its status, question count, and optional introduction and final
 * message, each paired with a flag saying whether to show it.
 */
package teach.core.models

import com.google.gson.annotations.SerializedName

data class Poll(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: PollStatus?,
    @SerializedName("questions_count")
    val questionsCount: Int,
    @SerializedName("introduction")
    val introduction: String?,
    @SerializedName("final_message")
    val finalMessage: String?,
    @SerializedName("show_introduction")
    val showIntroduction: Boolean,
    @SerializedName("show_final_message")
    val showFinalMessage: Boolean
)
