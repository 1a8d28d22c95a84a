/*
 * Marks the current course session as complete on the server. completeCourse builds a client that
 * sends a JSON content type, bearer token type and account id header. It takes the course id and
 * OAuth token from Prefs, so the caller passes nothing, and posts to the complete endpoint. The
 * response body is only logged. A 2xx calls onCompleteResponse, an HTTP error passes through
 * ErrorHandler and otherwise calls onCompleteError, and a network failure calls onCompleteError
 * directly.
 */
package teach.core.api.courses;

import android.app.Activity;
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

import teach.core.R;
import teach.core.api.BaseController;
import teach.core.api.errors.ErrorHandler;
import teach.core.models.Comment;
import teach.core.utils.Prefs;

public class PostCmpleteController extends BaseController<String> {

    /**
     * Listener for the completion result; destroyCallback sets it to null so late results are
     * dropped.
     */
    private ApiCallback mCallback;

    public PostCmpleteController(ApiCallback callback, Activity context) {
        super(context);
        this.mCallback = callback;

    }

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
        // Course id and token are read from Prefs when the request is built, so they must be set
        // before this call.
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
        void onCompleteResponse();

        void onCompleteError();
    }

    @Override
    public void onResponse(Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            // Nothing from the body is stored or passed on; success is signalled only by the
            // callback.
            Log.d("PostCmpleteController", response.code() + "  " + response.body());

            if (mCallback != null) mCallback.onCompleteResponse();

        } else {
            String err = getString(R.string.server_error);
            boolean otherError = false;
            // ErrorHandler is used only when the context is an Activity; if handleError reports
            // the code as handled, onCompleteError is not called.
            if (getSaveContext() instanceof Activity) {
                ErrorHandler errorHandler = new ErrorHandler((Activity) getSaveContext());
                try {
                    err = errorHandler.getErrorText(response.errorBody().string());
                    otherError = errorHandler.handleError(response.code());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!otherError && mCallback != null) mCallback.onCompleteError();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d("PostCmpleteController", t.toString());
        // Network failures bypass ErrorHandler and always report onCompleteError when a listener
        // is set.
        if (mCallback != null) mCallback.onCompleteError();
    }

    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }
}
