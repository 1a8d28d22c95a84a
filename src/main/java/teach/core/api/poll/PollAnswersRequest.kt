/*
 * One submitted answer; answer may be a string, JSON tree or null.
 */
package teach.core.api.poll

import com.google.gson.annotations.SerializedName

data class PollAnswersRequest(
    @SerializedName("question_id")
    val questionId: Long,
    @SerializedName("answer")
    val answer: Any?
)
