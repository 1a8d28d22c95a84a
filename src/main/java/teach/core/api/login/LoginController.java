/*
 * Fetches the accounts tied to an access token, replaces the stored accounts with them and then
 * signals the listener. onResponse stores the list through putToRealm before calling onResponse,
 * so the listener can read the new accounts from Realm straight away. Any HTTP error or transport
 * failure becomes onError, with no details.
 */
package teach.core.api.login;

import android.content.Context;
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

import teach.core.api.BaseController;
import teach.core.models.AccountModel;
import teach.core.models.Features;
import teach.core.utils.Prefs;


public class LoginController extends BaseController<List<AccountModel>> {

    private ApiCallback mCallback;

    public LoginController(ApiCallback mCallback, Context context) {
        super(context);
        this.mCallback = mCallback;
    }


    public void start(String token) {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Sends the language id from Prefs in a lang header; no account id header is set here.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();

            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("lang", Prefs.getLanguageID(getSaveContext()))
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

        Login postInterface = retrofit.create(Login.class);
        // The token comes from the caller, not from Prefs.
        call = postInterface.getLoginAccounts(token);
        call.enqueue(this);
    }

    /**
     * try-with-resources closes the Realm after the transaction. All old AccountModel rows are
     * removed first, so only the accounts from this reply remain.
     */
    private void putToRealm(List<AccountModel> models) {
        try (Realm realm = Realm.getDefaultInstance()) {
        realm.executeTransaction(r -> {
            r.where(AccountModel.class).findAll().deleteAllFromRealm();

            String userId = Prefs.getLogin(getSaveContext());
            for (AccountModel model : models) {
                model.setUserId(userId);
                // Features are stored first and the managed copy is set back on the model, so the
                // model links to the Realm record. Each features row carries its account id.
                Features features = model.getFeatures();
                features.setAccountId(model.getId());
                Features savedFeatures = r.copyToRealmOrUpdate(features);
                model.setFeatures(savedFeatures);
                // Lowercased copy of the name, used for search; for example, "Math School" becomes
                // "math school".
                model.setSearchName(model.getName().toLowerCase());
                r.copyToRealmOrUpdate(model);
            }
        });
        }
    }

    @Override
    public void onResponse(Call<List<AccountModel>> call, Response<List<AccountModel>> response) {
        if (response.isSuccessful()) {
            Log.d("OAuth", response.code() + "  " + response.body());
            putToRealm(response.body());
            if (mCallback != null)
                mCallback.onResponse();


        } else {
            if (mCallback != null)
                mCallback.onError();
        }

    }

    @Override
    public void onFailure(Call<List<AccountModel>> call, Throwable t) {
        t.printStackTrace();
        if (mCallback != null)
            mCallback.onError();
    }


    /**
     * Drops the listener, so results that arrive afterwards are ignored by the null checks.
     */
    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    public interface ApiCallback {
        void onResponse();

        void onError();
    }

}
