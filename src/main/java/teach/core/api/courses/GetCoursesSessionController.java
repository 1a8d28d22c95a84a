/*
 * Loads one course session as raw JSON, fills in derived fields and hands the CourseModel to the
 * caller. start chooses between the regular course session endpoint and the open course session
 * endpoint, based on secondaryType and status. onResponse parses the body with a lenient Gson,
 * keeps the "content" object as a JSON string for editor_js courses and passes the model to
 * putToRealm. putToRealm enriches the model inside a Realm transaction and delivers it to the
 * listener after 200 ms. Parse failures, network failures and HTTP errors all end in onCourseError
 * with a message, except HTTP errors that ErrorHandler reports as handled.
 */
package teach.core.api.courses;

import android.app.Activity;
import android.os.Handler;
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

import teach.core.R;
import teach.core.api.BaseController;
import teach.core.api.errors.ErrorHandler;
import teach.core.models.CourseModel;
import teach.core.models.OfflineModel;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

public class GetCoursesSessionController extends BaseController<ResponseBody> {

    private GetCoursesSessionController.ApiCallback mCallback;
    /**
     * Requested course id; putToRealm copies it onto the parsed model so the model carries the id
     * that was asked for, whatever the body held.
     */
    private int courseId;

    public GetCoursesSessionController(GetCoursesSessionController.ApiCallback callback,
            Activity context) {
        super(context);
        this.mCallback = callback;
    }

    public void start(String token, int currentCourse, int secondaryType, String status) {

        // Saved before the request so the asynchronous response path can read it.
        courseId = currentCourse;

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient
                .addInterceptor(chain -> {
                    Request original = chain.request();

                    Request request = original.newBuilder()
                            .header("content-Type", "application/x-www-form-urlencoded")
                            .header("token_type", "bearer")
                            .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                            .method(original.method(), original.body())
                            .build();

                    return chain.proceed(request);
                });
        httpClient.addInterceptor(loggingInterceptor);
        httpClient.build();

        OkHttpClient client = httpClient.build();

        // No converter factory is set, so the body stays a ResponseBody; onResponse then feeds the
        // same raw text to both Gson and JSONObject.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .client(client)
                .build();
        // Example: secondaryType equal to Consts.ALL_COURSE always takes the open endpoint; any
        // other type with status "pending" also takes it; any other type with a null or
        // non-pending status uses the regular endpoint.
        if (secondaryType != Consts.ALL_COURSE &&
                (status == null || !status.equals("pending"))) {
            GetCourseSession getCoursesSession = retrofit.create(GetCourseSession.class);
            call = getCoursesSession.getCourseSession(currentCourse, token);
            call.enqueue(this);
        } else {
            // open course
            GetOpenCourseSession getCoursesSession = retrofit.create(GetOpenCourseSession.class);
            call = getCoursesSession.getCourseSession(currentCourse, token);
            call.enqueue(this);
        }
    }

    /**
     * Fills derived fields on an unmanaged CourseModel inside a transaction on the default Realm,
     * then hands it to the listener.
     */
    private void putToRealm(CourseModel model1) {
        Realm realm = Realm.getDefaultInstance();
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                model1.setId(courseId);
                // Looks up any offline record stored for this course id; findFirst yields null
                // when there is none, and that null is attached as is.
                OfflineModel offlineModel = realm.where(OfflineModel.class)
                        .equalTo("courseId", model1.getId()).findFirst();
                model1.setOfflineModel(offlineModel);
                // A deadline of zero or below leaves the hasDeadline flag untouched.
                if (model1.getDeadline() > 0) model1.setHasDeadline(true);
                // Lower-cased name for searching; a null name throws here, which ends in the catch
                // below and then in the catch of onResponse.
                model1.setSearchName(model1.getName().toLowerCase());

                // The Realm is closed only inside this delayed task, after the listener has run,
                // so the attached managed OfflineModel can still be read during onResponse.
                new Handler().postDelayed(() -> {
                    if (mCallback != null) mCallback.onResponse(model1);
                    realm.close();
                }, 200L);
            }
        });
        } catch (RuntimeException e) {
            // If the transaction throws, the delayed task was never posted, so the Realm is closed
            // here before the exception goes up to onResponse.
            realm.close();
            throw e;
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {

            try {
                // A ResponseBody can be read only once, so its text is kept in a string for both
                // parsers.
                String str = response.body().string();
                Gson gson = new GsonBuilder()
                        .setLenient()
                        .create();
                CourseModel model = gson.fromJson(str, CourseModel.class);

                // For editor_js courses the server sends "content" as a JSON object; it is stored
                // back as its JSON text. If the key is absent, the content field keeps whatever
                // Gson set.
                if (model.isEditor_js()) {
                    // JSON object "content" -> string
                    JSONObject mainObject = new JSONObject(str);
                    if (mainObject.has("content")) {
                        JSONObject content = mainObject.getJSONObject("content");
                        model.setContent(content.toString());
                    }
                }
                putToRealm(model);
            } catch (Exception e) {
                e.printStackTrace();
                if (mCallback != null) mCallback.onCourseError(getString(R.string.server_error));
            }

        } else {
            // Starts from the generic server error text and replaces it with ErrorHandler's text
            // when the context is an Activity. If handleError returns true, the error counts as
            // handled and the listener is not told.
            String err = getString(R.string.server_error);
            boolean otherError = false;
            if (getSaveContext() instanceof Activity) {
                ErrorHandler errorHandler = new ErrorHandler((Activity) getSaveContext());
                try {
                    err = errorHandler.getErrorText(response.errorBody().string());
                    otherError = errorHandler.handleError(response.code());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!otherError && mCallback != null)
                mCallback.onCourseError(err);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("GetProgramsController", t.toString());
        if (mCallback != null) mCallback.onCourseError(getString(R.string.server_error));
    }

    @Override
    protected void destroyCallback() {
        // Drops the listener; a pending 200 ms delivery then skips the callback but still closes
        // the Realm.
        if (mCallback != null) {
            mCallback = null;
        }
    }

    // INTERFACE FOR CALLBACK
    public interface ApiCallback {
        void onResponse(CourseModel program);

        void onCourseError(String err);
    }
}
