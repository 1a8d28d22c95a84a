/*
 * Downloads a program for offline use by chaining three stages: a session request, a content
 * request, then each course in turn through OfflineController. start() opens the Realm used for
 * the whole run and fires the session request. It also stores an OfflineProgramModel, marked as
 * downloading, and links it to the program. The session reply starts the content request, and the
 * content reply starts the course at courseindex; each course that succeeds advances courseindex
 * and starts the next. After the last course, saveOfflineProgram() totals the media sizes and
 * marks the model downloaded; any error calls stop() and reports onOfflineError().
 */
package teach.core.api.programms;

import android.app.Activity;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmList;

import teach.core.api.offline.OfflineController;
import teach.core.models.CourseModel;
import teach.core.models.OfflineModel;
import teach.core.models.OfflineProgramModel;
import teach.core.models.Program;
import teach.core.utils.Consts;

public class OfflineProgramController {

    private Program mProgram;
    /**
     * total is the course count from the content reply; courseindex counts finished courses and is
     * also the index of the next course to download.
     */
    private int total;
    private int courseindex;
    private RealmList<CourseModel> courses;
    /**
     * Managed copies of the courses downloaded so far; only these are summed in
     * saveOfflineProgram().
     */
    private RealmList<CourseModel> offlineCourses;
    private String mAccessToken;
    private int mProgramId;
    private Realm mRealm;
    private Activity mCtx;

    public interface ApiCallback {
        void onResponse(OfflineProgramModel offlineProgramModel);
        void onDataUpdate(int programId, int total, int current);
        void onOfflineError();
    }

    private ApiCallback mCallback;
    private OfflineProgramModel mOfflineProgramModel;
    private GetProgramSessionController programSessionController;
    private GetProgramContentController contentController;
    /**
     * Set by stop() and checked only when a course reply arrives, so course results that come in
     * after stopping are dropped.
     */
    private boolean isStopped;

    private GetProgramSessionController.ApiCallback sessionControllerCallback = new GetProgramSessionController.ApiCallback() {
        @Override
        public void onResponse() {
            // Content is fetched only after the session call succeeds.
            contentController.start(mAccessToken, mProgramId, Consts.MY_PROGRAM);
        }

        @Override
        public void onError() {
            stop();
            mCallback.onOfflineError();
        }
    };

    public OfflineProgramController(ApiCallback callback, Activity ctx) {
        mCallback = callback;
        mCtx = ctx;
    }

    public void start(String accessToken, Program program) {
        mAccessToken = accessToken;
        mProgramId = program.getId();
        mRealm = Realm.getDefaultInstance();
        offlineCourses = new RealmList<>();
        programSessionController = new GetProgramSessionController(sessionControllerCallback, mCtx);
        contentController = new GetProgramContentController(contentControllerCallback, mCtx);
        programSessionController.start(accessToken, mProgramId, Consts.MY_PROGRAM);
        // The progress of 1 of 10 holds until the course count is known; the managed copy returned
        // by copyToRealmOrUpdate replaces the field, so later setters write to the store.
        mRealm.beginTransaction();
        mOfflineProgramModel = new OfflineProgramModel();
        mOfflineProgramModel.setProgramId(mProgramId);
        mOfflineProgramModel.setDownloading(true);
        mOfflineProgramModel.setTotalProgress(10);
        mOfflineProgramModel.setCurrentProgress(1);
        mOfflineProgramModel = mRealm.copyToRealmOrUpdate(mOfflineProgramModel);
        program.setOfflineModel(mOfflineProgramModel);
        mRealm.commitTransaction();
        // Reports 0 of 0 so the caller sees the download as started.
        mCallback.onDataUpdate(mProgramId, 0, 0);
    }

    private GetProgramContentController.ApiCallback contentControllerCallback = new GetProgramContentController.ApiCallback() {
        @Override
        public void onProgramContentResponse(Program program) {
            mProgram = program;
            courses = program.getCourses();
            total = courses.size();
            for (CourseModel model : courses) {
                Log.d("offline", "course " + model.getId());
            }

            // With no courses, no download starts and the program is saved as downloaded at once.
            if (total > 0) {
                // Courses download one at a time, beginning with courseindex 0.
                downloadCourse(courses.get(courseindex));
            } else if (!mRealm.isInTransaction()) {
                mRealm.beginTransaction();
                saveOfflineProgram();
                mRealm.commitTransaction();
            } else {
                saveOfflineProgram();
            }
        }

        @Override
        public void onProgramContentError() {
            stop();
            mCallback.onOfflineError();
        }
    };

    private void downloadCourse(CourseModel course) {
        OfflineController controller = new OfflineController(new OfflineController.ApiCallback() {
            @Override
            public void onResponse(OfflineModel model) {
                if (isStopped) {
                    return;
                }

                // E.g. with 3 courses, the first reply moves courseindex to 1 and reports 1 of 3;
                // the third moves it to 3, ends the chain and saves the program.
                courseindex += 1;
                // Realm writes need an open transaction; one that is already open is joined,
                // because beginning a nested one is not allowed.
                if (!mRealm.isInTransaction()) {
                    mRealm.beginTransaction();
                    // The course is stored with its managed offline model, and its managed copy is
                    // kept for the size totals.
                    course.setOfflineModel(mRealm.copyToRealmOrUpdate(model));
                    offlineCourses.add(mRealm.copyToRealmOrUpdate(course));
                    mOfflineProgramModel.setTotalProgress(total);
                    mOfflineProgramModel.setCurrentProgress(courseindex);
                    mRealm.commitTransaction();
                } else {
                    course.setOfflineModel(mRealm.copyToRealmOrUpdate(model));
                    offlineCourses.add(mRealm.copyToRealmOrUpdate(course));
                    mOfflineProgramModel.setTotalProgress(total);
                    mOfflineProgramModel.setCurrentProgress(courseindex);
                }
                mCallback.onDataUpdate(mProgramId, total, courseindex);
                if (courseindex < total) {
                    downloadCourse(courses.get(courseindex));
                } else {
                    if (!mRealm.isInTransaction()) {
                        mRealm.beginTransaction();
                        saveOfflineProgram();
                        mRealm.commitTransaction();
                    } else {
                        saveOfflineProgram();
                    }
                }

            }

            @Override
            public void onOfflineError(String error) {
                stop();
                mCallback.onOfflineError();
            }

            @Override
            public void onDataUpdate(int stubProgramId, int total, int current) {

            }
        }, mCtx);
        controller.start(course, false);
    }

    /**
     * Callers open the transaction first, because every setter here writes to managed objects. The
     * model keeps the full course list from the content reply, while the sizes are summed only
     * over offlineCourses, as int; with no courses all four sizes are 0.
     */
    private void saveOfflineProgram() {
        mOfflineProgramModel.setOfflineModels(courses);
        int img = 0;
        int vid = 0;
        int doc = 0;
        int aud = 0;

        for (CourseModel model : offlineCourses) {
            doc += model.getOfflineModel().getDocSize();
            aud += model.getOfflineModel().getAudioSize();
            img += model.getOfflineModel().getImageSize();
            vid += model.getOfflineModel().getVideoSize();
        }

        mOfflineProgramModel.setAudioSize(aud);
        mOfflineProgramModel.setVideoSize(vid);
        mOfflineProgramModel.setImageSize(img);
        mOfflineProgramModel.setDocSize(doc);
        mOfflineProgramModel.setDownloaded(true);
        // The returned managed object replaces the field, so the program is linked to the stored
        // copy.
        mOfflineProgramModel = mRealm.copyToRealmOrUpdate(mOfflineProgramModel);
        for (CourseModel m : mOfflineProgramModel.getOfflineModels()) {
            Log.d("Program", "mOfflineProgramModel course " + m.getName() + " offline " + m.getOfflineModel());
        }
        mProgram.setOfflineModel(mOfflineProgramModel);
        // The final report repeats total and courseindex, e.g. 3 of 3, or 0 of 0 when the program
        // had no courses.
        mCallback.onDataUpdate(mProgramId, total, courseindex);
    }

    /**
     * Removes the program's link to its offline model; the OfflineProgramModel row itself is left
     * in the store.
     */
    public void stop() {
        isStopped = true;
        // Before the content reply, the stored program is the one start() linked the model to.
        Program program = mProgram != null ? mProgram
                : mRealm.where(Program.class).equalTo("id", mProgramId).findFirst();
        // Nothing changes when there was no content reply and no stored row has this id.
        if (program == null) {
            return;
        }
        if (!mRealm.isInTransaction()) {
            mRealm.beginTransaction();
            program.setOfflineModel(null);
            mRealm.commitTransaction();
        } else {
            program.setOfflineModel(null);
        }
    }
}
