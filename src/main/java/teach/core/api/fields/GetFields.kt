/*
 * Retrofit GET endpoint for the field list, with the token sent as the access_token query
 * parameter.
 */
package teach.core.api.fields

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import teach.core.models.Field

const val GET_FIELDS = "mobile/v2/fields"

interface GetFields {

    @GET(GET_FIELDS)
    fun getFields(@Query("access_token") accessToken: String
    ): Call<ArrayList<Field>>

}
