/*
 * Sends survey answers as a JSON body and reports back whether the server accepted them. start
 * builds a fresh Gson, OkHttp client and Retrofit instance on each call and enqueues the request
 * with this controller as the Retrofit callback. onResponse and onFailure map the outcome onto the
 * two ApiCallback methods, and destroyCallback detaches the listener so that a late reply is
 * dropped.
 */
package teach.core.api.courses;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.realm.Realm;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.api.BaseController;
import teach.core.api.tmpmodels.SurveyAcceptence;
import teach.core.models.Comment;
import teach.core.utils.Prefs;


public class PostSurveyAnswersController extends BaseController<SurveyAcceptence> {

    private ApiCallback mCallback;

    public PostSurveyAnswersController(ApiCallback mCallback, Context context) {
        super(context);
        this.mCallback = mCallback;
    }


    /**
     * Base URL, account id and OAuth token are read from Prefs on each call, so a change there
     * takes effect on the next request.
     */
    public void start(int id, JsonObject jsonObject) {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees the JSON content type, bearer token type and account id that this one sets.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();

            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder()
                    .header("content-Type", "application/json")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body());

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        httpClient.addInterceptor(logging);
        httpClient.build();
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        PostSurveyAnswers postInterface = retrofit.create(PostSurveyAnswers.class);
        // The reply is handled asynchronously by onResponse or onFailure on this controller.
        postInterface.postSurveyAnswers(id, Prefs.getOauthToken(getSaveContext()), jsonObject).enqueue(this);
    }

    /**
     * Upserts the given Comment in the default Realm within one transaction.
     */
    private void putToRealm(Comment homeWork) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(homeWork);

        });
    }

    @Override
    public void onResponse(Call<SurveyAcceptence> call, Response<SurveyAcceptence> response) {
        // Only a successful reply reaches the acceptance flag; any other status becomes
        // onAnswersError, with no code or message passed on.
        if (response.isSuccessful()) {
            Log.d("PostSurveyAnswers", response.code() + "  " + response.body().toString());
            if (mCallback != null)
                mCallback.onResponse(response.body().isIs_accepted());
        } else {
            if (mCallback != null)
                mCallback.onAnswersError();
        }
    }

    @Override
    public void onFailure(Call<SurveyAcceptence> call, Throwable t) {

        Log.d("PostSurveyAnswers", t.toString());
        if (mCallback != null)
            mCallback.onAnswersError();
    }


    /**
     * Once the callback is null, every handler's null check drops results for a screen that has
     * gone away.
     */
    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    /**
     * For each finished request, exactly one method is called while a listener is attached.
     */
    public interface ApiCallback {
        void onResponse(boolean is_accepted);

        void onAnswersError();
    }

}
