/*
 * Posts a text comment on a task answer. The server's Comments result goes back to the caller
 * together with the view group passed to start. start builds a fresh client and Retrofit service
 * per call, adds account and form headers through an interceptor, and enqueues the request with
 * this object as the callback. Both HTTP errors and transport failures end in onCommentError with
 * no details.
 */
package teach.core.api.tasks;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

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
import teach.core.api.errors.ErrorHandler;
import teach.core.api.tmpmodels.Comments;
import teach.core.models.Comment;
import teach.core.utils.Prefs;

public class PostCommentController extends BaseController<Comments> {

    public interface ApiCallback {
        /**
         * root is handed back unchanged so the caller can attach the result to the view it started
         * from.
         */
        void onResponse(Comments comments, ViewGroup root);

        void onCommentError();
    }

    private ApiCallback mCallback;
    /**
     * Set by each start call. A second start before the first reply overwrites it, so both replies
     * get the latest root.
     */
    private ViewGroup mRoot;

    public PostCommentController(ApiCallback callback, Activity activity) {
        super(activity);
        mCallback = callback;
    }

    /**
     * payload is the answer id placed in the URL path; here it is a long rather than an int.
     */
    public void start(String accessToken, long payload, String text, ViewGroup root) {
        mRoot = root;
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // The access token travels in the form body, so bodies must not be logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClientInspection = new OkHttpClient.Builder();
        // X-Account-Id is read from Prefs when each request is sent, not when the client is built.
        httpClientInspection.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        httpClientInspection.addInterceptor(loggingInterceptor);
        httpClientInspection.build();
        OkHttpClient client = httpClientInspection.build();

        PostComment service = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build().create(PostComment.class);

        // Token and text become url-encoded form fields through the FormUrlEncoded service method.
        call = service.postComment(payload, accessToken, text);
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call<Comments> call, Throwable t) {
        if (mCallback != null) {
            mCallback.onCommentError();
        }
    }

    private void putToRealm(Comment comment) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> realm.copyToRealmOrUpdate(comment));
    }

    @Override
    public void onResponse(Call<Comments> call, Response<Comments> response) {
        if (response.isSuccessful()) {
            Log.d("PostSurveyAnswers",response.code()+"  "+response.body().toString());

            if (mCallback != null)
                mCallback.onResponse(response.body(), mRoot);
        } else {
            String errorMsg = "";
            if (getSaveContext() instanceof Activity) {
                ErrorHandler errorHandler = new ErrorHandler((Activity) getSaveContext());
                try {
                    errorMsg = errorHandler.getErrorText(response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mCallback != null) {
                mCallback.onCommentError();
            }
        }
    }

    @Override
    protected void destroyCallback() {
        // Only clears the listener. mRoot stays referenced until the next start call or until the
        // controller itself is released.
        if (mCallback != null) {
            mCallback = null;
        }
    }
}
