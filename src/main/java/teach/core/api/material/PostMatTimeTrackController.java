/*
 * Reports how long a material was viewed by posting it through PostMatTimeTrack and tells an
 * ApiCallback whether the post succeeded. start builds a client that adds form, token_type and
 * X-Account-Id headers, takes the OAuth token from Prefs itself and enqueues the call with this
 * controller as the Retrofit callback. A successful status passes the parsed AnswerSubmit on. An
 * error status or a transport failure calls onTrackError without details.
 */
package teach.core.api.material;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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

public class PostMatTimeTrackController extends BaseController<AnswerSubmit> {

    private ApiCallback mCallback;

    public interface ApiCallback {
        void onTrackResponse(AnswerSubmit answ);


        void onTrackError();
    }

    public PostMatTimeTrackController(ApiCallback callback, Context context) {
        super(context);
        mCallback = callback;
    }

    /**
     * timeSpent is sent unchanged as the time_spent form field; no unit conversion happens here.
     */
    public void start(int courseid, long materialId, int timeSpent){

        Gson gson = new GsonBuilder().setLenient().create();


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
// add logging as last interceptor
        httpClient.addInterceptor(logging);
        httpClient.build();

        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        PostMatTimeTrack signinApis = retrofit.create(PostMatTimeTrack.class);
        // The token is read from Prefs rather than passed in, so it must already be stored before
        // start is called.
        call = signinApis.postTime(courseid, materialId, Prefs.getOauthToken(getSaveContext()), timeSpent);
        call.enqueue(this);
    }

    private void putToRealm(final Test test){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realmInner) {
                realmInner.copyToRealmOrUpdate(test);
            }
        });
    }

    @Override
    public void onResponse(Call<AnswerSubmit> call, Response<AnswerSubmit> response) {
        if (response.isSuccessful()) {


            // isSuccessful covers 2xx statuses, and the body is handed on exactly as Gson parsed
            // it.
            if(mCallback != null) mCallback.onTrackResponse(response.body());
        } else {

            // The error body is not read here, so callers learn only that tracking failed.
            if(mCallback != null) mCallback.onTrackError();
        }
    }

    @Override
    public void onFailure(Call<AnswerSubmit> call, Throwable t) {
        // Transport failures reach the same onTrackError as HTTP errors, so a caller cannot tell
        // the two apart.
        if(mCallback != null) mCallback.onTrackError();
    }

    @Override
    protected void destroyCallback() {
        // Clearing the callback makes both result handlers skip reporting for a call that
        // completes later.
        if(mCallback != null) mCallback = null;
    }
}
