package teach.core.utils;

import okhttp3.OkHttpClient;

/**
 * The start of the HTTP clients of the Kotlin API controllers.
 */
public class RestUtil {

    /**
     * A fresh builder with the platform's certificate checks left in place: in spite of the name,
     * it does not trust every certificate. The controllers add their interceptors to it.
     */
    public static OkHttpClient.Builder getUnsafeOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }
}
