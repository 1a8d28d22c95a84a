/*
 * Starts a quiz on the server, stores the returned StartTest in the default Realm and then hands
 * it to an ApiCallback. start builds a one-off OkHttp client and a Gson-backed Retrofit, adds
 * account headers through an interceptor and enqueues the call with this controller as the
 * callback. onResponse merges the reply with any record already stored under the same id, keeping
 * the stored clock offset, and passes the managed Realm object on. Errors reach the callback as a
 * message string.
 */
package teach.core.api.tests;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.R;
import teach.core.api.BaseController;
import teach.core.models.StartTest;
import teach.core.utils.Prefs;

public class PostTestStartController extends BaseController<StartTest>{
    public interface ApiCallback {
        void onStartTestResponse(StartTest response);
        void onStartTestError(String errorMsg);
    }
    private ApiCallback mCallback;
    public PostTestStartController(ApiCallback callback, Context context) {
        super(context);
        this.mCallback = callback;
    }

    /**
     * Sends the start request for quiz id in course course_id with the OAuth token from Prefs; an
     * earlier call in the call field is replaced, not cancelled.
     */
    public void start(int course_id, int id) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        Log.d("GetTestController", "start");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Adds the account id from Prefs, read when each request is sent, plus fixed content type
        // and token type headers.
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
        PostTestStart api = retrofit.create(PostTestStart.class);
        call = api.getStartTest(course_id, id, Prefs.getOauthToken(getSaveContext()));
        call.enqueue(this);
    }



    @Override
    public void onResponse(Call<StartTest> call, Response<StartTest> response) {
        if (response.isSuccessful()) {
            Log.d("PostTestStart", response.code() + "  " + response.body().toString());
            StartTest result;
            // The read, merge and write below all run in one transaction on the default Realm.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Looks up an earlier start of the same quiz by id; the id is boxed as a Long for the
            // query.
            StartTest startedTest = realm.where(StartTest.class).equalTo("id", Long.valueOf(response.body().getId())).findFirst();
            // A new record, or one whose time_difference is still -1, gets the offset between the
            // server's started_at and the device clock in seconds: started_at 5000 with the device
            // at 4990 gives 10. Otherwise the stored record keeps its offset, and only its times
            // and question ids are refreshed from the reply.
            if(startedTest == null || startedTest.getTime_difference() == -1) {
                result = response.body();
                result.setTime_difference(response.body().getStarted_at() - System.currentTimeMillis() / 1000);
            } else {
                result = startedTest;
                result.setFinished_at(response.body().getFinished_at());
                result.setStarted_at(response.body().getStarted_at());
                result.setQuestion_ids(response.body().getQuestion_ids());
            }
            // copyToRealmOrUpdate writes by primary key and returns the managed copy, which is
            // what the callback receives.
            result = realm.copyToRealmOrUpdate(result);
            realm.commitTransaction();
            if(mCallback != null)
                this.mCallback.onStartTestResponse(result);
        } else {

            // Default message, kept when the error body can't be read as JSON with a title field.
            String errorMsg = getString(R.string.server_error);

            try {
                JSONObject object = new JSONObject(response.errorBody().string());
                errorMsg = object.getString("title");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(mCallback !=null)
                this.mCallback.onStartTestError(errorMsg);
        }
    }

    @Override
    public void onFailure(Call<StartTest> call, Throwable t) {
        // Network failures are logged and reported to the callback as server_error.
        Log.d("PostTestStart", t.toString());
        if(mCallback != null)
            this.mCallback.onStartTestError(getString(R.string.server_error));
    }

    @Override
    protected void destroyCallback() {
        if(mCallback != null)
            mCallback = null;
    }
}
