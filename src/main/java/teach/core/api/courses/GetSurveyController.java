/*
 * Downloads one survey, saves it to Realm and returns it to the caller. start builds a client that
 * adds the form content type, bearer token type and account headers. It creates the GetSurvey
 * service with a lenient Gson converter and enqueues the request with this controller as the
 * callback. A successful body is stamped with the requested id, upserted and then passed to the
 * listener. HTTP errors go through ErrorHandler first, and network failures call onError.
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
import teach.core.models.Survey;
import teach.core.utils.Prefs;

public class GetSurveyController extends BaseController<Survey> {

    private ApiCallback mCallback;
    /**
     * Id from start, copied onto the downloaded survey so the stored record matches the requested
     * id.
     */
    private int surveyId;

    public GetSurveyController(ApiCallback callback, Activity context) {
        super(context);
        this.mCallback = callback;
    }

    public void start(String token, int surveyId) {
        // Saved before the request is enqueued, because putToRealm reads it when the response
        // arrives.
        this.surveyId = surveyId;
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
        GetSurvey getCoursesSession = retrofit.create(GetSurvey.class);
        call = getCoursesSession.getCourseSurvey(surveyId, token);
        call.enqueue(this);
    }


    /**
     * The finally block closes the Realm whether or not the transaction throws.
     */
    private void putToRealm(Survey response) {
        Realm realm = Realm.getDefaultInstance();
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The requested id overwrites any id in the body before the upsert.
                response.setId(surveyId);
                realm.copyToRealmOrUpdate(response);
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void onResponse(Call<Survey> call, final Response<Survey> response) {

        if (response.isSuccessful()) {
            Log.d("GetMaterialController", response.code()+"  "+response.body().toString());

            // The write completes synchronously before the listener runs; copyToRealmOrUpdate
            // leaves its argument unmanaged, so the listener gets the deserialized object rather
            // than a managed copy.
            putToRealm(response.body());
            if (mCallback != null) mCallback.onResponse(response.body());
        } else {
            String err = getString(R.string.server_error);
            boolean otherError = false;
            // ErrorHandler is used only when the context is an Activity; if handleError returns
            // true the error counts as handled and onError is skipped.
            if (getSaveContext() instanceof Activity) {
                ErrorHandler errorHandler = new ErrorHandler((Activity) getSaveContext());
                try {
                    err = errorHandler.getErrorText(response.errorBody().string());
                    otherError = errorHandler.handleError(response.code());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!otherError && mCallback != null) mCallback.onError();
        }

    }

    @Override
    public void onFailure(Call<Survey> call, Throwable t) {
        Log.d("GetMaterialController", t.toString());
        // Network or conversion failures skip ErrorHandler and always reach onError when a
        // listener is set.
        if (mCallback != null) mCallback.onError();
    }

    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    // -- Interface for callback

    public interface ApiCallback {
        void onResponse(Survey responseBody);

        void onError();
    }
}
