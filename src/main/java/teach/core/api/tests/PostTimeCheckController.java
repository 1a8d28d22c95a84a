/*
 * Posts a check for a quiz stats entry in a course session and reports either the parsed
 * AnswerSubmit or a bare error to an ApiCallback. start builds a fresh OkHttp client with a header
 * interceptor and a Gson-backed Retrofit, then enqueues the call with this controller receiving
 * the result. Both callbacks are skipped once destroyCallback has cleared the listener.
 */
package teach.core.api.tests;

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

public class PostTimeCheckController extends BaseController<AnswerSubmit> {
    /**
     * onCheckError carries no message, so HTTP errors and network failures look the same to the
     * listener.
     */
    public interface ApiCallback {
        void onCheckResponse(AnswerSubmit response);
        void onCheckError();
    }
    private ApiCallback mCallback;
    public PostTimeCheckController(ApiCallback callback, Context context) {
        super(context);
        this.mCallback = callback;
    }

    /**
     * Each call builds a new client with the base URL and token from Prefs; an earlier call in the
     * call field is replaced, not cancelled.
     */
    public void start(int course_id, long id) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Adds the account id from Prefs at send time, plus fixed content type and token type
        // headers; method and body pass through unchanged.
        httpClient.addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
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
        PostTimeCheck api = retrofit.create(PostTimeCheck.class);
        call = api.postCheck(course_id, id, Prefs.getOauthToken(getSaveContext()));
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
        // A 2xx reply passes its parsed body on; any other status calls onCheckError without
        // reading the error body.
        if (response.isSuccessful()) {
            if(mCallback != null)
                this.mCallback.onCheckResponse(response.body());
        } else {
            if(mCallback != null)
                this.mCallback.onCheckError();
        }
    }

    /**
     * Network failures are reported through onCheckError.
     */
    @Override
    public void onFailure(Call<AnswerSubmit> call, Throwable t) {
        if(mCallback != null)
            this.mCallback.onCheckError();
    }

    @Override
    protected void destroyCallback() {
        // After this, late responses and failures are dropped by the null checks.
        if(mCallback != null)
            mCallback = null;
    }
}
