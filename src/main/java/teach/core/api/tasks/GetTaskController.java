/*
 * Fetches one course-session task and hands it to a caller-supplied callback. start builds a fresh
 * OkHttp client and Retrofit service on every call, adds account and form headers through an
 * interceptor, and enqueues the request with this object as the Retrofit callback. onResponse
 * parses the raw body into a Task itself instead of using the converter. Network, HTTP and parsing
 * failures all end in onError with no details. destroyCallback detaches the listener, so later
 * results are dropped.
 */
package teach.core.api.tasks;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.R;
import teach.core.api.BaseController;
import teach.core.api.errors.ErrorHandler;
import teach.core.models.Task;
import teach.core.utils.Prefs;

public class GetTaskController extends BaseController<ResponseBody> {

    /**
     * onError carries no reason, so callers cannot tell a network failure from a server or parse
     * error.
     */
    public interface ApiCallback {
        void onResponse(Task task);

        void onError();
    }

    private ApiCallback mCallback;

    public GetTaskController(ApiCallback callback, Activity activity) {
        super(activity);
        mCallback = callback;
    }

    /**
     * payload is the task id placed in the URL path after courseId. The base URL is read from
     * Prefs on each call, so a change there applies to the next request.
     */
    public void start(String accessToken, int courseId, int payload) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // The access token travels in the query string, so the URL must not be logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClientInspection = new OkHttpClient.Builder();
        // header replaces any existing value of the same name, and method and body are carried
        // over unchanged. X-Account-Id is read from Prefs when each request is sent.
        httpClientInspection.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        httpClientInspection.addInterceptor(loggingInterceptor);
        httpClientInspection.build();
        OkHttpClient client = httpClientInspection.build();

        GetTask service = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build().create(GetTask.class);

        // call is the field inherited from BaseController. enqueue runs the request asynchronously
        // and reports back to onResponse or onFailure.
        call = service.getCourseTask(courseId, payload, accessToken);
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (mCallback != null) {
            mCallback.onError();
        }
    }

    private void putToRealm(Task task) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> realm.copyToRealmOrUpdate(task));
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Log.d("GetTestController",response.code()+"  "+response.body().toString());
            String res;
            try {
                // string consumes the body, so it can be read only once. The same text feeds both
                // Gson and JSONObject below.
                res = response.body().string();
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.setLenient();
                Gson gson = gsonBuilder.create();
                Task task = gson.fromJson(res, Task.class);
                // For editor_js tasks the content value is taken from the raw JSON as an object
                // and stored on the task as its JSON text.
                if (task.isEditor_js()) {
                    JSONObject object = new JSONObject(res);
                    if (object.has("content"))
                        task.setContent(object.getJSONObject("content").toString());
                }
                if (mCallback != null)
                    mCallback.onResponse(task);
            } catch (Exception e) {
                if (mCallback != null)
                    mCallback.onError();
            }
        } else {
            String errorMsg = getString(R.string.server_error);
            if (getSaveContext() instanceof Activity) {
                ErrorHandler errorHandler = new ErrorHandler((Activity) getSaveContext());
                try {
                    errorMsg = errorHandler.getErrorText(response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mCallback != null) {
                mCallback.onError();
            }
        }
    }

    /**
     * Only clears the listener. Every handler then finds mCallback null and drops the result.
     */
    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }
}
