package teach.core.utils;

import okhttp3.OkHttpClient;

/**
 * The start of the HTTP clients of the Kotlin API controllers.
 */
public class RestUtil {

    /**
     * A builder whose client checks the server's certificate and host name as the platform does.
     * The controllers add their interceptors to it.
     */
    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }
}
