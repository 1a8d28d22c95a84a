/*
 * Fetches the course filters for one course list kind and stores them in Realm under the account
 * id. start builds an OkHttp client whose interceptor adds the form content type, bearer token
 * type and X-Account-Id headers. It then maps the numeric type to a status string and enqueues the
 * call with this controller as the Retrofit callback. On success onResponse writes the Filters
 * through putToRealm and notifies the listener about 100 ms later, while HTTP errors and network
 * failures call onError. start must run before a response arrives, because putToRealm tags the
 * stored record with the mType saved there.
 */
package teach.core.api.courses;

import android.content.Context;
import android.os.Handler;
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
import teach.core.models.Filters;
import teach.core.models.FiltersTmpModel;
import teach.core.utils.Prefs;

public class GetCoursesFiltersController extends BaseController<FiltersTmpModel> {

    /**
     * Listener for the result; destroyCallback sets it to null, so a response that arrives
     * afterwards reaches nobody.
     */
    private ApiCallback mCallback;
    /**
     * List kind chosen in start; putToRealm reads it again on the callback path to tag the stored
     * filters.
     */
    private int mType;

    public GetCoursesFiltersController(ApiCallback callback, Context context) {
        super(context);
        this.mCallback = callback;
    }

    public void start(String token, int type) {
        // Saved before the request is enqueued so the response handler tags the record with the
        // same kind that was requested.
        mType = type;
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE this interceptor logs nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient
                .addInterceptor(chain -> {
                    Request original = chain.request();

                    Request request = original.newBuilder()
                            .header("content-Type", "application/x-www-form-urlencoded")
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
        GetCoursesFilters getCoursesFilters = retrofit.create(GetCoursesFilters.class);

        // Maps 0 to "active" and 1 to "open"; any other value, for example 2 or -1, falls through
        // to "archived".
        if (mType == 0) call = getCoursesFilters.getFilters(token, "active");
        else if (mType == 1) call = getCoursesFilters.getFilters(token, "open");
        else call = getCoursesFilters.getFilters(token, "archived");
        // The request runs asynchronously and its result comes back through onResponse or
        // onFailure of this controller.
        call.enqueue(this);

    }

    /**
     * Opens the default Realm, upserts the Filters inside one transaction and closes the Realm
     * afterwards.
     */
    private void putToRealm(FiltersTmpModel response) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                String userId = Prefs.getXAccountId(getSaveContext());
                // Before the upsert, the nested Filters object gets the current mType and the
                // account id as its id.
                Filters model = response.getFilters();
                model.setType(mType);
                model.setId(userId);
                realm.copyToRealmOrUpdate(model);
            }
        });
        realm.close();
    }

    // -- Interface for callback

    public interface ApiCallback {
        void onResponse();

        void onError();
    }

    @Override
    public void onResponse(Call<FiltersTmpModel> call, final Response<FiltersTmpModel> response) {

        if (response.isSuccessful()) {
            // Relies on a successful response having a non-null body; both the log line and
            // putToRealm dereference it.
            Log.d("FiltersController", response.code() + "  " + response.body().toString());

            putToRealm(response.body());
            // The Realm write above has already finished synchronously, so the listener is
            // notified about 100 ms later on the looper of the current thread.
            new Handler().postDelayed(() -> {
                if (mCallback != null) mCallback.onResponse();
            }, 100L);

        } else {
            // For a non-2xx response the error body is not read; the listener only gets onError.
            if (mCallback != null) mCallback.onError();

        }

    }

    @Override
    public void onFailure(Call<FiltersTmpModel> call, Throwable t) {
        Log.d("FiltersController", t.toString());
        if (mCallback != null) mCallback.onError();
    }

    @Override
    protected void destroyCallback() {
        // After this the controller no longer holds the listener, and later results are dropped by
        // the null checks.
        if (mCallback != null) {
            mCallback = null;
        }
    }
}
