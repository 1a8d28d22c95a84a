/*
 * Uploads this device's push token to the server. Each start call builds a fresh Retrofit client
 * against the base URL from preferences, and its interceptor adds account and language headers to
 * every request. The POST is then enqueued asynchronously, and its result is ignored because both
 * callbacks are empty.
 */
package teach.core.api.push

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import teach.core.api.BaseController
import teach.core.utils.Prefs

class PostPushController(ctx: Context) : BaseController<String>(ctx) {

    fun start(pushToken: String) {

        val gson = GsonBuilder()
            .setLenient()
            .create()

        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE

        val httpClient = OkHttpClient.Builder()

        // Headers are read from preferences each time a request runs, not when the client is
        // built. Method and body are carried over unchanged.
        httpClient.addInterceptor { chain ->
            var original = chain.request()

            // Request customization: add request headers
            original = original.newBuilder()
                .header("content-Type", "application/x-www-form-urlencoded")
                .header("token_type", "bearer")
                .header("X-Account-Id", Prefs.getXAccountId(saveContext))
                .header("lang", Prefs.getLanguageID(saveContext))
                .method(original.method, original.body)
                .build()

            return@addInterceptor chain.proceed(original)
        }
        // Added after the header interceptor so it would see the final headers, but level NONE
        // logs nothing.
        httpClient.addInterceptor(logging)

        val okHttpClient = httpClient.build()
        val client = httpClient
            .build()

        val restAdapter = Retrofit.Builder()
            .baseUrl(Prefs.getBaseUrl(saveContext))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()

        val api = restAdapter.create(PostPushToken::class.java)

        val body = JsonObject()
        try {
            body.addProperty("type", "android")
            body.addProperty("push_token", pushToken)
            body.addProperty("uuid", Prefs.getUUID(saveContext))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // The OAuth token and UUID are passed as call arguments alongside the JSON body of type,
        // push_token and uuid. The call is kept in the inherited field before it is enqueued.
        call = api.postToken(Prefs.getOauthToken(saveContext), Prefs.getUUID(saveContext), body)
        call!!.enqueue(this)
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
    }

    override fun destroyCallback() {
    }
}
