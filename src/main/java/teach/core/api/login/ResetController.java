/*
 * Asks the server to start a password reset for a login and reports the outcome. start posts the
 * login through PassReset and enqueues the call. On success, onResponse passes on the
 * ResetPassObj; otherwise it passes the title from the JSON error body, or the generic server
 * error string. onFailure always sends that generic string.
 */
package teach.core.api.login;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.R;
import teach.core.api.BaseController;
import teach.core.models.AccountModel;
import teach.core.models.ResetPassObj;
import teach.core.models.User;
import teach.core.utils.Prefs;


public class ResetController extends BaseController<ResetPassObj> {

    private ApiCallback mCallback;

    public ResetController(ApiCallback mCallback, Context context) {
        super(context);
        this.mCallback = mCallback;
    }


    public void start(String login) {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Only content type and token type are set; no account id, language or OAuth token is sent
        // with this request.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();

            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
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

        PassReset postInterface = retrofit.create(PassReset.class);
        call = postInterface.resetPass(login);
        call.enqueue(this);
    }

    /**
     * Stores the given accounts under a single User with id 1, written with copyToRealmOrUpdate so
     * that the record with that id is updated rather than duplicated.
     */
    private void putToRealm(List<AccountModel> models) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                User user = new User();
                user.setId(1L);
                // The models are copied into a RealmList through an array sized to the input; for
                // example, three models give a three-element list.
                RealmList<AccountModel> list = new RealmList<>(models.toArray(new AccountModel[models.size()]));
                user.setAccounts(list);
                realm.copyToRealmOrUpdate(user);
            }
        });
    }

    @Override
    public void onResponse(Call<ResetPassObj> call, Response<ResetPassObj> response) {
        if (response.isSuccessful()) {
            Log.d("OAuth", response.code() + "  " + response.body().toString());
            if (mCallback != null)
                mCallback.onResponse(response.body());


        } else {

            // Used when the error body cannot be read or parsed, or has no title.
            String text = getString(R.string.server_error);
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                text = jObjError.getString("title");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mCallback != null)
                mCallback.onError(text);
        }

    }

    @Override
    public void onFailure(Call<ResetPassObj> call, Throwable t) {
        // Logged and reported with the generic server error; the throwable itself is not passed
        // on.
        t.printStackTrace();
        if (mCallback != null)
            mCallback.onError(getString(R.string.server_error));
    }


    @Override
    protected void destroyCallback() {
        // Clearing the listener makes later replies a no-op.
        if (mCallback != null) {
            mCallback = null;
        }
    }

    public interface ApiCallback {
        void onResponse(ResetPassObj result);

        void onError(String error);
    }

}
