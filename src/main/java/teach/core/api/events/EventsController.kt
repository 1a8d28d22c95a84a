/*
 * Requests one page of events, filtered and optionally searched, and passes the list or an error
 * text to an EventsCallback. Every start call builds its own OkHttp client and Retrofit service.
 * The client's interceptor adds the token_type and X-Account-Id headers. start then enqueues the
 * call, so the answer arrives later in onResponse or onFailure. Calling destroyCallback beforehand
 * makes those methods do nothing.
 */
package teach.core.api.events

import android.content.Context
import com.google.gson.GsonBuilder
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import teach.core.R
import teach.core.api.BaseController
import teach.core.models.Event
import teach.core.utils.Prefs
import teach.core.utils.RestUtil

class EventsController(private var mCallback: EventsCallback?, ctx: Context
) : BaseController<ArrayList<Event>>(ctx) {

    fun start(page: Int, filter: String, query: String?) {
        val gson = GsonBuilder()
            .setLenient()
            .create()
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        val client = RestUtil.getOkHttpClientBuilder()
        System.gc()
        client.addInterceptor { chain ->
            val request = chain.request()
            val requestBuilder: Request.Builder = request.newBuilder()
                .header("token_type", "bearer")
            val xAccountId = Prefs.getXAccountId(saveContext)
            chain.proceed(
                requestBuilder
                    .header("X-Account-Id", xAccountId)
                    .method(request.method, request.body).build()
            )
        }
        client.addInterceptor(interceptor)
        client.build()
        val okHttpClient = client.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(Prefs.getBaseUrl(saveContext))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
        val apiService = retrofit.create(GetEvents::class.java)
        val oauthToken = Prefs.getOauthToken(saveContext)
        // A null, empty or whitespace-only query such as "  " becomes null, so Retrofit leaves q
        // out of the URL. per_page is not passed, so it takes its default of 20.
        call = apiService.getEvents(oauthToken, page, filter, if (query.isNullOrBlank()) null else query)
        call.enqueue(this)
    }

    override fun onResponse(
        call: Call<ArrayList<Event>>,
        response: Response<ArrayList<Event>>
    ) {
        val submitEvent: ArrayList<Event>? = response.body()
        // An empty list is still non-null, so it goes to onResponse rather than onError.
        if (submitEvent != null) {
            mCallback?.run { onResponse(submitEvent); return }
        }
        // Non-success responses have a null body, so their error body text, or the server_error
        // string, is reported.
        mCallback?.run { onError(response.errorBody()?.string() ?: saveContext.getString(R.string.server_error)) }
    }

    override fun onFailure(call: Call<ArrayList<Event>>, t: Throwable) {
        mCallback?.run { onError((t as? HttpException)?.response()?.errorBody()?.string() ?: saveContext.getString(R.string.server_error)) }
    }

    override fun destroyCallback() {
        if (mCallback != null) {
            mCallback = null
        }
    }

    interface EventsCallback {
        fun onResponse(list: ArrayList<Event>)
        fun onError(text: String)
    }
}
