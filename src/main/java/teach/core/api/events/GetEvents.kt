/*
 * Retrofit declarations for the paged event list and for a single event. Both send the
 * access_token as a query parameter rather than a header.
 */
package teach.core.api.events

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import teach.core.api.documents.ACCESS_TOKEN
import teach.core.models.Event

interface GetEvents {

    /**
     * A null query is left out of the URL; per_page falls back to 20 when omitted.
     */
    @GET(GET_EVENTS)
    fun getEvents(
        @Query(ACCESS_TOKEN) accessToken: String,
        @Query(PAGE) page: Int,
        @Query(FILTER) filter: String,
        @Query(QUERY) query: String?,
        @Query(PER_PAGE) limit:Int = LIMIT_COUNT
    ): Call<ArrayList<Event>>

    @GET(GET_EVENT)
    fun getEvent(
        @Path(EVENT_ID) id: Long,
        @Query(ACCESS_TOKEN) accessToken: String
    ): Call<Event>
}
