/*
 * Fetches the user's notification list and passes it to a listener. start builds a one-off OkHttp
 * client that adds account, language and content headers, wraps it in Retrofit with a lenient Gson
 * converter, and enqueues GetNotifs with this controller as the callback. A successful response
 * hands the decoded list to onResponse. A non-2xx status or a transport or parse failure calls
 * onError. Clearing the listener with destroyCallback silences any later result.
 */
package teach.core.api.push;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.api.BaseController;
import teach.core.models.NotifModel;
import teach.core.utils.Prefs;

public class GetNotifController extends BaseController<List<NotifModel>> {

    private GetNotifController.ApiCallback mCallback;

    public interface ApiCallback {
        void onResponse(List<NotifModel> response);
        void onError();
    }

    public GetNotifController(GetNotifController.ApiCallback callback, Context applicationContext) {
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

        // Adds the headers to every request at send time; the lang header is read from Prefs when
        // each request is sent.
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

        // Retrofit builds the GetNotifs implementation from its annotations; the lenient Gson
        // instance accepts loosely formed JSON when it decodes the list.
        GetNotifs getNotifs = retrofit.create(GetNotifs.class);

        // Asks for a single page of up to 500 notifications; this controller does not request any
        // further pages.
        call = getNotifs.getNotif(token, 500);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<List<NotifModel>> call, Response<List<NotifModel>> response) {
        // Only statuses from 200 to 299 deliver the list; the list goes to the listener exactly as
        // decoded.
        if(response.isSuccessful()) {
            if(mCallback != null) {
                mCallback.onResponse(response.body());
            }
        } else {
            if(mCallback != null) {
                mCallback.onError();
            }
        }
    }

    /**
     * Covers connection errors and bodies that Gson cannot convert to the list; both reach the
     * listener as onError.
     */
    @Override
    public void onFailure(Call<List<NotifModel>> call, Throwable t) {
        t.printStackTrace();
        if(mCallback != null) {
            mCallback.onError();
        }
    }

    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }
}
