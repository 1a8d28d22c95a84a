/*
 * Fetches a single poll and hands it to a PollCallback. start builds a fresh OkHttp client and
 * Retrofit instance and stores the request in the call field from BaseController. It then enqueues
 * the request with this controller as the Retrofit callback, so the result arrives in onResponse
 * or onFailure. Both report through mCallback, which destroyCallback clears so that later replies
 * are dropped. PollCallback is shared with PollQuestionsController, so an implementer supplies all
 * four methods even though this class calls only onResponsePoll and onError.
 */
package teach.core.api.poll

import android.content.Context

import com.google.gson.GsonBuilder

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import teach.core.R
import teach.core.api.BaseController
import teach.core.models.Poll
import teach.core.models.TestQuestion
import teach.core.utils.Prefs
import teach.core.utils.RestUtil

class PollController(private var mCallback: PollCallback?, ctx: Context) : BaseController<Poll>(ctx) {
    fun start(courseId: Int, id: Int) {
        val gson = GsonBuilder().setLenient().create()
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        val builder = RestUtil.getOkHttpClientBuilder()
        // Runs on every request, so the account id is read from Prefs at send time; the method and
        // body are copied through unchanged.
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()

                // Request customization: add request headers
                val requestBuilder = original.newBuilder()
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(saveContext))
                    .method(original.method, original.body)

                val request = requestBuilder.build()
                return chain.proceed(request)
            }
        })
        builder.addInterceptor(logging)
        builder.build()
        val httpClient = builder.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(Prefs.getBaseUrl(saveContext))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
        val download: GetPolls = retrofit.create(GetPolls::class.java)
        // The token travels as the access_token query parameter, not in a header.
        val auth = Prefs.getOauthToken(saveContext)
        call = download.getPoll(courseId, id, auth)
        call?.enqueue(this)
    }

    override fun onResponse(call: Call<Poll>, response: retrofit2.Response<Poll>) {
        if (response.body() != null) {
            if (mCallback != null) {
                mCallback?.onResponsePoll(response.body()!!)
            }
        } else if (mCallback != null) {
            // A non-2xx reply, or a 2xx reply with no body, lands here with the server's error
            // text, or with the generic server_error string when there is none.
            mCallback?.onError(response.errorBody()?.string() ?: saveContext.getString(R.string.server_error))
        }
    }

    override fun onFailure(call: Call<Poll>, t: Throwable) {
        if (mCallback != null) {
            mCallback?.onError((t as? HttpException)?.response()?.errorBody()?.string() ?: saveContext.getString(R.string.server_error))
        }
    }

    override fun destroyCallback() {
        if (mCallback != null) {
            mCallback = null
        }
    }

    interface PollCallback {
        fun onResponsePollQuestions(items: ArrayList<TestQuestion>)

        fun onResponseSuccessEmpty()

        fun onResponsePoll(poll: Poll)

        fun onError(text: String)
    }
}
