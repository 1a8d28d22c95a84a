/*
 * Downloads a program's content (its course list and descriptive fields), merges it into the Realm
 * copy of that program, and passes the stored Program to an ApiCallback. start records programId,
 * builds an OkHttp client with a header interceptor and a lenient Gson converter, and enqueues the
 * request. On a 2xx reply putToRealm either stores the download as a new program or copies its
 * fields onto the existing row, calling checkCourse to merge each course in the same transaction.
 * On other codes an ErrorHandler may handle the error itself, and only when it doesn't is
 * onProgramContentError called.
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
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import teach.core.R;
import teach.core.api.BaseController;
import teach.core.api.errors.ErrorHandler;
import teach.core.models.CourseModel;
import teach.core.models.Program;
import teach.core.utils.Prefs;

public class GetProgramContentController extends BaseController<Program> {
    
    private ApiCallback mCallback;
    /**
     * Set by start and read by putToRealm to find the stored program, so start must run before a
     * response arrives.
     */
    private int programId;
    
    public GetProgramContentController(ApiCallback callback, Activity activity) {
        super(activity);
        mCallback = callback;
    }
    
    public void start(String access_token, int programId, int chapterId) {
        this.programId = programId;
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

        GetProgramContent courseService = retrofit.create(GetProgramContent.class);
        call = courseService.getProgramContent(this.programId, access_token);
        call.enqueue(this);
    }
    
    
    private void putToRealm(Program model) {
        Realm.getDefaultInstance().executeTransaction(realm -> {

            Program courseModel1;

            Program newCourse = model;

            // Looks up the stored program by the requested id, not by the id in the downloaded
            // body.
            Program diffCourse = realm.where(Program.class).equalTo("id", programId).findFirst();

            // First download: each course is marked as part of a program and stored, and the
            // program keeps the requested id so later lookups by programId find it.
            if (diffCourse == null) {


                RealmList<CourseModel> courseModels = new RealmList<>();

                for (CourseModel courseModel : newCourse.getCourses()) {
                    courseModel.setInProgram(true);
                    courseModels.add(realm.copyToRealmOrUpdate(courseModel));
                }

                newCourse.setId(programId);
                courseModel1 = newCourse;


            } else {

                // Moves the download off the stored program's id; only the existing row is written
                // back in this branch.
                newCourse.setId(-10);
                if (diffCourse.getOfflineModel() != null){
                    // Flags an offline copy as updatable only when the server's timestamp is
                    // newer, e.g. stored 100 and downloaded 150; an equal or older value leaves
                    // the flag as it was.
                    if (newCourse.getUpdated_at() > diffCourse.getUpdated_at()){
                        diffCourse.getOfflineModel().setCanUpdate(true);
                    }
                }

                RealmList<CourseModel> courseModels = newCourse.getCourses();
                RealmList<CourseModel> courseModels1 = new RealmList<>();
                // Each course is merged against its own stored row by checkCourse in the same
                // transaction, so the program links to managed courses.
                for (CourseModel courseModel : courseModels) {
                    courseModel.setInProgram(true);
                    courseModels1.add(checkCourse(courseModel, realm));
                }
                diffCourse.setCourses(courseModels1);

                diffCourse.setNavigation(newCourse.getNavigation());
                diffCourse.setCompetences(newCourse.getCompetences());
                diffCourse.setCourse_types(newCourse.getCourse_types());

                // The search key comes from the stored name, which this branch does not overwrite.
                diffCourse.setSearchName(diffCourse.getName().toLowerCase());

                // A missing description is saved as an empty string rather than null.
                if (newCourse.getDescription() != null){
                    diffCourse.setDescription(newCourse.getDescription());
                } else {
                    diffCourse.setDescription("");
                }

                courseModel1 = diffCourse;
            }


            // Returns the managed program in both branches; this is the object handed to the
            // callback.
            Program finalProgramModel = realm.copyToRealmOrUpdate(courseModel1);


            // Delivered 200 ms later on the current thread's looper, after the transaction
            // commits; the transaction's Realm instance is closed only after the callback has run.
            new Handler().postDelayed(() -> {
                if (mCallback != null)
                    mCallback.onProgramContentResponse(finalProgramModel);
                realm.close();
            }, 200);
        });
    }



    /**
     * Returns the managed row for a downloaded course. Without a stored row the download is
     * inserted as is. Otherwise the download is given id -10 and copied into Realm as a scratch
     * row so its nested objects become managed, its fields are copied onto the stored row, and all
     * -10 rows are deleted. Example: stored course 7 with progress 40, download with progress 60 →
     * scratch row -10, row 7 now has progress 60, scratch removed, row 7 returned.
     */
    private CourseModel checkCourse(CourseModel newCourse, Realm realm){
        CourseModel courseModel1;
        CourseModel courseModel = realm.where(CourseModel.class).equalTo("id", newCourse.getId()).findFirst();
        if (courseModel == null){
            courseModel1 = newCourse;
        } else {

            newCourse.setId(-10);
            if (courseModel.getOfflineModel() != null) {
                if (newCourse.getUpdated_at() > courseModel.getUpdated_at()){
                    courseModel.getOfflineModel().setCanUpdate(true);
                }
            }

            // Copying first means the sections, authors and other links assigned below are already
            // managed objects.
            CourseModel newCourseModel = realm.copyToRealmOrUpdate(newCourse);

            courseModel.setSections(newCourseModel.getSections());
            courseModel.setAuthors(newCourseModel.getAuthors());
            courseModel.setSuccess(newCourseModel.isSuccess());
            courseModel.setNavigation(newCourseModel.getNavigation());
            courseModel.setSurvey_id(newCourseModel.getSurvey_id());
            courseModel.setCert(newCourseModel.isCert());
            courseModel.setCompetences(newCourseModel.getCompetences());
            courseModel.setCourse_types(newCourseModel.getCourse_types());
            courseModel.setDuration(newCourseModel.getDuration());
            courseModel.setStartDate(newCourseModel.getStartDate());
            courseModel.setExpireDate(newCourseModel.getExpireDate());
            courseModel.setProgress(newCourseModel.getProgress());
            // As with the program, the search key is rebuilt from the stored name, which is not
            // replaced.
            courseModel.setSearchName(courseModel.getName().toLowerCase());
            courseModel.setEditor_js(newCourseModel.isEditor_js());
            courseModel.setContent(newCourseModel.getContent());

            if (newCourseModel.getDescription() != null){
                courseModel.setDescription(newCourseModel.getDescription());
            } else {
                courseModel.setDescription("");
            }

            // Removes only the CourseModel scratch rows; linked objects now referenced by the
            // stored course remain.
            realm.where(CourseModel.class).equalTo("id", -10).findAll().deleteAllFromRealm();

            courseModel1 = courseModel;
        }
        // For a stored course this returns the same managed row; for a new one it inserts it.
        return realm.copyToRealmOrUpdate(courseModel1);
    }

    
    @Override
    public void onResponse(Call<Program> call, Response<Program> response) {
        if (response.isSuccessful()) {
            // Logs each course's name and progress before the body is stored.
            for (CourseModel courseModel : response.body().getCourses()){
                Log.d("ProgContFrag", courseModel.getName() + " - " + courseModel.getProgress());
            }
            putToRealm(response.body());
        } else {
            String err = getString(R.string.server_error);
            // doFinish becomes true only when the context is an Activity and
            // ErrorHandler.handleError accepts the status code; a failure reading the error body
            // leaves it false, so the error callback still fires.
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
            // When ErrorHandler has dealt with the code, the caller is not told about the error.
            if (!doFinish) {
                if (mCallback != null)
                    mCallback.onProgramContentError();
            }
        }
    }

    @Override
    public void onFailure(Call<Program> call, Throwable t) {
        Log.d("FiltersController", t.toString());
        // Network failures always reach the error callback, with no Realm changes.
        if (mCallback != null)
            mCallback.onProgramContentError();
    }
    
    @Override
    protected void destroyCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }
    
    public interface ApiCallback {
        void onProgramContentResponse(Program program);
    
        void onProgramContentError();
    }
}
