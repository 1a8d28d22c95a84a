/*
 * Downloads a course's materials for offline use and records the progress in Realm. start asks for
 * the course sessions, onResponse(CourseModel) then asks for course progress, and
 * onProgressResponse fetches the offline content JSON, which comes back in onResponse(Call,
 * Response). putToRealm turns that JSON into an OfflineModel with sections and materials inside
 * one Realm transaction, then runNextDownload fetches the files one at a time with Ion, and each
 * completion schedules the next after a delay. Shared counters and cursors drive both the walk and
 * the progress reported through ApiCallback, and stop halts everything by setting isStoped and
 * cancelling pending downloads.
 */
package teach.core.api.offline;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import teach.core.App;
import teach.core.R;
import teach.core.api.BaseController;
import teach.core.api.courses.GetCourseProgressController;
import teach.core.api.courses.GetCoursesSessionController;
import teach.core.models.CourseModel;
import teach.core.models.CourseProgress;
import teach.core.models.Material;
import teach.core.models.OfflineModel;
import teach.core.models.Section;
import teach.core.utils.Consts;
import teach.core.utils.Prefs;

public class OfflineController extends BaseController<String> implements GetCoursesSessionController.ApiCallback, GetCourseProgressController.ApiCallback {

    /**
     * Receives results, errors and progress; destroyCallback clears it, which is why every use
     * checks it for null.
     */
    private ApiCallback mCallback;
    private int mCourseId;
    /**
     * Cursor to the section and material to download next; both start at 0 and only
     * runNextDownload advances them, so a controller walks its list once.
     */
    private int sectionIndx = 0;
    private int materialIndx = 0;
    /**
     * totalAmount counts materials that parsed successfully, currentAmount counts completed
     * downloads, failed ones included; when the two are equal the course is finished.
     */
    private int totalAmount;
    private int currentAmount;
    /**
     * Set by stop; checked before starting a download, before scheduling the next one and before
     * notifying the callback.
     */
    private boolean isStoped;
    /**
     * Every started download, kept so that stop can cancel the ones not yet done.
     */
    private List<Future<File>> callbacks = new ArrayList<>();
    private CourseModel mCourse;
    /**
     * When true, the course model returned by the sessions request replaces the one passed to
     * start.
     */
    private boolean fromList;

    public OfflineController(ApiCallback callback, Activity activity) {
        super(activity);
        this.mCallback = callback;
    }

    public void start(CourseModel courseModel, boolean fromList) {
        mCourseId = courseModel.getId();
        this.mCourse = courseModel;
        this.fromList = fromList;
        // When the saved context is not an Activity, nothing is requested and no callback fires.
        if ((getSaveContext() instanceof Activity)) {
            new GetCoursesSessionController(this, (Activity) getSaveContext())
                    .start(Prefs.getOauthToken(getSaveContext()), mCourseId, Consts.MY_COURSE, courseModel.getStatus());
        }
    }

    private void requestOffline() {
        // A .nomedia marker in the app's .TeachBase folder; any failure to create it is swallowed
        // and the download goes on.
        File fileNmedia = new File(App.sCtx.getApplicationInfo().dataDir + "/.TeachBase/" + ".nomedia");

        if (!fileNmedia.exists()) {
            try {
                fileNmedia.createNewFile();
            } catch (Exception e) {

            }
        }
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Adds the JSON content type, the bearer token type and the account id header to every
        // request made by this client.
        httpClientBuilder.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .header("content-Type", "application/json")
                    .header("token_type", "bearer")
                    .header("X-Account-Id", Prefs.getXAccountId(getSaveContext()))
                    .method(original.method(), original.body());

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        httpClientBuilder.addInterceptor(loggingInterceptor);
        httpClientBuilder.build();

        OkHttpClient httpClient = httpClientBuilder.build();
        // The scalars converter delivers the response body as a raw String, which putToRealm
        // parses itself.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Prefs.getBaseUrl(getSaveContext()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(httpClient).build();


        call = retrofit.create(GetOfflineContent.class).getContent(mCourse.getId(), Prefs.getOauthToken(getSaveContext()));
        // Results come back to this controller's onResponse(Call, Response) and onFailure
        // overrides.
        call.enqueue(OfflineController.this);
    }


    private void putToRealm(String json) {
        // The counters restart for each parse; the section and material cursors don't.
        totalAmount = 0;
        currentAmount = 0;
        Realm realm = Realm.getDefaultInstance();
        // Everything below runs inside one write transaction, including the first runNextDownload
        // call, so the first download's callback may find the Realm still in a transaction.
        realm.executeTransaction(realm1 -> {
            OfflineModel offlineModel = new OfflineModel();
            offlineModel.setDownloaded(false);
            offlineModel.setDownloading(true);
            offlineModel.setCourseId(mCourseId);
            // The managed copy is the one updated and reused for the rest of the transaction.
            final OfflineModel finalOfflineModel = realm1.copyToRealmOrUpdate(offlineModel);
            mCourse.setOfflineModel(finalOfflineModel);

            RealmList<Section> sectionList = new RealmList<>();
            try {
                JSONObject jo = new JSONObject(json);
                JSONArray sections = jo.getJSONArray("sections");

                for (int secIndex = 0; secIndex < sections.length(); secIndex++) {
                    JSONObject jsonSection = sections.getJSONObject(secIndex);
                    Section section;
                    // Reuses the course's section at the same position when the course has a
                    // section there, so existing section data is kept.
                    if (secIndex < mCourse.getSections().size() && mCourse.getSections().get(secIndex) != null) {
                        section = mCourse.getSections().get(secIndex);
                    } else {
                        section = new Section();
                    }
                    // Section ids are stored as strings; a missing id raises JSONException and
                    // ends in the catch below.
                    section.setId(jsonSection.getInt("id") + "");
                    if (jsonSection.has("name"))
                        section.setName(jsonSection.getString("name"));

                    RealmList<Material> materialList = new RealmList<>();

                    if (jsonSection.has("materials")) {
                        JSONArray jsonMaterials = jsonSection.getJSONArray("materials");

                        for (int j = 0; j < jsonMaterials.length(); j++) {
                            JSONObject jsonMaterial = jsonMaterials.getJSONObject(j);
                            Material material = parseMaterial(jsonMaterial);
                            // A material that parseMaterial rejects is left out of both the list
                            // and totalAmount.
                            if (material != null) {
                                materialList.add(realm1.copyToRealmOrUpdate(material));
                                totalAmount++;
                            }
                        }
                    }
                    section.setMaterials(materialList);

                    sectionList.add(realm1.copyToRealmOrUpdate(section));
                }

                finalOfflineModel.setSections(sectionList);
                // Stays true only if no section has any materials; then nothing needs downloading
                // and the course is marked downloaded at once.
                boolean isEmpty = true;

                for (Section section : sectionList) {
                    if (!section.getMaterials().isEmpty()) {
                        isEmpty = false;
                    }
                }

                if (isEmpty) {
                    finalOfflineModel.setDownloaded(true);
                    finalOfflineModel.setDownloading(false);
                    OfflineModel fOfflineModel = realm1.copyToRealmOrUpdate(finalOfflineModel);
                    if (!isStoped)
                        mCourse.setOfflineModel(fOfflineModel);
                    if (!isStoped)
                        if (mCallback != null)
                            mCallback.onResponse(fOfflineModel);

                    return;
                }


                if (isStoped)
                    mCourse.setOfflineModel(null);
                // Starts the first download; each later one is chained from the previous
                // download's completion callback.
                runNextDownload(finalOfflineModel, sectionList, realm);
                mCourse.setOfflineModel(realm.copyToRealmOrUpdate(finalOfflineModel));
                // First progress report, normally with currentAmount 0, since downloads complete
                // asynchronously.
                if (mCallback != null)
                    mCallback.onDataUpdate(mCourseId, totalAmount, currentAmount);

                if (isStoped)
                    mCourse.setOfflineModel(null);
            } catch (JSONException e) {
                e.printStackTrace();
                // Back to "not downloaded", as a stop leaves it.
                mCourse.setOfflineModel(null);
                // Removes the stored OfflineModel for this course so no partial record is left.
                realm1.where(OfflineModel.class).equalTo("courseId", mCourseId).findAll().deleteAllFromRealm();
                if (!isStoped && mCallback != null)
                    mCallback.onOfflineError("Ошибка соединения с сервером");
            }
        });
    }

    private void runNextDownload(final OfflineModel finalOfflineModel, final RealmList<Section> sectionList, final Realm realm) {
        // The walk is over once sectionIndx passes the last section.
        if (sectionIndx > sectionList.size() - 1) {
            //Downloading complete
            return;
        }

        Section section = sectionList.get(sectionIndx);

        // Sections without materials are skipped recursively, without the delay.
        if (section.getMaterials() == null || section.getMaterials().size() == 0) {
            sectionIndx++;
            runNextDownload(finalOfflineModel, sectionList, realm);
            return;
        }

        Material material = section.getMaterials().get(materialIndx);

        // The cursor moves before the download starts. Example: with sections of 2 and 1
        // materials, (0,0) moves to (0,1); (0,1) is the last in its section, so it moves to (1,0);
        // (1,0) moves to (2,0), and the next call returns.
        if (materialIndx == section.getMaterials().size() - 1) {
            materialIndx = 0;
            sectionIndx++;
        } else {
            materialIndx++;
        }

        // A null entry is skipped: the cursor has already moved, so the delayed call goes on to
        // the next material.
        if (material == null) {
            if (!isStoped) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runNextDownload(finalOfflineModel, sectionList, realm);
                    }
                }, 2000);
            }
            return;
        }

        // The same path parseMaterial stored as offlinePath:
        // dataDir/.TeachBase/<courseId>/<type>/<name>.
        File file = new File(App.sCtx.getApplicationInfo().dataDir + "/.TeachBase/" + mCourseId + "/" + material.getType() + "/" + material.getName());

        // Runs for each finished download, successful or not; a failure counts toward
        // currentAmount like a success, except in the case handled below.
        final FutureCallback<File> responseCallback = (e, file1) -> {
            currentAmount++;
            Log.d("OFFLINECONTROLLER", "current " + currentAmount + " totatl " + totalAmount);
            if (file1 != null) {
                Log.d("OFFLINECONTROLLER", " file.getAbsolutePath() " + file1.getAbsolutePath());
            }else {
                Log.d("OFFLINECONTROLLER", " //// ERROR (NULL IF CAN'T EXCEED FILE)" + e.getMessage());
                // An error with no message is reported as access denied: the course's offline
                // model is cleared, everything stops, and the error is posted 300 ms later.
                if(e.getMessage() == null || e.getMessage().equals("null")){
                    if(realm.isInTransaction()){
                        mCourse.setOfflineModel(null);
                    } else {
                        realm.beginTransaction();
                        mCourse.setOfflineModel(null);
                        realm.commitTransaction();
                    }
                    stop();
                    new Handler().postDelayed(()->{
                        if (mCallback != null)
                            mCallback.onOfflineError(getString(R.string.access_denied_to_file));
                    }, 300);
                    return;
                }

            }
            // Realm writes need a transaction. If the caller's transaction is still open (the
            // first download finishing during putToRealm) it is reused; otherwise one is opened
            // and committed here.
            if (realm.isInTransaction()) {
                finalOfflineModel.setCurrentProgress(currentAmount);
                finalOfflineModel.setTotalProgress(totalAmount);
                // Example: with totalAmount 3, the third completion sets progress to 3/3 and calls
                // finishRecurLoad instead of scheduling another download.
                if (totalAmount == currentAmount)
                    finishRecurLoad(finalOfflineModel);
                else {
                    if (!isStoped)
                        new Handler().postDelayed(() -> runNextDownload(finalOfflineModel, sectionList, realm), 2000);
                }

                if (isStoped)
                    mCourse.setOfflineModel(null);
                else
                    mCourse.setOfflineModel(realm.copyToRealmOrUpdate(finalOfflineModel));
            } else {
                try {
                    realm.beginTransaction();
                    finalOfflineModel.setCurrentProgress(currentAmount);
                    finalOfflineModel.setTotalProgress(totalAmount);
                    if (totalAmount == currentAmount)
                        finishRecurLoad(finalOfflineModel);
                    else {
                        if (!isStoped)
                            new Handler().postDelayed(() -> runNextDownload(finalOfflineModel, sectionList, realm), 2000);
                    }

                    if (isStoped)
                        mCourse.setOfflineModel(null);
                    else
                        mCourse.setOfflineModel(realm.copyToRealmOrUpdate(finalOfflineModel));
                    realm.commitTransaction();
                } catch (java.lang.AssertionError assertionError) {
                    assertionError.printStackTrace();
                }
            }
            if (!isStoped)
                if (mCallback != null)
                    mCallback.onDataUpdate(mCourseId, totalAmount, currentAmount);
        };
        try {
            // Checked here too because a delayed call may run after stop.
            if (isStoped)
                return;
            Future<File> future = Ion.with(getSaveContext())
                    .load(material.getSource())
                    .write(file);
            future.setCallback(responseCallback);
            callbacks.add(future);

        } catch (Exception e) {
            e.printStackTrace();
            // A failure to start the request goes to the same callback, so it is handled like a
            // failed download.
            responseCallback.onCompleted(e, null);
        }
    }

    private void finishRecurLoad(OfflineModel finalOfflineModel) {
        // Called from the download callback inside a Realm transaction; each size is the total of
        // one per-type folder.
        finalOfflineModel.setDownloading(false);
        finalOfflineModel.setDownloaded(true);
        finalOfflineModel.setAudioSize(getOfflineFilesSize(mCourseId, "audio"));
        finalOfflineModel.setVideoSize(getOfflineFilesSize(mCourseId, "video"));
        finalOfflineModel.setImageSize(getOfflineFilesSize(mCourseId, "image"));
        // The size of the "pdf" folder is stored as the document size.
        finalOfflineModel.setDocSize(getOfflineFilesSize(mCourseId, "pdf"));
        // The final model is delivered 4 seconds later, unless stopped.
        if (!isStoped)
            new Handler().postDelayed(() -> {
                if (mCallback != null) mCallback.onResponse(finalOfflineModel);
            }, 4000);

    }

    private long getOfflineFilesSize(int cId, String type) {
        long size = 0;
        File fileNmedia = new File(App.sCtx.getApplicationInfo().dataDir + "/.TeachBase/" + cId + "/" + type);

        // A missing folder, for example when the course has no materials of that type, gives 0.
        if (fileNmedia.exists()) {
            size = App.folderSize(fileNmedia);
        }
        Log.d("offline", "type " + type + " size " + size);
        return size;
    }

    public void stop() {
        isStoped = true;
        // Only unfinished downloads are cancelled; files already written stay on disk.
        for (Future<File> file : callbacks) {
            if (file != null)
                if (!file.isDone())
                    file.cancel(true);
        }

    }

    /**
     * Returns null on a JSON or path error, which makes putToRealm skip the material.
     */
    private Material parseMaterial(JSONObject jsonMaterial) {
        try {
            Material material = new Material();
            material.setCourseId(mCourseId);
            material.setId(jsonMaterial.getInt("id"));
            Log.d("OFFLINECONTROLLER", "material obj " + jsonMaterial);
            if (jsonMaterial.has("name")) {
                material.setName(jsonMaterial.getString("name"));
            }
            // When both keys exist, title overrides name; likewise, pos below overrides position.
            if (jsonMaterial.has("title")) {
                material.setName(jsonMaterial.getString("title"));
            }
            if (jsonMaterial.has("markdown"))
                material.setMarkdown(jsonMaterial.getBoolean("markdown"));

            if (jsonMaterial.has("position")) {
                material.setPosition(jsonMaterial.getInt("position"));
            }
            if (jsonMaterial.has("pos")) {
                material.setPosition(jsonMaterial.getInt("pos"));
            }

            if (jsonMaterial.has("type")) {
                material.setType(jsonMaterial.getString("type"));

                if (material.getType().equals("video")) {
                    // mp4 is used unless it is an empty string, in which case webm is used.
                    JSONObject jsonObject = jsonMaterial.getJSONObject("source");
                    if (!jsonObject.getString("mp4").isEmpty()) {
                        material.setSource(jsonObject.getString("mp4"));
                    } else {
                        material.setSource(jsonObject.getString("webm"));
                    }
                } else if (material.getType().equals("text")) {
                    material.setEditor_js(jsonMaterial.optBoolean("editor_js", false));
                    // The content is stored as its string form, whatever its JSON type.
                    material.setContent(jsonMaterial.has("content") ? jsonMaterial.opt("content").toString() : null);
                    material.setOfflineText(jsonMaterial.getString("source"));
                    material.setSource(jsonMaterial.getString("source"));
                } else {
                    material.setSource(jsonMaterial.getString("source"));
                }
                material.setCategory(material.getType());
            }
            if (jsonMaterial.has("status")) {
                material.setStatus(jsonMaterial.getString("status"));
            }
            File courseDir = new File(App.sCtx.getApplicationInfo().dataDir + "/.TeachBase/" + mCourseId);
            File file = new File(courseDir + "/" + material.getType());
            File target = new File(file + "/" + material.getName());
            // Rejects a type or name that resolves outside its parent folder, for example a name
            // containing "../"; such a material is never downloaded.
            if (!isInsideFolder(courseDir, file) || !isInsideFolder(file, target)) {
                Log.d("OFFLINECONTROLLER", "skipping material with invalid path " + material.getId());
                return null;
            }
            // Creates the type folder so that Ion can write the file into it.
            if (!file.exists()) {
                file.mkdirs();
            }
            material.setOfflinePath(file + "/" + material.getName());
            Log.d("OFFLINECONTROLLER", "OfflinePath " + material.getOfflinePath());
            return material;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isInsideFolder(File base, File target) throws IOException {
        // The trailing separator stops a sibling prefix from matching: for base /d/5 and target
        // /d/55/video, "/d/55/video" does not start with "/d/5/".
        String basePath = base.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(basePath);
    }

    @Override
    public void onResponse(Call<String> callback, Response<String> response) {
        // Only a successful response is parsed; any other response is reported as an error.
        if (response.isSuccessful()) {
            Log.d("OfflineController", response.code() + "  " + response.body());
            putToRealm(response.body());
        } else {
            if (mCallback != null)
                mCallback.onOfflineError("Ошибка соединения с сервером");
        }
    }

    @Override
    public void onFailure(Call<String> callback, Throwable t) {
        t.printStackTrace();
        Log.d("OFFLINECONTROLLER", "onFailure " + t.toString());
        if (!isStoped && mCallback != null)
            mCallback.onOfflineError("Ошибка соединения с сервером");
    }

    @Override
    public void onProgressResponse(CourseProgress progress) {
        // The progress itself is unused; its arrival only triggers the content request.
        requestOffline();
    }

    @Override
    public void onProgressError() {
        Log.d("OFFLINECONTROLLER", "onProgressError ");
        if (!isStoped && mCallback != null)
            mCallback.onOfflineError("Ошибка соединения с сервером");
    }

    @Override
    public void onResponse(CourseModel courseModel) {

        if (fromList)
            this.mCourse = courseModel;
        // Course progress is fetched before the content request, and only its success continues
        // the chain.
        new GetCourseProgressController(this, getSaveContext())
                .start(Prefs.getOauthToken(getSaveContext()), mCourseId, Consts.MY_COURSE);
    }

    @Override
    public void onCourseError(String errorMessage) {
        // A sessions error is only logged, so the caller gets no error callback for this step.
        Log.d("OFFLINECONTROLLER", "onCourseError " + errorMessage);
    }

    /**
     * The values passed to onDataUpdate are the totalAmount and currentAmount counters.
     */
    public interface ApiCallback {
        void onResponse(OfflineModel offlineModel);
        void onOfflineError(String errorMessage);

        void onDataUpdate(int courseId, int total, int current);
    }


    @Override
    protected void destroyCallback() {
        // Pending delayed posts check for null, so after this call they notify no one.
        if (mCallback != null)
            mCallback = null;
    }
}
