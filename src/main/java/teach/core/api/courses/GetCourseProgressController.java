/*
 * Loads progress for one course session, stores it in the default Realm under the requested course
 * id, then passes it to an ApiCallback. start builds a fresh OkHttp client whose interceptor adds
 * the form content type, the bearer token type and the account id header from Prefs, and enqueues
 * the call with this controller as its callback. After destroy, mCallback is null, so results that
 * arrive late are stored but not reported.
 */
package teach.core.api.courses;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.api.BaseController;
import teach.core.models.CourseProgress;
import teach.core.utils.Prefs;

public class GetCourseProgressController extends BaseController<CourseProgress> {
    private ApiCallback mCallback;
    private int courseId;

    public GetCourseProgressController(ApiCallback mCallback, Context ctx) {
        super(ctx);
        this.mCallback = mCallback;
    }


    public void start(String token, int id, int page) {
        // Kept so putToRealm can key the stored progress by the requested id; setId overwrites
        // whatever id the response body carried.
        this.courseId = id;
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging
                = new HttpLoggingInterceptor();

        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // The account id is read when each request is sent, through getSaveContext, so after
        // destroy it comes from App.sCtx.
        client.addInterceptor(chain -> {
            Request original = chain.request();

            Request newRequest = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body())
                    .build();

            return chain.proceed(newRequest);
        });

        client.addInterceptor(logging);
        client.build();
        OkHttpClient okHttp = client.build();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttp)
                .build();

        GetCourseProgress getCoors = retrofit.create(GetCourseProgress.class);
        call = getCoors.getCourseSession(id, token);
        call.enqueue(this);
    }

    private void putToRealm(CourseProgress progress) {
        // try-with-resources closes the Realm instance once the transaction ends;
        // copyToRealmOrUpdate replaces any stored row that has the same primary key.
        try (Realm instance = Realm.getDefaultInstance()) {
            instance.executeTransaction(realm -> {
                progress.setId(courseId);
                realm.copyToRealmOrUpdate(progress);
            });
        }
    }

    @Override
    public void onResponse(Call<CourseProgress> call, Response<CourseProgress> response) {
        if (response.isSuccessful()) {
            Log.d("FiltersController", response.code() + "  " + response.body().toString());
            putToRealm(response.body());
            // The progress is stored synchronously first, and the callback runs 100 ms later; the
            // null check covers a destroy that happens during that delay.
            new Handler().postDelayed(() -> {
                if (mCallback != null) {
                    mCallback.onProgressResponse(response.body());
                }
            }, 100);
        } else {
            // Non-2xx responses and transport failures are both reported as onProgressError, with
            // no code or message.
            if (mCallback != null) {
                mCallback.onProgressError();
            }
        }
    }

    @Override
    public void onFailure(Call<CourseProgress> call, Throwable t) {
        if (mCallback != null) {
            mCallback.onProgressError();
        }
    }

    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    public interface ApiCallback {
        void onProgressResponse(CourseProgress response);

        void onProgressError();
    }
}
