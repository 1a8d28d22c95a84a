/*
 * Submits a new password with its reset token and confirmation, then reports the server's reply or
 * a readable error. On success, onResponse passes on the decoded PassConfirmObj. Otherwise it
 * passes the title from the JSON error body, falling back to the generic server error string.
 * destroyCallback detaches the listener.
 */
package teach.core.api.login;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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
import teach.core.models.PassConfirmObj;
import teach.core.utils.Prefs;


public class PassUpdateController extends BaseController<PassConfirmObj> {

    private ApiCallback mCallback;

    public PassUpdateController(ApiCallback mCallback, Context context) {
        super(context);
        this.mCallback = mCallback;
    }


    /**
     * userId goes into the request path, and reset_token and both password values go into the form
     * body; no OAuth token or account id is attached.
     */
    public void start(String userId,String reset_token, String password, String password_confirmation) {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // The request body carries the password and reset token, so it is not logged
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Interceptors run in the order they are added, so logging here sees the request before
        // the header interceptor below changes it.
        httpClient.addInterceptor(logging);
        httpClient.build();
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
        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        PassUpdate postInterface = retrofit.create(PassUpdate.class);
        call = postInterface.updatePass(userId,reset_token,password,password_confirmation);
        call.enqueue(this);
    }



    @Override
    public void onResponse(Call<PassConfirmObj> call, Response<PassConfirmObj> response) {
        if (response.isSuccessful()) {
            Log.d("OAuth", response.code() + "  " + response.body().toString());
            if (mCallback != null)
                mCallback.onResponse(response.body());


        } else {

            // Default text, used when the error body is missing, is not JSON or has no title.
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
    public void onFailure(Call<PassConfirmObj> call, Throwable t) {
        t.printStackTrace();
        // Transport failures carry no server text, so the generic error string is sent.
        if (mCallback != null)
            mCallback.onError(getString(R.string.server_error));
    }


    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    /**
     * For each finished request, one of the two methods is called while a listener is attached.
     */
    public interface ApiCallback {
        void onResponse(PassConfirmObj passResponse);

        void onError(String error);
    }

}
