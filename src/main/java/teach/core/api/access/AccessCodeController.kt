/*
 * Requests an access grant code for a client id and reports the outcome to a CodeCallback. start
 * records the link, builds an OkHttp client whose interceptor adds headers read from Prefs, and
 * creates the AccessCode service against the stored base URL. It then enqueues the call with this
 * controller as the Retrofit callback. onResponse or onFailure then delivers either the JSON body
 * with the link or an error text, unless destroyCallback has already cleared the listener.
 */
package teach.core.api.access

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import teach.core.R
import teach.core.api.BaseController
import teach.core.utils.Prefs

class AccessCodeController(mCallback: CodeCallback?, ctx: Context) :
    BaseController<JsonObject>(ctx) {
    /**
     * Nullable so destroyCallback can detach the listener; both handlers check it before
     * reporting.
     */
    private var mCallback: CodeCallback? = mCallback
    /**
     * Kept from start and passed back unchanged with a successful reply.
     */
    private var link: String = ""

    fun start(link : String, clientId: String) {
        this.link = link
        val gson = GsonBuilder().setLenient().create()
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        val httpClient = OkHttpClient.Builder()
        System.gc()
        // Adds the bearer token type and account id headers to every request
        httpClient.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                val requestBuilder = original.newBuilder().header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(saveContext))
                    .method(original.method, original.body)
                val request = requestBuilder.build()
                return chain.proceed(request)
            }
        })
        httpClient.addInterceptor(interceptor)
        httpClient.build()
        val client: OkHttpClient = httpClient.build()
        val retrofit =
            Retrofit.Builder().baseUrl(Prefs.getBaseUrl(saveContext)).addConverterFactory(
                GsonConverterFactory.create(gson)
            ).client(client).build().create(AccessCode::class.java)
        // The stored OAuth token goes in the query string, and the result arrives asynchronously
        // in onResponse or onFailure.
        call = retrofit.getAccessCode(Prefs.getOauthToken(saveContext), clientId)
        call.enqueue(this)
    }

    override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
        // Retrofit leaves the body null on a non-2xx status, so the error body text is reported
        // instead, or the server_error string when there is none.
        val json: JsonObject? = response.body()
        if(json != null && mCallback != null) {
            mCallback!!.onCodeResponse(link, json)
        }
        else if (mCallback != null) {
            mCallback!!.onCodeError(response.errorBody()?.string() ?: saveContext.getString(R.string.server_error))
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        if (mCallback != null) {
            // Only an HttpException carries a response, so any other failure falls back to the
            // server_error text.
            mCallback!!.onCodeError((t as? HttpException)?.response()?.errorBody()?.string() ?: saveContext.getString(R.string.server_error))
        }
    }

    override fun destroyCallback() {
        if (mCallback != null) mCallback = null
    }

    interface CodeCallback {
        fun onCodeResponse(link: String, jsonObject: JsonObject)
        fun onCodeError(text: String)
    }
}
