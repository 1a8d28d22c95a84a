/*
 * Declares a Retrofit POST that sends the client id as a form field and the access token as a
 * query parameter, returning raw JSON.
 */
package teach.core.api.access

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface AccessCode {
    @FormUrlEncoded
    @POST("mobile/v2/oauth/access_grant_code")
    fun getAccessCode(@Query("access_token") accessToken: String, @Field("client_id") clientId: String): Call<JsonObject>
}
