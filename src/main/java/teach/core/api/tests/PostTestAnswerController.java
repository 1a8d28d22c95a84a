/*
 * Sends an answer to a test question to the server in one of three forms (a single string, a JSON
 * object or a list of strings) and passes the raw reply text to an ApiCallback. Each post method
 * builds its own OkHttp client and Retrofit instance, with an interceptor that adds account
 * headers to every request. Before enqueuing the new request, each post method cancels any call
 * still held in the inherited call field. Replies arrive in onResponse or onFailure, which pass
 * either the body text or an error message to the callback.
 */
package teach.core.api.tests;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import teach.core.R;
import teach.core.api.BaseController;
import teach.core.models.Test;
import teach.core.utils.Prefs;

public class PostTestAnswerController extends BaseController<String> {
    /**
     * Receives the outcome: onAnswerResponse gets the unparsed response body, and onAnswerError
     * gets either the server's title field or the server_error string.
     */
    public interface ApiCallback {
        void onAnswerResponse(String objects);
        void onAnswerError(String errorMsg);
    }

    /**
     * Listener for results; set in the constructor and cleared by destroyCallback.
     */
    private ApiCallback mCallback;

    public PostTestAnswerController(ApiCallback callback, Context context) {
        super(context);
        this.mCallback = callback;
    }

    /**
     * Posts one text answer and its time spent for the given id, within the current course read
     * from Prefs; the OAuth token from Prefs travels with the call.
     */
    public void postSingleAnswer(long id, String answer, int timeSpent) {
        // The scalars converter, added first, reads the reply into the String response type as
        // it is, whatever JSON it holds.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // At level NONE the logging interceptor records nothing; raise the level here to see
        // request and response traffic.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Runs for every request from this client and adds fixed content type and token type
        // headers plus the account id, leaving method and body unchanged. Prefs is read inside the
        // lambda, so the account id is taken when each request is sent, not when the client is
        // built.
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

        // The base URL is read from Prefs on each post, so a changed server address takes effect
        // on the next answer.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client2)
                .build();
        PostTestAnswer api = retrofit.create(PostTestAnswer.class);
        Log.d("TestFragment", "id " + id + " " + timeSpent + " " + answer);
        // Cancelling the previous call keeps only the newest answer in flight; Retrofit reports a
        // cancelled enqueued call through onFailure, which here sends server_error to the
        // callback.
        if(call != null)
            call.cancel();
        call = api.postAnswer(Prefs.getCurrentCourse(getSaveContext()), id, Prefs.getOauthToken(getSaveContext()), answer, timeSpent);
        call.enqueue(this);
    }

    /**
     * Same steps as postSingleAnswer, but the answer goes out as a JsonObject through
     * postNumericAnswer, and the interceptor sets a JSON content type without the token_type
     * header.
     */
    public void postJsonAnswer(long id, JsonObject answer, int timeSpent) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder()
                    .header("content-Type", "application/json")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(request.method(), request.body());

            return chain.proceed(builder.build());
        });

        httpClient.addInterceptor(loggingInterceptor);
        OkHttpClient client = httpClient.build();

        OkHttpClient client2 = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client2)
                .build();
        PostTestAnswer api = retrofit.create(PostTestAnswer.class);
        Log.d("TestFragment", "id " + id + " " + answer);
        if(call != null)
            call.cancel();
        call = api.postNumericAnswer(Prefs.getCurrentCourse(getSaveContext()), id, Prefs.getOauthToken(getSaveContext()), answer);
        call.enqueue(this);
    }

    /**
     * Like postSingleAnswer but sends a list of answer strings; this Retrofit has only the scalars
     * converter, which is enough to read the reply as a String.
     */
    public void postMultipleAnswer(long id, List<String> answers, int timeSpent) {
        Log.d("PostTestAnswer", "start");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient  = new OkHttpClient.Builder();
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
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client2)
                .build();
        PostTestAnswer api = retrofit.create(PostTestAnswer.class);
        Log.d("TestFragment", "id " + id + " " + timeSpent);
        if(call != null)
            call.cancel();
        call = api.postMultipleAnswer(Prefs.getCurrentCourse(getSaveContext()), id, Prefs.getOauthToken(getSaveContext()), answers, timeSpent);
        call.enqueue(this);
    }

    /**
     * Saves or replaces the test in the default Realm inside one transaction, matched by its
     * primary key.
     */
    private void putToRealm(Test item) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            realm1.copyToRealmOrUpdate(item);
        });
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A 2xx status hands the body text to the callback unchanged.
        if (response.isSuccessful()) {
            Log.d("PostTestAnswer", response.code() + "  " + response.body());
            this.mCallback.onAnswerResponse(response.body());
        } else {

            // Fallback kept when the error body is missing, isn't JSON or lacks a title, because
            // any such exception is caught. Example: an error body of {"title": "Closed"} reports
            // Closed.
            String errorMsg = getString(R.string.server_error);

            try {
                JSONObject object = new JSONObject(response.errorBody().string());
                errorMsg = object.getString("title");
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.mCallback.onAnswerError(errorMsg);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if(mCallback != null)
            mCallback.onAnswerError(getString(R.string.server_error));
        Log.d("PostTestStart", t.toString());
    }

    @Override
    protected void destroyCallback() {
        // Clears the listener; onFailure checks for null before reporting.
        if(mCallback != null)
            mCallback = null;
    }
}
