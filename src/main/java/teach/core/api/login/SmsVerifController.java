/*
 * Sends an SMS verification request through Retrofit and reports the parsed SmsCheckObj, or an
 * error message, to an ApiCallback. start builds a new OkHttp client with a header-adding
 * interceptor, creates the SmsVerif service against the base URL stored in Prefs, stores the call
 * in the inherited call field and enqueues it with this controller as the Retrofit callback.
 * onResponse and onFailure then route each outcome to the callback. destroyCallback clears that
 * callback, so results that arrive later are dropped.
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
import teach.core.models.SmsCheckObj;
import teach.core.models.User;
import teach.core.utils.Prefs;

public class SmsVerifController extends BaseController<SmsCheckObj> {

    private ApiCallback mCallback;

    public interface ApiCallback {
        void onResponse(SmsCheckObj reportsObj);

        void onError(String text);
    }

    public SmsVerifController(ApiCallback callback, Context context) {
        super(context);
        mCallback = callback;
    }

    public void start(String email, String pass){
        // A lenient Gson lets the converter accept slightly malformed JSON bodies instead of
        // failing the call.
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Every outgoing request is rebuilt with a form content type and a token_type header,
        // keeping its original method and body.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .method(original.method(), original.body());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
// add logging as last interceptor
        httpClient.addInterceptor(logging);
        httpClient.build();

        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        SmsVerif signinApis = retrofit.create(SmsVerif.class);
        // Keeping the call in the shared field lets the base controller reach the request that is
        // in flight.
        call = signinApis.verifSms(email, pass);
        call.enqueue(this);
    }

    private void putToRealm(final List<AccountModel> accounts){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realmInner) {
                User user = new User();
                user.setId(1L);
                user.setAccounts(new RealmList<AccountModel>(accounts.toArray(new AccountModel[accounts.size()])));
                realmInner.copyToRealmOrUpdate(user);
            }
        });
    }

    @Override
    public void onResponse(Call<SmsCheckObj> call, Response<SmsCheckObj> response) {
        if (response.isSuccessful()) {

            Log.d("OAuth", response.code() + "  " + response.body().toString());
            if(mCallback != null){
                mCallback.onResponse(response.body());
            }
        } else {
            // The resource message is the default; it is replaced only when the error body parses
            // as JSON with a "title" string, so {"title":"Code expired"} yields "Code expired",
            // and any read or parse failure keeps the default.
            String s = getString(R.string.server_error);
            try {
                s =  new JSONObject(response.errorBody().string()).getString("title");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(mCallback != null)
            mCallback.onError(s);
        }
    }

    @Override
    public void onFailure(Call<SmsCheckObj> call, Throwable t) {
        // Transport failures are printed and reported to the callback through onError.
        t.printStackTrace();
        if(mCallback != null)
        mCallback.onError(getString(R.string.server_error));
    }

    @Override
    protected void destroyCallback() {
        // Each result handler checks mCallback for null, so once it is cleared, later responses
        // and failures are ignored.
        if(mCallback != null) mCallback = null;
    }

}
