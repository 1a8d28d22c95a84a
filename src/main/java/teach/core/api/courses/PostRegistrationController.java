/*
 * Registers the user for the current open course session, and can also mark the current course
 * complete. start and completeCourse each build their own client with JSON content type, bearer
 * token type and account id headers. Both read the course id and OAuth token from Prefs and
 * enqueue a POST with this controller as the callback. The inherited call field holds whichever
 * request was started last. Both requests report through the same listener methods: a 2xx calls
 * onRegisterResponse, and anything else calls onRegisterAnswersError without consulting
 * ErrorHandler.
 */
package teach.core.api.courses;

import android.content.Context;
import android.util.Log;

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
import teach.core.models.Comment;
import teach.core.utils.Prefs;

public class PostRegistrationController extends BaseController<String> {

    /**
     * Listener shared by both requests; destroyCallback sets it to null so late results are
     * dropped.
     */
    private ApiCallback mCallback;

    public PostRegistrationController(ApiCallback callback, Context context) {
        super(context);
        this.mCallback = callback;

    }

    /**
     * Posts the registration for the course id stored in Prefs, using the OAuth token from Prefs.
     */
    public void start() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient
                .addInterceptor(chain -> {
                    Request original = chain.request();

                    Request request = original.newBuilder()
                            .header("content-Type", "application/json")
                            .header("token_type", "bearer")
                            .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                            .method(original.method(), original.body())
                            .build();

                    return chain.proceed(request);
                });
        httpClient.addInterceptor(loggingInterceptor);
        httpClient.build();

        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        PostRegister postAnswer = retrofit.create(PostRegister.class);
        call = postAnswer.postSurveyAnswers(Prefs.getCurrentCourse(getSaveContext()), Prefs.getOauthToken(getSaveContext()));
        call.enqueue(this);
    }

    /**
     * Builds the same client as start but posts to the complete endpoint; its result also arrives
     * as onRegisterResponse or onRegisterAnswersError.
     */
    public void completeCourse() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient
                .addInterceptor(chain -> {
                    Request original = chain.request();

                    Request request = original.newBuilder()
                            .header("content-Type", "application/json")
                            .header("token_type", "bearer")
                            .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                            .method(original.method(), original.body())
                            .build();

                    return chain.proceed(request);
                });
        httpClient.addInterceptor(loggingInterceptor);
        httpClient.build();

        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        PostComplete postAnswer = retrofit.create(PostComplete.class);
        call = postAnswer.postCourseComplete(Prefs.getCurrentCourse(getSaveContext()), Prefs.getOauthToken(getSaveContext()));
        call.enqueue(this);
    }

    /**
     * Upserts the given Comment in one transaction on the default Realm.
     */
    private void putToRealm(Comment response) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(response);
            }
        });
    }

    // -- Interface for callback

    public interface ApiCallback {
        void onRegisterResponse();

        void onRegisterAnswersError();
    }

    @Override
    public void onResponse(Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            Log.d("PostSurveyAnswers", response.code() + "  " + response.body());

            // The body is only logged, and success is reported without any data.
            if (mCallback != null) mCallback.onRegisterResponse();

        } else {
            // Non-2xx responses are not parsed or passed to ErrorHandler; the listener gets the
            // single error callback.
            if (mCallback != null) mCallback.onRegisterAnswersError();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d("PostSurveyAnswers", t.toString());
        // Network failures produce the same error callback as HTTP errors.
        if (mCallback != null) mCallback.onRegisterAnswersError();
    }

    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }
}
