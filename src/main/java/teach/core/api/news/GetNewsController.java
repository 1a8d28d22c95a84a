/*
 * Downloads the news list for the current account, stores it in the local Realm database, and
 * tells a callback when that is done. start builds an OkHttp client that stamps account and
 * content headers on each request, wraps it in Retrofit with a lenient Gson converter, and
 * enqueues the call with this controller as its callback. On success each item is tagged with the
 * account id and upserted before the callback fires. On an HTTP error, ErrorHandler gets the first
 * chance, and the callback hears about it only if the handler did not deal with it.
 */
package teach.core.api.news;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import java.util.List;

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
import teach.core.models.NewsModel;
import teach.core.utils.Prefs;

public class GetNewsController extends BaseController<List<NewsModel>> {

    /**
     * Cleared by destroyCallback, so every notification below checks it for null first.
     */
    private ApiCallback mCallback;

    public GetNewsController(ApiCallback callback, Activity context) {
        super(context);
        mCallback = callback;
    }

    public void start() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // At level NONE the logging interceptor passes requests through without logging anything.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Overwrites the listed headers on each outgoing request, while method(request.method(),
        // request.body()) keeps the original verb and body; the account id is read from Prefs when
        // the request is sent.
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

        GetNews service = retrofit.create(GetNews.class);
        // Asks for page 0 with up to 500 items, so one call is meant to bring the whole list; no
        // later page is requested.
        call = service.getNews(Prefs.getOauthToken(getSaveContext()),0, 500);
        call.enqueue(this);
    }

    /**
     * Runs every write in one transaction, so the batch is stored as a whole. copyToRealmOrUpdate
     * replaces a stored row that has the same primary key instead of adding a duplicate, and
     * try-with-resources closes the Realm instance afterwards.
     */
    private void putToRealm(List<NewsModel> models) {
        try (Realm realmInstance = Realm.getDefaultInstance()) {
            realmInstance.executeTransaction(realm -> {
                String id = Prefs.getXAccountId(getSaveContext());
                for (NewsModel model : models) {
                    model.setAccountId(id);
                    // A null title leaves the search name unset.
                    if (model.getTitle() != null) {
                        // Stores a lower-cased copy of the title, so "Open Day" is saved as "open
                        // day".
                        model.setSearchName(model.getTitle().toLowerCase());
                    }
                    realm.copyToRealmOrUpdate(model);
                }
            });
        }
    }

    /**
     * Deletes, in one transaction, every stored NewsModel whose accountId equals the current
     * account id, leaving other accounts' rows untouched.
     */
    private void cleanPrev() {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            String id = Prefs.getXAccountId(getSaveContext());
            realm
                    .where(NewsModel.class)
                    .equalTo("accountId", id)
                    .findAll()
                    .deleteAllFromRealm();
        });
    }

    @Override
    public void onResponse(Call<List<NewsModel>> call, Response<List<NewsModel>> response) {
        if (response.isSuccessful()) {
            Log.d("GetNewsController", response.code() + "  " + response.body().toString());
            putToRealm(response.body());
            // The Handler is bound to the thread running onResponse, which is the main thread
            // under Retrofit's Android default, so the callback fires there 300 ms after the items
            // are written.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (mCallback != null) mCallback.onNewsResponse();
            },300);
        } else {
            // This generic text stays in place when the saved context is not an Activity or when
            // reading the error body throws.
            String errorString = getString(R.string.server_error);
            boolean processed = false;
            if (getSaveContext() instanceof Activity) {
                ErrorHandler errorHandler = new ErrorHandler((Activity) getSaveContext());
                try {
                    errorString = errorHandler.getErrorText(response.errorBody().string());
                    // When ErrorHandler reports the status code as handled, processed becomes true
                    // and the callback is not told about the error.
                    processed = errorHandler.handleError(response.code());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!processed) {
                if (mCallback != null) mCallback.onNewsError(response.code(), errorString);
            }
        }
    }

    @Override
    public void onFailure(Call<List<NewsModel>> call, Throwable t) {
        Log.d("GetNewsController", t.toString());
        // A code of -1 with an empty message marks a transport failure that has no HTTP status,
        // which keeps it apart from server error codes.
        if (mCallback != null) mCallback.onNewsError(-1, "");
    }

    /**
     * Detaching the callback makes responses that arrive after the owner is gone land on the null
     * checks and get dropped.
     */
    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    /**
     * onNewsResponse carries no data, so the receiver has to read the news from Realm, where
     * putToRealm has already stored it.
     */
    public interface ApiCallback {
        void onNewsResponse();

        void onNewsError(int code, String message);
    }

}
