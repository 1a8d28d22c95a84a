package teach.core.api.support

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

const val SEND_EMAIL = "mobile/v2/support/emails"

/**
 * Multipart upload of a support request: the token and the form fields as parts, next to zero or
 * more files under attachments[]. The reply is {"id", "status"}.
 */
interface SendEmail {

    @Multipart
    @POST(SEND_EMAIL)
    fun sendEmail(
        @Part("access_token") accessToken: RequestBody,
        @Part("name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("reason") reason: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Call<JsonObject>
}
