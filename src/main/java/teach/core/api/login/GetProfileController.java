/*
 * Loads the current user's profile, stores it locally and hands the user id to a listener. start
 * enqueues the request. On success, onResponse writes the user into Realm first and reports the id
 * 200 ms later. On error it reports a status code with a readable message. destroyCallback
 * detaches the listener so that late replies are ignored.
 */
package teach.core.api.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;
import io.realm.RealmList;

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
import teach.core.models.SocialConnection;
import teach.core.models.User;
import teach.core.utils.Prefs;


public class GetProfileController extends BaseController<User> {

    private ApiCallback mCallback;

    public GetProfileController(ApiCallback mCallback, Context context) {
        super(context);
        this.mCallback = mCallback;
    }


    public void start() {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Each request gets a form content type, a bearer token type and the current account id
        // from Prefs.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();

            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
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

        GetProfile postInterface = retrofit.create(GetProfile.class);
        // The call is kept in the inherited call field, then enqueued with this controller as its
        // callback.
        call = postInterface.getProfile(Prefs.getOauthToken(getSaveContext()));
        call.enqueue(this);
    }



    /**
     * Replaces every stored User with this one and saves its id to Prefs within the same
     * transaction.
     */
    private void putToRealm(User user){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.where(User.class).findAll().deleteAllFromRealm();
            Prefs.setUserId(getSaveContext(), user.getId());

            // Each connected service name becomes its own SocialConnection record; for example,
            // two names give two records. The user is then saved pointing at those managed copies.
            RealmList<String> socialList = user.getConnected_with();
            RealmList<SocialConnection> realmList = new RealmList<>();

            for(String name: socialList){
                SocialConnection socialConnection = new SocialConnection();
                socialConnection.setName(name);
                realmList.add(r.copyToRealmOrUpdate(socialConnection));
            }

            user.setConnections(realmList);
            realm.copyToRealmOrUpdate(user);

        });
        // Closes the Realm instance opened above once the transaction has committed.
        realm.close();
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        if (response.isSuccessful()) {
            Log.d("Profile", response.code() + "  " + response.body().toString());
            putToRealm(response.body());

            // The Handler posts on the thread running onResponse and delays the id report by 200
            // ms after the Realm write.
            Handler h = new Handler();
            h.postDelayed(() -> {
                if (mCallback != null)
                    mCallback.onProfileResponse(String.valueOf(response.body().getId()));

            }, 200);


        } else {
            // The generic server error string remains the message unless the context is an
            // Activity and the body's title can be parsed. Any exception while reading the body
            // also leaves the generic text.
            String errorMessage = getString(R.string.server_error);
            if(getSaveContext() instanceof Activity){
                ErrorHandler handler = new ErrorHandler((Activity) getSaveContext());
                try {
                    errorMessage = handler.getErrorText(response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (mCallback != null)
                mCallback.onProfileError(response.code(), errorMessage);
        }

    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        t.printStackTrace();
        Log.d("Profile", t.toString());
        // Transport failures are reported with code 500 and the fixed connection-error text, so
        // listeners handle them like a server error.
        if (mCallback != null)
            mCallback.onProfileError(500, "Ошибка соединения с сервером");

    }


    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    public interface ApiCallback {
        void onProfileResponse(String id);

        void onProfileError(int code, String error);
    }

}
