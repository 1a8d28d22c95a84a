/*
 * Fetches one quiz of a course session and lets Gson convert the reply straight into a Test for
 * the caller. start builds the client with account headers and enqueues the request. onResponse
 * passes the Test on; for an error reply, it turns the error body into a readable message when the
 * context is an Activity. onFailure reports transport failures with a fixed code, and
 * destroyCallback clears the callback.
 */
package teach.core.api.tests;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.R;
import teach.core.api.BaseController;
import teach.core.api.errors.ErrorHandler;
import teach.core.models.Test;
import teach.core.utils.Prefs;

public class GetTestController extends BaseController<Test> {
    private ApiCallback mCallback;

    public GetTestController(ApiCallback apiCallback, Activity context) {
        super(context);
        this.mCallback = apiCallback;
    }

    public void start( final int course_id, final int test_id) {
        // Lenient mode lets the converter accept JSON that strict parsing would reject when
        // building the Test.
        Gson gson = new GsonBuilder().setLenient().create();

        Log.d("GetTestController", "start");

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        Interceptor headerAuthorizationInterceptor = chain -> {
                    Request original = chain.request();
                    Request.Builder builder = original.newBuilder()
                            .header("content-Type", "application/x-www-form-urlencoded")
                            .header("token_type", "bearer")
                            .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                            .method(original.method(), original.body());
                    Request request = builder.build();
                    return chain.proceed(request);
                };

        httpClient.addInterceptor(headerAuthorizationInterceptor);
        httpClient.addInterceptor(logging);

        httpClient.build();

        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        call = retrofit.create(GetTest.class)
                .getCourseTask(course_id, test_id, Prefs.getOauthToken(getSaveContext()));

        call.enqueue(this);
    }

    private void putToRealm(Test object) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(realm1 -> {
            realm.copyToRealmOrUpdate(object);
        });
    }

    @Override
    public void onResponse(Call<Test> call, Response<Test> response) {
        if (response.isSuccessful()) {
            Log.d("GetTest", response.code() + "  " + response.body().toString());
            if (mCallback != null) {
                mCallback.onTestResponse(response.body());
            }
        } else {
            String body = "";
            // The ErrorHandler needs an Activity. For any other context, or when reading the error
            // body throws, the caller gets the status code with an empty message.
            if(getSaveContext() instanceof Activity) {
                ErrorHandler errorHandler = new ErrorHandler((Activity) getSaveContext());
                try {

                    body = errorHandler.getErrorText(response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mCallback != null) {
                mCallback.onTestError(response.code(), body);
            }
        }
    }

    @Override
    public void onFailure(Call<Test> call, Throwable t) {
        // Any exception raised while building or delivering the error, including when the callback
        // has already been cleared, is caught and dropped.
        try {
            // Uses the fixed code 888. For an HttpException the text is the toString of the error
            // body object; otherwise it is the server_error string resource.
            mCallback.onTestError(888, t instanceof HttpException ? ((HttpException)t).response().errorBody().toString() : getString(R.string.server_error));
        }catch (Exception e){
        }
    }

    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    public interface ApiCallback {

        void onTestResponse(Test test);

        /**
         * code is the HTTP status for error replies, or 888 for failures that reach onFailure;
         * body is a message that may be empty.
         */
        void onTestError(int code, String body);
    }
}
