/*
 * Adds or removes a like on a news item and passes the server's AnswerSubmit reply to a callback.
 * like and dislike build identical clients (header interceptor, lenient Gson, base URL from Prefs)
 * and differ only in the service they use: a POST through PostNewsLike or a DELETE through
 * DeleteNewsLike on the same path. Both store the new request in the shared call field and enqueue
 * it with this controller as its callback, so onResponse handles either result the same way.
 * Errors here go straight to the callback without passing through ErrorHandler.
 */
package teach.core.api.news;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.api.BaseController;
import teach.core.models.AnswerSubmit;
import teach.core.utils.Prefs;

public class PostLikeContorller extends BaseController<AnswerSubmit> {

    private ApiCallback mCallback;

    /**
     * Accepts any Context, not only an Activity, because no ErrorHandler needs one here.
     */
    public PostLikeContorller(ApiCallback callback, Context context) {
        super(context);
        mCallback = callback;
    }

    /**
     * Sends a POST that adds a like; the parsed reply goes to onLikeResponse.
     */
    public void like(int newsId) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Sets the same headers as the news controllers, keeping the original method and body of
        // the request.
        builder.addInterceptor(chain -> {
            Request request = chain.request();

            Request build = request.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(request.method(), request.body())
                    .build();
            return chain.proceed(build);
        });
        builder.addInterceptor(logging);
        builder.build();

        OkHttpClient client = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        PostNewsLike service = retrofit.create(PostNewsLike.class);
        call = service.postLike(newsId, Prefs.getOauthToken(getSaveContext()));
        // Reassigning call does not stop an earlier request that is already enqueued; its reply
        // still arrives at onResponse.
        call.enqueue(this);
    }

    /**
     * Mirrors like but sends a DELETE; since the reply type is the same, one onResponse serves
     * both, and the callback cannot tell which action produced it.
     */
    public void dislike(int newsId) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> {
            Request request = chain.request();

            Request build = request.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(request.method(), request.body())
                    .build();
            return chain.proceed(build);
        });
        builder.addInterceptor(logging);
        builder.build();

        OkHttpClient client = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        DeleteNewsLike service = retrofit.create(DeleteNewsLike.class);
        call = service.deleteLike(newsId, Prefs.getOauthToken(getSaveContext()));
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<AnswerSubmit> call, Response<AnswerSubmit> response) {
        if (response.isSuccessful()) {
            // String.valueOf keeps the log line working when the body is null, printing "null".
            Log.d("PostLikeContorller",response.code() + "  " + String.valueOf(response.body()));
            // The reply is delivered at once, with no Handler delay as in the news controllers.
            if (mCallback != null) mCallback.onLikeResponse(response.body());
        } else {
            // A non-2xx status reaches the callback without its code or message.
            if (mCallback != null) mCallback.onLikeError();
        }
    }

    @Override
    public void onFailure(Call<AnswerSubmit> call, Throwable t) {
        // Transport failures are reported exactly like HTTP errors.
        if (mCallback != null) mCallback.onLikeError();
    }

    /**
     * Once the callback is cleared, the null checks drop any reply that arrives later.
     */
    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    public interface ApiCallback {
        void onLikeResponse(AnswerSubmit answer);

        void onLikeError();
    }

}
