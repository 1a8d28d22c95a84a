/*
 * Fetches a user profile from the Yandex login host using a provider access token and hands the
 * parsed YandexModel to the listener. start builds a dedicated client with a fixed base URL
 * instead of the Prefs one, then enqueues the call with this controller as callback. Nothing is
 * stored in Prefs. The listener gets onYandexResponse on any 2xx reply, or onSocialError with the
 * status or -1.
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
import teach.core.models.YandexModel;

/*
 * Controller to get the Yandex user info
 * @see BaseController
 */
public class YandexController extends BaseController<YandexModel> {
    /**
     * Listener; set to null by destroyCallback.
     */
    private ApiSocialCallback mCallback;


    /*
     * Constructor with mCallback
     * @param callback : callback
     * @param appContext : context
     */
    public YandexController(ApiSocialCallback callback, Context appContext) {
        super(appContext);
        mCallback = callback;
    }


    public void start(String token) {
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // the token is part of the query string, so the request is not logged
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Adds the form content type and a token_type header, keeping the method and body.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            Request request = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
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

        // A fixed external host, independent of Prefs.getBaseUrl; the relative path info resolves
        // against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://login.yandex.ru")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        OAuthYandex messageService = retrofit.create(OAuthYandex.class);
        // format=json asks for a JSON reply that the Gson converter can parse, and the token
        // travels as oauth_token.
        call = messageService.getUser("json", token);
        call.enqueue(this);
    }


    @Override
    public void onResponse(Call<YandexModel> call, Response<YandexModel> response) {
        if (response.isSuccessful()) {
            Log.d("YANDEX", "profile response " + response.code());
            // Passes the parsed body to the listener without further checks.
            if (mCallback != null) mCallback.onYandexResponse(response.body());
        } else {
            // A non-2xx status is reported with its code; the error body is not read.
            if (mCallback != null) mCallback.onSocialError(response.code());
        }
    }

    @Override
    public void onFailure(Call<YandexModel> call, Throwable throwable) {
        throwable.printStackTrace();
        // -1 marks a failure that produced no HTTP response.
        if (mCallback != null) mCallback.onSocialError(-1);
    }

    @Override
    protected void destroyCallback() {
        if (mCallback != null) mCallback = null;
    }

    public interface ApiSocialCallback {
        void onYandexResponse(YandexModel userResponse);

        void onSocialError(int responseCode);
    }
}
