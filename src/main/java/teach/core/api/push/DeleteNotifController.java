/*
 * Sends the notification delete request and reports the outcome to a listener supplied by the
 * caller. start builds a new OkHttp client and Retrofit instance for each request and enqueues the
 * DeleteNotif call with this controller as the Retrofit callback. Retrofit then calls onResponse
 * or onFailure, which turn the outcome into onDeleteResponse or onDeleteError. destroyCallback
 * drops the listener, so any result that arrives afterwards is ignored.
 */
package teach.core.api.push;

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
import teach.core.api.tmpmodels.SurveyAcceptence;
import teach.core.models.NotifModel;
import teach.core.utils.Prefs;

public class DeleteNotifController extends BaseController<SurveyAcceptence> {

    /**
     * Receives the result and may be null; every use checks it first, so once it is cleared the
     * controller reports nothing.
     */
    private DeleteNotifController.ApiCallback mCallback;

    public interface ApiCallback {
        void onDeleteResponse();
        void onDeleteError();
    }

    public DeleteNotifController(DeleteNotifController.ApiCallback callback, Context applicationContext) {
        super(applicationContext);
        mCallback = callback;
    }

    public void start(List<Integer> ids, String token) {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Runs for every request on this client and rebuilds the request with fixed headers.
        // header() replaces any earlier value of the same name. The account id is read from Prefs
        // when the request is sent, not when start runs.
        httpClient.addInterceptor(chain -> {
            Request request = chain.request();

            // method() puts back the original verb and body, so the rebuilt request stays a
            // DELETE.
            Request.Builder requestBuilder = request.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(request.method(), request.body());

            return chain.proceed(requestBuilder.build());
        });

        // Added after the header interceptor, so it would see the request with those headers; at
        // level NONE it writes nothing.
        httpClient.addInterceptor(logging);
        httpClient.build();

        OkHttpClient client = httpClient.build();

        // The base URL is read from Prefs on each start, so a changed URL applies to the next
        // request; Retrofit rejects a base URL that does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        DeleteNotif postToken = retrofit.create(DeleteNotif.class);

        Log.d("DeleteNotif", "ids " + ids);
        // Stored in the inherited call field; enqueue runs the request off the calling thread and
        // hands the result to onResponse or onFailure.
        call = postToken.deleteNotif(token, ids);
        call.enqueue(this);
    }

    /**
     * Replaces the whole stored notification set in one transaction: every NotifModel row is
     * deleted, then the given list is inserted or updated, and if either step throws the
     * transaction is rolled back.
     */
    private void putToRealm(List<NotifModel> notifModels) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            realm.where(NotifModel.class).findAll().deleteAllFromRealm();
            realm1.copyToRealmOrUpdate(notifModels);
        });
    }

    @Override
    public void onResponse(Call<SurveyAcceptence> call, Response<SurveyAcceptence> response) {
        // Any status from 200 to 299 counts as success whatever the body holds; String.valueOf
        // prints a null body as "null" instead of throwing.
        if(response.isSuccessful()) {
            Log.d("User", response.code() + "  " + String.valueOf(response.body()));
            if(mCallback != null) {
                mCallback.onDeleteResponse();
            }
        } else {
            if(mCallback != null) {
                mCallback.onDeleteError();
            }
        }
    }

    /**
     * Network and parse failures are logged and reported through onDeleteError.
     */
    @Override
    public void onFailure(Call<SurveyAcceptence> call, Throwable t) {
        t.printStackTrace();

        Log.d("User", t.toString());
        if(mCallback != null) {
            mCallback.onDeleteError();
        }
    }

    /**
     * After this runs, both success and error results are dropped because mCallback is null.
     */
    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }
}
