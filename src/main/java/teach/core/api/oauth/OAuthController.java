/*
 * Obtains OAuth tokens from the backend and stores the access and refresh tokens in Prefs. There
 * are three ways to get them: a username/password grant, a refresh-token grant, or an exchange of
 * an external access token. Each entry method builds its own lenient Gson, OkHttp client and
 * Retrofit instance against the base URL read from Prefs, assigns the request to the inherited
 * call field and enqueues it with this controller as the Retrofit callback. onResponse and
 * onFailure then turn the outcome into ApiCallback.onResponse or onError, unless destroyCallback
 * has already cleared the listener. Because call is a single field, starting another request
 * replaces the reference to the previous one.
 */
package teach.core.api.oauth;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.R;
import teach.core.api.BaseController;
import teach.core.models.OAuthModel;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

/*
 * Controller to get service response for getting a token
 * @see BaseController
 */
public class OAuthController extends BaseController<OAuthModel> {
    /**
     * Listener for results. It is set to null by destroyCallback, so every notification below
     * checks it first.
     */
    private ApiCallback mCallback;


    /*
     * Constructor with mCallback
     * @param callback : callback
     * @param appContext : context
     */
    public OAuthController(ApiCallback callback, Context appContext) {
        super(appContext);
        mCallback = callback;
    }


    /**
     * Password grant: posts username, password, client secret, client ID, the device UUID from
     * Prefs and grant_type "password" as form fields to mobile/v2/tokens. The result arrives later
     * in onResponse or onFailure.
     */
    public void start(String username, String password) {

        // Lenient Gson lets the converter accept slightly malformed JSON in the token reply.
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Rewrites each outgoing request to carry the form content type, a token_type header and
        // the language ID, keeping the method and body unchanged. Prefs is read inside the lambda,
        // so the language in effect when the request is sent is used.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            Request request = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("lang", Prefs.getLanguageID(getSaveContext()))
                    .method(original.method(), original.body())
                    .build();

            return chain.proceed(request);
        });
        // Added after the header interceptor, so the logged request already includes those
        // headers.
        httpClient.addInterceptor(logging);

        OkHttpClient client = httpClient.build();


        // The base URL comes from Prefs on every call, so a changed server address applies from
        // the next start.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        OAuthLogin messageService = retrofit.create(OAuthLogin.class);
        // Argument order must match OAuthLogin.getAccessToken: username, password, client_secret,
        // client_id, device_uuid, grant_type.
        call = messageService.getAccessToken(username, password,
                Consts.API.SECRET_ID,
                Consts.API.CLIENT_ID,
                Prefs.getUUID(getSaveContext()),
                "password");
        call.enqueue(this);
    }


    /**
     * Refresh grant: posts the stored refresh token with client credentials and grant_type
     * "refresh_token". No header interceptor is installed here, so the form content type comes
     * only from Retrofit's form encoding and no lang header is sent.
     */
    public void refresh() {

        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // Limits the client to HTTP/1.1 and HTTP/2; OkHttp rejects a protocol list that lacks
        // HTTP/1.1 in this combination.
        List<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.HTTP_1_1);
        protocols.add(Protocol.HTTP_2);
        okHttpBuilder.protocols(protocols);
        okHttpBuilder.addInterceptor(logging);
        okHttpBuilder.build();

        OkHttpClient client = okHttpBuilder.build();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        OAuthLogin messageService = retrofit.create(OAuthLogin.class);
        // Sends the refresh token that a previous successful onResponse saved.
        call = messageService.getRefreshToken(Prefs.getRefreshToken(getSaveContext()),
                Consts.API.SECRET_ID,
                Consts.API.CLIENT_ID,
                "refresh_token");
        call.enqueue(this);
    }

    /**
     * Exchanges an external access token for backend tokens using the OAuthCustom endpoint. The
     * header interceptor matches start's but adds no lang header.
     */
    public void customStart(String accessToken) {

        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            Request request = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .method(original.method(), original.body())
                    .build();

            return chain.proceed(request);
        });
        httpClient.addInterceptor(logging);

        OkHttpClient client = httpClient.build();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        OAuthCustom messageService = retrofit.create(OAuthCustom.class);
        // The provider is a fixed string, and the caller supplies only the access token.
        // OAuthCustom's path starts with "/", so Retrofit resolves it from the host root and
        // ignores any path in the base URL.
        call = messageService.getAccessToken("teachbaseforexbcsclnt",
                accessToken,
                Consts.API.CLIENT_ID, Prefs.getUUID(getSaveContext()));
        call.enqueue(this);
    }


    /**
     * A non-2xx status or an empty body is treated as an error; only a 2xx reply with a body saves
     * tokens.
     */
    @Override
    public void onResponse(Call<OAuthModel> call, Response<OAuthModel> response) {
        Log.d("OAuth", " code " + String.valueOf(response.body()));
        if (!response.isSuccessful() || response.body() == null) {
            // This default message stays if the error body is missing or not JSON, or if it lacks
            // both keys. Any such exception is swallowed and the default is reported.
            String errorMessage = getString(R.string.server_error);
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());

                // Prefers "title", otherwise uses "error_description". For example,
                // {"error_description":"Bad credentials"} yields "Bad credentials", while a body
                // with neither key makes getString throw and keeps the default.
                if (jObjError.has("title")) {
                    errorMessage = jObjError.getString("title");
                } else
                    errorMessage = jObjError.getString("error_description");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reports the HTTP status, for example 401, together with the extracted message.
            if (mCallback != null) mCallback.onError(response.code(), errorMessage);
        } else {
            // A non-empty token is stored; otherwise social_token goes into the same preference,
            // whichever endpoint replied.
            if (response.body().getToken() != null && !response.body().getToken().isEmpty())
                Prefs.setOauthToken(getSaveContext(), response.body().getToken());
            else Prefs.setOauthToken(getSaveContext(), response.body().getSocial_token());
            // The refresh token from the same body replaces the stored one, which refresh() later
            // sends.
            Prefs.setRefreshToken(getSaveContext(), response.body().getRefreshToken());
            if (mCallback != null) mCallback.onResponse();
        }
    }

    @Override
    public void onFailure(Call<OAuthModel> call, Throwable throwable) {
        throwable.printStackTrace();
        // -1 and an empty message mark a transport or conversion failure with no HTTP response.
        if (mCallback != null) mCallback.onError(-1, "");
    }

    @Override
    protected void destroyCallback() {
        // Only the listener is dropped, so late results are ignored; the enqueued call is not
        // cancelled here.
        if (mCallback != null) mCallback = null;
    }

    /**
     * onResponse fires after the tokens are saved; onError carries the HTTP status or -1.
     */
    public interface ApiCallback {
        void onResponse();

        void onError(int responseCode, String errorMessage);
    }


}
