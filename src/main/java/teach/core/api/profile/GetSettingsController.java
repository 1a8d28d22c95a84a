/*
 * Fetches the current account's notification settings as raw JSON text, stores each entry as a
 * Setting row in Realm, and hands the stored list to an ApiCallback. start builds an OkHttp client
 * whose first interceptor stamps account, language and content headers on each request, then a
 * Retrofit instance with a scalars converter, and enqueues the call so the result arrives in
 * onResponse or onFailure. On a 2xx reply putToRealm parses the "settings" array inside one Realm
 * transaction; a JSON error there cancels the transaction and is reported as onSettingsError.
 * After destroyCallback clears mCallback, results are still stored but no longer delivered.
 */
package teach.core.api.profile;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import teach.core.api.BaseController;
import teach.core.models.Setting;
import teach.core.utils.Prefs;

public class GetSettingsController extends BaseController<String> {
    
    /**
     * Receiver of results; becomes null after destroyCallback, which is why every delivery checks
     * it first.
     */
    private ApiCallback mCallback;
    
    
    public GetSettingsController(ApiCallback callback, Context context) {
        super(context);
        mCallback = callback;
    }
    
    public void start() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor record nothing, though it stays in the chain.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The lambda runs for each request, so the account id and language are read from Prefs
        // when the request is sent, not when start is called.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            
            Request request = original.newBuilder()
                    .header("content-Type", "application/json")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .header("lang", Prefs.getLanguageID(getSaveContext()))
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
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .client(client)
                        .build();

        GetSettings settingsService = retrofit.create(GetSettings.class);
        // The call is kept in the inherited call field, and the OAuth token travels as the
        // access_token query parameter.
        call = settingsService.getSettings(Prefs.getOauthToken(getSaveContext()));
        call.enqueue(this);
    }
    
    
    /**
     * Maps each element of the "settings" array to a Setting, e.g.
     * {"name":"A","value":true,"type":"k"} becomes name A, on true, key k, with the account set to
     * the current X-Account-Id; an empty array produces an empty list.
     */
    private void putToRealm(String json){
        Realm.getDefaultInstance().executeTransaction(realm -> {
            
            RealmList<Setting> list = new RealmList<>();
            
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray arr = jsonObject.getJSONArray("settings");
                String id = Prefs.getXAccountId(getSaveContext());
                
                for (int i = 0; i < arr.length(); i++) {
                    
                    JSONObject cur = arr.getJSONObject(i);
                    
                    Setting setting = new Setting();
                    setting.setName(cur.getString("name"));
                    setting.setOn(cur.getBoolean("value"));
                    setting.setKey(cur.getString("type"));
                    setting.setAccount(id);
                    
                    // copyToRealmOrUpdate replaces a row whose primary key already exists instead
                    // of adding a duplicate, and returns the managed copy that goes into the list.
                    list.add(realm.copyToRealmOrUpdate(setting));
                }
                
                
                // The callback is posted 150 ms later on the current thread's looper, so it runs
                // only after executeTransaction has committed the rows.
                new Handler().postDelayed(() -> {
                    if (mCallback != null) mCallback.onSettingsResponse(list);
                }, 150);
                
            } catch (JSONException e) {
                // Rethrown so executeTransaction cancels rows copied before a missing or mistyped
                // key; onResponse then reports the error.
                e.printStackTrace();
                throw new IllegalArgumentException(e);
            }
            
            
            
        });
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // isSuccessful covers only 2xx codes; anything else goes straight to onSettingsError.
        if (response.isSuccessful()) {
            Log.d("GetSettingsController", response.code() + "  " + response.body());
            
            try {
                putToRealm(response.body());
            } catch (IllegalArgumentException e) {
                // Only the IllegalArgumentException rethrown from putToRealm is caught here, so a
                // parse failure ends in onSettingsError with no partial rows saved.
                if (mCallback != null) mCallback.onSettingsError();
            }
            
        } else {
            if (mCallback != null) mCallback.onSettingsError();
        }
    }
    
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.d("GetSettingsController", t.toString());
        // Reached for network errors or a call that could not complete, so no settings are stored.
        if (mCallback != null) mCallback.onSettingsError();
    }
    
    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }
    
    /**
     * Implemented by the caller; onSettingsResponse receives the managed Setting rows just
     * written.
     */
    public interface ApiCallback {
        void onSettingsResponse(RealmList<Setting> settings);
        
        void onSettingsError();
    }
}
