/*
 * Sends changed notification settings to the server with PATCH and tells an ApiCallback whether
 * the server accepted them. start builds an OkHttp client with a header interceptor, a Retrofit
 * instance using a lenient Gson converter that serialises the JsonObject body and parses the reply
 * into AnswerSubmit, and enqueues the call. onResponse and onFailure only signal success or error
 * and carry no data. putToRealm replaces every stored NotifModel row with a given list in a single
 * transaction.
 */
package teach.core.api.profile;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.api.BaseController;
import teach.core.models.AnswerSubmit;
import teach.core.models.NotifModel;
import teach.core.utils.Prefs;

public class PatchSettingsController extends BaseController<AnswerSubmit> {
    
    /**
     * Set in the constructor and nulled by destroyCallback; each delivery checks it first.
     */
    private ApiCallback mCallback;
    
    public PatchSettingsController(ApiCallback callback, Context context) {
        super(context);
        mCallback = callback;
    }
    
    public void start(JsonObject body) {
        // A lenient Gson accepts loosely formed JSON in the reply instead of failing the
        // conversion.
        Gson gson = new GsonBuilder().setLenient().create();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Adds the bearer token type and current account id to every request; unlike the settings
        // fetch, no lang header is sent.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            
            Request request = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body())
                    .build();
            
            return chain.proceed(request);
        });
        httpClient.addInterceptor(interceptor);
        httpClient.build();
        OkHttpClient client = httpClient.build();
        
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(client)
                        .build();
        
        PatchSettings service = retrofit.create(PatchSettings.class);
        // The token goes as the access_token query parameter and the JsonObject is serialised by
        // Gson as the request body.
        call = service.updateSettings(Prefs.getOauthToken(getSaveContext()), body);
        call.enqueue(this);
    }
    
    /**
     * Deletes all NotifModel rows and then copies the given list inside one transaction, so
     * afterwards only that list is stored; an empty list leaves the table empty.
     */
    private void putToRealm(List<NotifModel> notifModels) {
        Realm _realm = Realm.getDefaultInstance();
        
        _realm.executeTransaction(realm -> {
            _realm.where(NotifModel.class).findAll().deleteAllFromRealm();
            realm.copyToRealmOrUpdate(notifModels);
        });
    }
    
    @Override
    public void onResponse(Call<AnswerSubmit> call, Response<AnswerSubmit> response) {
        if (response.isSuccessful()) {
            // Only a 2xx reply is treated as success; the parsed AnswerSubmit is logged, not
            // passed on.
            Log.d("PatchSettingsController", response.code() + "  " + response.body().toString());
            if (mCallback != null) mCallback.onSettingsResponse();
            
        } else {
            // Non-2xx codes are reported with no detail about the error body.
            if (mCallback != null) mCallback.onSettingsError();
        }
    }
    
    @Override
    public void onFailure(Call<AnswerSubmit> call, Throwable t) {
        if (mCallback != null) {
            mCallback.onSettingsError();
        }
    }
    
    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }
    
    public interface ApiCallback {
        void onSettingsResponse();
        
        void onSettingsError();
    }
}
