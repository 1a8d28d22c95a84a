/*
 * Revokes the stored OAuth token on the backend. start builds a client whose interceptor adds a
 * JSON content type and the account ID from Prefs. It then posts the saved token with client
 * credentials to the revoke endpoint and enqueues the call with this controller as callback. A
 * successful reply is only logged, so the listener hears only about failures, through onError with
 * the HTTP status or -1. The token kept in Prefs is not cleared here.
 */
package teach.core.api.oauth;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.api.BaseController;
import teach.core.models.OAuthModel;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

public class OAuthLogoutController extends BaseController<OAuthModel> {
    /**
     * Failure-only listener; destroyCallback sets it to null.
     */
    private ApiCallback mCallback;

    public OAuthLogoutController(ApiCallback callback, Context appContext) {
        super(appContext);
        mCallback = callback;
    }


    /*
     * Revoke the current token
     */
    public void start() {
        // Lenient Gson serves both the JsonObject request body and any OAuthModel reply.
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();

            // The X-Account-Id value is read from Prefs when the request is sent, not when start
            // is called.
            Request request = original.newBuilder()
                    .header("content-Type", "application/json")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body())
                    .build();

            return chain.proceed(request);
        });
        List<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.HTTP_1_1);
        protocols.add(Protocol.HTTP_2);
        httpClient.protocols(protocols);
        httpClient.addInterceptor(logging);
        httpClient.build();

        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        OAuthLogout messageService = retrofit.create(OAuthLogout.class);
        // The body carries the currently saved access token plus client_id and client_secret from
        // Consts.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", Prefs.getOauthToken(getSaveContext()));
        jsonObject.addProperty("client_id", Consts.API.CLIENT_ID);
        jsonObject.addProperty("client_secret", Consts.API.SECRET_ID);
        call = messageService.logoutToken(jsonObject);
        call.enqueue(this);
    }


    @Override
    public void onResponse(Call<OAuthModel> call, Response<OAuthModel> response) {
        Log.d("OAuthLogout", " code " + response.code());

        // Any 2xx counts as revoked, and no callback fires in that case.
        if (response.isSuccessful()) {
            Log.d("OAuthLogout", response.code() + "  " + String.valueOf(response.body()) + " "+ response.code());
        } else {
            // A non-2xx status reaches the listener as its code; the error body is not read.
            if (mCallback != null) mCallback.onError(response.code());
        }
    }


    @Override
    public void onFailure(Call<OAuthModel> call, Throwable throwable) {
        throwable.printStackTrace();
        // -1 marks a failure that produced no HTTP response.
        if (mCallback != null) mCallback.onError(-1);
    }

    @Override
    protected void destroyCallback() {
        if (mCallback != null) mCallback = null;
    }

    /**
     * The contract is error-only: no call to onError is the only sign of success.
     */
    public interface ApiCallback {
        void onError(int responseCode);
    }


}
