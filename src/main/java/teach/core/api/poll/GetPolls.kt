/*
 * Declares the Retrofit endpoints for one poll in a course session; each call takes the course and
 * poll ids as path values and the token as an access_token query parameter.
 */
package teach.core.api.poll

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import teach.core.models.Poll

interface GetPolls {
    @GET(GET_POLL)
    fun getPoll(@Path(COURSE_ID) courseId: Int, @Path("id") id: Int, @Query("access_token") accessToken: String): Call<Poll>

    /**
     * Returns the raw body instead of a model, so the caller can parse the question list itself.
     */
    @GET(GET_POLL_QUESTIONS)
    fun getPollQuestions(@Path(COURSE_ID) courseId: Int, @Path("id") id: Int, @Query("access_token") accessToken: String): Call<ResponseBody>

    @POST(POST_POLL_QUESTIONS)
    fun sendResults(@Path(COURSE_ID) courseId: Int, @Path("id") id: Int, @Query("access_token") accessToken: String, @Body pollRequest: PollRequest): Call<ResponseBody>
}
