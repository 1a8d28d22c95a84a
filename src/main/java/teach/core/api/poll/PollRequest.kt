/*
 * Body of the submit call, serialized as an answers list.
 */
package teach.core.api.poll

import com.google.gson.annotations.SerializedName

data class PollRequest(
    @SerializedName("answers")
    val answers: ArrayList<PollAnswersRequest>
)
