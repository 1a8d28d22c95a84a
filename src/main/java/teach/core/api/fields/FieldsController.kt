/*
 * Fetches the field list from the server and passes the result to a FieldsCallback. start() builds
 * a new Gson, OkHttp client and Retrofit service each time it runs, stores the request in the
 * inherited call field and enqueues it with this controller as the Retrofit callback. onResponse
 * and onFailure turn every outcome into either a list or an error string. destroyCallback detaches
 * the listener so that later results are dropped.
 */
package teach.core.api.fields

import android.content.Context

import com.google.gson.GsonBuilder

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import teach.core.R
import teach.core.api.BaseController
import teach.core.models.Field
import teach.core.utils.Prefs
import teach.core.utils.RestUtil

class FieldsController(private var mCallback: FieldsCallback?, ctx: Context) : BaseController<ArrayList<Field>>(ctx) {

    /**
     * Every call rebuilds the client from Prefs, so a changed base URL, account id or token
     * applies from the next start().
     */
    fun start() {

        val gson = GsonBuilder()
                .setLenient()
                .create()

        val logging = HttpLoggingInterceptor()
        // At level NONE this interceptor passes traffic through without logging anything.
        logging.level = HttpLoggingInterceptor.Level.NONE

        val okBuilder = RestUtil.getOkHttpClientBuilder()
        System.gc()

        // Adds the token_type and X-Account-Id headers to each request. header() replaces any
        // header of the same name, and the method and body are copied unchanged.
        okBuilder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()

                val request = original.newBuilder()
                        .header("token_type", "bearer")
                        .header("X-Account-Id", Prefs.getXAccountId(saveContext))
                        .method(original.method, original.body)
                        .build()

                return chain.proceed(request)
            }
        })
        okBuilder.addInterceptor(logging)
        okBuilder.build()
        val httpClient = okBuilder.build()

        val retrofit = Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(saveContext))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()

        val service = retrofit.create(GetFields::class.java)

        // The OAuth token is sent as the access_token query parameter, not as a header.
        call = service.getFields(Prefs.getOauthToken(saveContext))
        call.enqueue(this)
    }

    override fun onResponse(call: Call<ArrayList<Field>>, response: retrofit2.Response<ArrayList<Field>>) {
        if (response.body() != null && mCallback != null) {
            mCallback?.onResponse(response.body()!!)
        } else if (mCallback != null) {
            // Retrofit leaves errorBody null for 2xx replies, so a success with a null body falls
            // back to server_error. A 404 whose body reads "missing" gives onError("missing").
            val errorMsg: String = response.errorBody()?.string() ?: saveContext.getString(R.string.server_error)

            mCallback?.onError(errorMsg)
        }
    }

    override fun onFailure(call: Call<ArrayList<Field>>, t: Throwable) {
        if (mCallback != null) {
            // Only an HttpException carries a response to read. Any other throwable maps to the
            // server_error string.
            val errorMsg: String =
                    if (t is HttpException) t.response()?.errorBody()?.string() ?: saveContext.getString(R.string.server_error)
                    else saveContext.getString(R.string.server_error)

            mCallback?.onError(errorMsg)
        }
    }


    /**
     * After this, onResponse and onFailure skip delivery. The enqueued call is not cancelled here.
     */
    override fun destroyCallback() {
        if (mCallback != null) {
            mCallback = null
        }
    }

    interface FieldsCallback {
        fun onResponse(list: ArrayList<Field>)

        fun onError(text: String)
    }
}
