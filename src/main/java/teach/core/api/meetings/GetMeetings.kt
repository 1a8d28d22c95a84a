/*
 * Retrofit GET endpoint for meetings, sending the access token and the caller's filter string as
 * query parameters.
 */
package teach.core.api.meetings

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import teach.core.models.Meeting

const val GET_MEETINGS = "mobile/v2/meetbase/meetings"

interface GetMeetings {

    @GET(GET_MEETINGS)
    fun getMeetings(@Query("access_token") accessToken: String,
                    @Query("filter") filter: String
    ): Call<ArrayList<Meeting>>

}
