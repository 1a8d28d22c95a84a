package teach.core.api.support

import android.content.Context
import android.webkit.MimeTypeMap
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import teach.core.api.BaseController
import teach.core.utils.Prefs
import teach.core.utils.RestUtil

/**
 * Sends a support request (name, e-mail, text and attached files) to POST mobile/v2/support/emails.
 */
class SendEmailController(private var mCallback: ApiCallback?, ctx: Context) :
    BaseController<JsonObject>(ctx) {

    fun start(yourName: String, yourEmail: String, reason: String, attachments: List<File>) {
        val gson = GsonBuilder()
            .setLenient()
            .create()
        val interceptor = HttpLoggingInterceptor()
        // The access token travels in the request body, so bodies must not be logged
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        val client = RestUtil.getOkHttpClientBuilder()
        client.addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(
                request.newBuilder()
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(saveContext))
                    .method(request.method, request.body).build()
            )
        }
        client.addInterceptor(interceptor)
        val retrofit = Retrofit.Builder()
            .baseUrl(Prefs.getBaseUrl(saveContext))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client.build())
            .build()
        // Each file becomes one attachments[] part, sent under its own name.
        val files = attachments.map { file ->
            MultipartBody.Part.createFormData(ATTACHMENTS, file.name, file.asRequestBody(mimeType(file).toMediaTypeOrNull()))
        }
        call = retrofit.create(SendEmail::class.java).sendEmail(
            part(Prefs.getOauthToken(saveContext)), part(yourName), part(yourEmail), part(reason), files
        )
        call.enqueue(this)
    }

    private fun part(value: String): RequestBody = value.toRequestBody(MultipartBody.FORM)

    /**
     * The type for the file's extension, e.g. "scan.PDF" gives application/pdf; unknown ones are
     * sent as application/octet-stream.
     */
    private fun mimeType(file: File): String {
        val extension = file.extension.lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            mCallback?.onResponse()
            return
        }
        // The server names the problem in the "title" of its error body.
        val text = try {
            JSONObject(response.errorBody()?.string() ?: "").getString("title")
        } catch (e: JSONException) {
            SERVER_ERROR
        }
        mCallback?.onError(text)
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        mCallback?.onError(t.message ?: SERVER_ERROR)
    }

    override fun destroyCallback() {
        mCallback = null
    }

    interface ApiCallback {
        fun onResponse()
        fun onError(text: String)
    }

    private companion object {
        const val ATTACHMENTS = "attachments[]"
        // The same fallback text as ErrorHandler's.
        const val SERVER_ERROR = "Ошибка соединения с сервером"
    }
}
