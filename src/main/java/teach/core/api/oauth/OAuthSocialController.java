/*
 * Signs in through a third-party provider by posting the provider name and its access token to
 * mobile/v2/oauth, then stores the tokens the backend returns. The three entry points differ in
 * the form fields sent (email; email and user ID; or token only) and in whether the header
 * interceptor is installed, which only start does. Each builds its own client and Retrofit
 * instance from the Prefs base URL, stores the request in the inherited call field and enqueues
 * it. On a 2xx reply onResponse saves social_token, the refresh token and fixed marker
 * credentials, and the ApiSocialCallback hears of success or of the failing status.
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

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.api.BaseController;
import teach.core.models.OAuthModel;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

/*
 * Controller to get service response for getting a token
 * @see BaseController
 */
public class OAuthSocialController extends BaseController<OAuthModel> {
    /**
     * Listener; set to null by destroyCallback, and checked before each notification.
     */
    private ApiSocialCallback mCallback;


    /*
     * Constructor with mCallback
     * @param callback : callback
     * @param appContext : context
     */
    public OAuthSocialController(ApiSocialCallback callback, Context appContext) {
        super(appContext);
        mCallback = callback;
    }


    /**
     * Sends provider, access token, client ID, email and device UUID through getAccessToken.
     */
    public void start(String provider, String accessToken, String email) {
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Adds the form content type and a token_type header; the other two entry methods send
        // neither header.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            Request request = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .method(original.method(), original.body())
                    .build();

            return chain.proceed(request);
        });
        // Limits the client to HTTP/1.1 and HTTP/2; OkHttp requires HTTP/1.1 in such a list.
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

        OAuthSocialLogin messageService = retrofit.create(OAuthSocialLogin.class);
        // Argument order follows OAuthSocialLogin.getAccessToken: provider, token, client_id,
        // email, device_uuid.
        call = messageService.getAccessToken(provider, accessToken,
                Consts.API.CLIENT_ID, email, Prefs.getUUID(getSaveContext()));
        call.enqueue(this);
    }

    /**
     * Same as start but also sends user_id, and installs no header interceptor.
     */
    public void startWithId(String provider, String accessToken, String email, String userId) {
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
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

        OAuthSocialLogin messageService = retrofit.create(OAuthSocialLogin.class);

        // userId goes between email and the device UUID, matching getAccessTokenWithId.
        call = messageService.getAccessTokenWithId(provider, accessToken,
                Consts.API.CLIENT_ID, email, userId, Prefs.getUUID(getSaveContext()));
        call.enqueue(this);
    }

    /**
     * Sends only provider, access token, client ID and device UUID, with neither email nor user
     * ID.
     */
    public void startWithIdOnly(String provider, String accessToken) {


        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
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

        OAuthSocialLogin messageService = retrofit.create(OAuthSocialLogin.class);

        call = messageService.getAccessTokenforGoogle(provider, accessToken,
                Consts.API.CLIENT_ID, Prefs.getUUID(getSaveContext()));
        call.enqueue(this);
    }


    /**
     * Only the HTTP status decides the branch; the body is then read for tokens.
     */
    @Override
    public void onResponse(Call<OAuthModel> call, Response<OAuthModel> response) {
        if (response.isSuccessful()) {
            Log.d("OAuth", response.code() + "  " + String.valueOf(response.body()));
            // Only social_token is stored as the OAuth token; the token field is not consulted,
            // unlike OAuthController.
            Prefs.setOauthToken(getSaveContext(), response.body().getSocial_token());
            Prefs.setRefreshToken(getSaveContext(), response.body().getRefreshToken());
            // Writes the literal "social" into both the account and password preferences instead
            // of real credentials.
            Prefs.setAcc(getSaveContext(), "social");
            Prefs.setPass(getSaveContext(), "social");
            if (mCallback != null) mCallback.onSocialResponse();
        } else {
            // The error body is ignored, and only the status code is reported.
            if (mCallback != null) mCallback.onSocialError(response.code());
        }
    }

    @Override
    public void onFailure(Call<OAuthModel> call, Throwable throwable) {
        throwable.printStackTrace();
        // -1 signals a transport or parsing failure with no HTTP response.
        if (mCallback != null) mCallback.onSocialError(-1);
    }

    @Override
    protected void destroyCallback() {
        // Drops only the listener; an in-flight call still completes but notifies no one.
        if (mCallback != null) mCallback = null;
    }

    public interface ApiSocialCallback {
        void onSocialResponse();

        void onSocialError(int responseCode);
    }
}
