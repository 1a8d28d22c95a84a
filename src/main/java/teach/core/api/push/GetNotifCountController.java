/*
 * Fetches the number of notifications and passes it to a listener as an int. start builds a
 * one-off OkHttp client that adds account, language and content headers, wraps it in Retrofit with
 * a lenient Gson converter, and enqueues GetNotifsCount with this controller as the callback. Only
 * a successful response reaches the listener, as the value of NotifCount.getCount. The listener
 * has no error method, so a non-2xx status or a failed request produces no call at all.
 */
package teach.core.api.push;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.api.BaseController;
import teach.core.models.NotifCount;
import teach.core.models.NotifModel;
import teach.core.utils.Prefs;

public class GetNotifCountController extends BaseController<NotifCount> {

    private GetNotifCountController.ApiCallback mCallback;

    /**
     * The listener's only method receives the count; this interface has no way to report an error.
     */
    public interface ApiCallback {
        void onResponse(int response);
    }

    public GetNotifCountController(GetNotifCountController.ApiCallback callback, Context applicationContext) {
        super(applicationContext);
        mCallback = callback;
    }

    public void start(String token) {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Same header set as the list request, including lang, read from Prefs each time a request
        // is sent.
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

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        // The count request needs only the access token.
        GetNotifsCount getNotifs = retrofit.create(GetNotifsCount.class);

        call = getNotifs.getCount(token);
        call.enqueue(this);
    }

    /**
     * Deletes every stored NotifModel and then inserts or updates the given list inside one
     * transaction, so a failure in either step rolls back both.
     */
    private void putToRealm(List<NotifModel> notifModels) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            realm.where(NotifModel.class).findAll().deleteAllFromRealm();
            realm1.copyToRealmOrUpdate(notifModels);
        });
    }

    @Override
    public void onResponse(Call<NotifCount> call, Response<NotifCount> response) {
        // A status outside 200 to 299 falls through without any log entry or callback.
        if(response.isSuccessful()) {
            Log.d("NotifCount", response.code() + "  " + response.body().toString());
            // Any exception from getCount or from the callback is caught and logged here, so a bad body
            // leaves the callback uncalled.
            try {
                if (mCallback != null) {
                    mCallback.onResponse(response.body().getCount());
                }
            } catch (Exception e) {
                Log.e("NotifCount", "Failed to deliver notification count", e);
            }
        }
    }

    /**
     * Transport and parse failures are ignored here, so the listener is never told about them.
     */
    @Override
    public void onFailure(Call<NotifCount> t, Throwable x) {
    }

    /**
     * Once the listener is cleared, a later count is dropped inside the null check.
     */
    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }
}
