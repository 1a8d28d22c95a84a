/*
 * Fetches one news item by id as raw text and hands it to a callback, which names the value html.
 * start builds the same header-adding OkHttp client as the list request but uses the scalars
 * converter, so the body is kept as a String instead of being parsed. A successful body reaches
 * the callback 100 ms later. HTTP errors go to ErrorHandler first and reach the callback, without
 * details, only when the handler did not deal with them.
 */
package teach.core.api.news;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import io.realm.Realm;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import teach.core.R;
import teach.core.api.BaseController;
import teach.core.api.errors.ErrorHandler;
import teach.core.models.NewsModel;
import teach.core.utils.Prefs;

public class GetNewsSessionController extends BaseController<String> {

    private ApiCallback mCallback;

    public GetNewsSessionController(ApiCallback callback, Activity context) {
        super(context);
        mCallback = callback;
    }

    /**
     * The id goes into the URL path, and the token is read from Prefs at the moment of the call.
     */
    public void start(int id) {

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
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client)
                .build();

        GetNewsSession service = retrofit.create(GetNewsSession.class);
        call = service.getNews(id, Prefs.getOauthToken(getSaveContext()));
        call.enqueue(this);
    }

    /**
     * Upserts a single model inside one transaction, replacing any stored row that has the same
     * primary key.
     */
    private void putToRealm(NewsModel model) {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.copyToRealmOrUpdate(model);
        });
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            Log.d("GetProgramsController",response.code() + "  " + response.body());
            Handler handler = new Handler();
            // The lambda captures response, so the body handed to the callback is the one from
            // this reply, delivered 100 ms later on the handler's thread.
            handler.postDelayed(() -> {
                if (mCallback != null) mCallback.onNewsSessionResponse(response.body());
            },100);
        } else {
            getString(R.string.server_error);
            boolean processed = false;
            // The error body is inspected only when the saved context is an Activity; otherwise
            // processed stays false and the callback is notified.
            if (getSaveContext() instanceof Activity) {
                ErrorHandler errorHandler = new ErrorHandler((Activity) getSaveContext());
                try {
                    errorHandler.getErrorText(response.errorBody().string());
                    processed = errorHandler.handleError(response.code());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!processed) {
                // The error callback takes no arguments, so neither the status code nor the error
                // text reaches the caller.
                if (mCallback != null) mCallback.onNewsSessionError();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d("GetProgramsController", t.toString());
        // Network failures end in the same onNewsSessionError as HTTP errors, so the caller cannot
        // tell them apart.
        if (mCallback != null) mCallback.onNewsSessionError();
    }

    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    public interface ApiCallback {
        void onNewsSessionResponse(String html);

        void onNewsSessionError();
    }
}
