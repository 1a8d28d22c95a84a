/*
 * Downloads one program's details as raw JSON, parses it with Gson (keeping the editor content as
 * JSON text), merges it into the stored Program in Realm, and then signals an ApiCallback without
 * passing data. start records courseId, builds an OkHttp client with a header interceptor, and
 * enqueues the request. onResponse parses the body and calls putToRealm, which writes
 * synchronously inside a Realm instance it opens and closes itself, then posts onResponse 100 ms
 * later. Parse or storage errors and non-2xx replies end in onError, unless ErrorHandler reports
 * that it handled the status code.
 */
package teach.core.api.programms;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;
import io.realm.RealmList;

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
import teach.core.models.Author;
import teach.core.models.Program;
import teach.core.utils.Prefs;

public class GetProgramSessionController extends BaseController<ResponseBody> {

    private ApiCallback mCallback;
    /**
     * Set by start and used by putToRealm to find the stored program, so a stored row is keyed by
     * the requested id.
     */
    private int courseId;

    public GetProgramSessionController(ApiCallback callback, Activity activity) {
        super(activity);
        mCallback = callback;
    }

    public void start(String access_token, int courseId, int folderId) {
        this.courseId = courseId;
        Gson gson = new GsonBuilder().setLenient().create();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();

            Request request = original.newBuilder()
                    .header("content-Type", "application/x-www-form-urlencoded")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body())
                    .build();

            return chain.proceed(request);
        });
        httpClient.addInterceptor(interceptor);
        httpClient.build();
        OkHttpClient client = httpClient.build();

        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(Prefs.getBaseUrl(getSaveContext()))
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(client)
                        .build();

        GetProgramSession courseService = retrofit.create(GetProgramSession.class);
        call = courseService.getProgramSession(this.courseId, access_token);
        call.enqueue(this);
    }


    private void putToRealm(Program model) {
        // try-with-resources closes the Realm once executeTransaction returns, so no managed
        // object leaves this method and the callback receives none.
        try (Realm realmInstance = Realm.getDefaultInstance()) {
        realmInstance.executeTransaction(realm -> {

            Program courseModel1;
            Program newCourse = model;

            Program diffCourse = realm.where(Program.class).equalTo("id", courseId).findFirst();
            // First download: the whole object is stored under the requested id.
            if (diffCourse == null) {
                newCourse.setId(courseId);
                courseModel1 = newCourse;
            } else {
                newCourse.setId(-10);
                // The offline copy is flagged as updatable only if the download's updated_at is
                // larger, e.g. 150 against a stored 100.
                if (diffCourse.getOfflineModel() != null) {
                    if (newCourse.getUpdated_at() > diffCourse.getUpdated_at())
                        diffCourse.getOfflineModel().setCanUpdate(true);
                }

                RealmList<Author> authorModels = newCourse.getAuthors();
                RealmList<Author> authorModels1 = new RealmList<>();

                // Each author is copied on its own so the new list holds managed authors before it
                // replaces the stored one.
                for (Author authorModel : authorModels) {
                    authorModels1.add(realm.copyToRealmOrUpdate(authorModel));
                }

                diffCourse.setAuthors(authorModels1);
                diffCourse.setNavigation(newCourse.getNavigation());
                diffCourse.setCompetences(newCourse.getCompetences());
                diffCourse.setCourse_types(newCourse.getCourse_types());
                diffCourse.setStarted_at(newCourse.getStarted_at());
                diffCourse.setFinished_at(newCourse.getFinished_at());
                // The search key is rebuilt from the stored name, which this merge does not
                // replace.
                diffCourse.setSearchName(diffCourse.getName().toLowerCase());
                diffCourse.setEditor_js(newCourse.isEditor_js());
                diffCourse.setContent(newCourse.getContent());
                // A missing description is stored as an empty string.
                if (newCourse.getDescription() != null) {
                    diffCourse.setDescription(newCourse.getDescription());
                } else {
                    diffCourse.setDescription("");
                }

                courseModel1 = diffCourse;
            }

            realm.copyToRealmOrUpdate(courseModel1);


        });
        }
    }


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // A ResponseBody can be read only once, so the text is kept and parsed twice
                // below.
                String json = response.body().string();
                GsonBuilder builder = new GsonBuilder();
                builder.setLenient();
                Gson gson = builder.create();
                Program model = gson.fromJson(json, Program.class);
                // For editor content, Gson's mapping of "content" is replaced by the raw JSON text
                // of that object; if the key is absent the parsed value is kept, and a non-object
                // value throws and ends in onError.
                if (model.isEditor_js()){
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("content")){
                        model.setContent(jsonObject.getJSONObject("content").toString());
                    }
                }
                putToRealm(model);
                // Posted on the current thread's looper 100 ms after putToRealm has already
                // committed.
                new Handler().postDelayed(() -> {
                    if (mCallback != null) mCallback.onResponse();
                }, 100);
            } catch (Exception e){
                e.printStackTrace();
                if (mCallback != null) mCallback.onError();
            }

        } else {
            String err = getString(R.string.server_error);
            // doFinish is true only when an Activity context's ErrorHandler accepts the status
            // code; then onError is skipped.
            boolean doFinish = false;
            if (getSaveContext() instanceof Activity){
                ErrorHandler errorHandler = new ErrorHandler((Activity) getSaveContext());
                try {
                    err = errorHandler.getErrorText(response.errorBody().string());
                    doFinish = errorHandler.handleError(response.code());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!doFinish) {
                if (mCallback != null) mCallback.onError();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("GetProgramsController", t.toString());
        // Network failures reach onError without touching Realm.
        if (mCallback != null) mCallback.onError();
    }

    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    public interface ApiCallback {
        void onResponse();
        void onError();
    }
}
