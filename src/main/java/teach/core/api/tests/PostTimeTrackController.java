/*
 * Reports the time spent on a question to the server and passes either the parsed AnswerSubmit or
 * a bare error to an ApiCallback. start wraps the time in a JSON object and sends it through the
 * JSON variant of the track endpoint. The request uses a fresh OkHttp client, whose interceptor
 * adds account headers, and a Gson-backed Retrofit. Results arrive in onResponse or onFailure,
 * which skip reporting once destroyCallback has cleared the listener.
 */
package teach.core.api.tests;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.realm.Realm;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.api.BaseController;
import teach.core.models.AnswerSubmit;
import teach.core.models.Test;
import teach.core.utils.Prefs;

public class PostTimeTrackController extends BaseController<AnswerSubmit>{
    public interface ApiCallback {
        void onTrackResponse(AnswerSubmit response);
        void onTrackError();
    }
    private ApiCallback mCallback;
    public PostTimeTrackController(ApiCallback callback, Context context) {
        super(context);
        this.mCallback = callback;
    }

    /**
     * time goes into the body as time_spent, so 45 becomes {"time_spent":45}; the OAuth token from
     * Prefs is sent as a query parameter.
     */
    public void start(int course_id, long id, int time) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Headers are added at send time with the account id from Prefs; header() replaces any
        // existing value of the same name.
        httpClient.addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder()
                    .header("content-Type", "json/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(request.method(), request.body());

            return chain.proceed(builder.build());
        });

        httpClient.addInterceptor(loggingInterceptor);
        OkHttpClient client = httpClient.build();

        OkHttpClient client2 = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client2)
                .build();
        PostTimeTrack api = retrofit.create(PostTimeTrack.class);
        JsonObject send = new JsonObject();
        send.addProperty("time_spent", time);
        // The new call replaces whatever the inherited call field held, without cancelling it.
        call = api.postTimeJson(course_id, id, Prefs.getOauthToken(getSaveContext()), send);
        call.enqueue(this);
    }

    /**
     * Saves or replaces the test in the default Realm within one transaction, matched by primary
     * key.
     */
    private void putToRealm(Test item) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            realm1.copyToRealmOrUpdate(item);
        });
    }

    @Override
    public void onResponse(Call<AnswerSubmit> call, Response<AnswerSubmit> response) {
        // Any 2xx status reports the parsed body; other statuses call onTrackError without reading
        // the error body.
        if (response.isSuccessful()) {
            if(mCallback != null)
                this.mCallback.onTrackResponse(response.body());
        } else {
            if(mCallback != null)
                this.mCallback.onTrackError();
        }
    }

    @Override
    protected void destroyCallback() {
        // Clearing the listener makes the null checks in onResponse and onFailure drop late
        // results.
        if(mCallback != null)
            mCallback = null;
    }

    /**
     * Network failures trigger onTrackError.
     */
    @Override
    public void onFailure(Call<AnswerSubmit> call, Throwable t) {
        if(mCallback != null)
            this.mCallback.onTrackError();
    }
}
