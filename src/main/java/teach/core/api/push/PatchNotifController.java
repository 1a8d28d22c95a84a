/*
 * Marks one notification as read and reports the result to a listener. start builds a one-off
 * OkHttp client that adds account, language and content headers, wraps it in Retrofit with a
 * lenient Gson converter, and enqueues PatchNotif for the given id with this controller as the
 * callback. A status from 200 to 299 calls onResponse. Any other status, or a transport or parse
 * failure, calls onError. destroyCallback clears the listener so any later result is dropped.
 */
package teach.core.api.push;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.api.BaseController;
import teach.core.api.tmpmodels.SurveyAcceptence;
import teach.core.utils.Prefs;

public class PatchNotifController extends BaseController<SurveyAcceptence> {

    /**
     * May be null; every callback path checks it first, so clearing it is enough to stop results
     * from being delivered.
     */
    private PatchNotifController.ApiCallback mCallback;

    public interface ApiCallback {
        void onResponse();
        void onError();
    }

    public PatchNotifController(PatchNotifController.ApiCallback callback, Context applicationContext) {
        super(applicationContext);
        mCallback = callback;
    }

    public void start(int id, String token) {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Rebuilds each request with the extra headers, reading the account id and language from
        // Prefs when the request is sent; method() keeps the PATCH verb and its body.
        httpClient.addInterceptor(chain -> {
            Request request = chain.request();

            Request.Builder requestBuilder = request.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .header("lang", Prefs.getLanguageID(getSaveContext()))
                    .method(request.method(), request.body());

            return chain.proceed(requestBuilder.build());
        });

        httpClient.addInterceptor(logging);
        httpClient.build();

        OkHttpClient client = httpClient.build();

        // The base URL comes from Prefs each time; because the PATCH path starts with a slash, it
        // resolves from the host root and ignores any path in the base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        PatchNotif postToken = retrofit.create(PatchNotif.class);

        // For example, id 42 produces the path /mobile/v2/users/notifications/42/read with the
        // token as a query parameter.
        call = postToken.updateNotif(id, token);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<SurveyAcceptence> call, Response<SurveyAcceptence> response) {
        // Success depends only on the status code; the body is logged with toString before the
        // listener is told.
        if(response.isSuccessful()) {
            Log.d("PatchNotif", response.code() + "  " + response.body().toString());
            if(mCallback != null) {
                mCallback.onResponse();
            }
        } else {
            if(mCallback != null) {
                mCallback.onError();
            }
        }
    }

    /**
     * Network failures are logged and reported through onError.
     */
    @Override
    public void onFailure(Call<SurveyAcceptence> call, Throwable t) {
        t.printStackTrace();

        Log.d("User", t.toString());
        if(mCallback != null) {
            mCallback.onError();
        }
    }

    /**
     * Results that arrive after this call find mCallback null and are dropped.
     */
    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }
}
