/*
 * Holds a course's completion state as a Realm record filled from JSON. It keeps an overall
 * progress number and status, a can_complete flag, and five RealmList links of MaterialProgress:
 * one each for materials, polls, quizzes, tasks and SCORM packages. The class only stores and
 * exposes these values and never computes progress from the lists. The overall figures and the
 * per-item entries therefore agree only if whoever fills them keeps them in step.
 */
package teach.core.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class CourseProgress implements RealmModel{

    /**
     * Realm keeps one CourseProgress per id. An update-style insert with an existing id replaces
     * the stored progress.
     */
    @PrimaryKey
    private int id;

    private int progress;

    private String status;

    /**
     * can_complete maps here. Its getter is named canComplete() rather than isCanComplete(), which
     * does not affect Gson because Gson reads fields directly.
     */
    @SerializedName("can_complete")
    private boolean canComplete;

    private RealmList<MaterialProgress> materials;

    private RealmList<MaterialProgress> polls;

    private RealmList<MaterialProgress> quizzes;

    private RealmList<MaterialProgress> tasks;

    /**
     * scorm_packages has no annotation, so Gson reads it from a key spelled scorm_packages.
     */
    private RealmList<MaterialProgress> scorm_packages;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public RealmList<MaterialProgress> getMaterials() {
        return materials;
    }

    public void setMaterials(RealmList<MaterialProgress> materials) {
        this.materials = materials;
    }

    public RealmList<MaterialProgress> getPolls() {
        return polls;
    }

    public void setPolls(RealmList<MaterialProgress> polls) {
        this.polls = polls;
    }

    public RealmList<MaterialProgress> getQuizzes() {
        return quizzes;
    }

    public void setQuizzes(RealmList<MaterialProgress> quizes) {
        this.quizzes = quizes;
    }

    public RealmList<MaterialProgress> getTasks() {
        return tasks;
    }

    public void setTasks(RealmList<MaterialProgress> tasks) {
        this.tasks = tasks;
    }

    public RealmList<MaterialProgress> getScorm_packages() {
        return scorm_packages;
    }

    public void setScorm_packages(RealmList<MaterialProgress> scorm) {
        this.scorm_packages = scorm;
    }

    public boolean canComplete() {
        return canComplete;
    }

    public void setCanComplete(boolean canComplete) {
        this.canComplete = canComplete;
    }

    @Override
    public String toString() {
        return "CourseProgress{" +
                "id=" + id +
                ", progress=" + progress +
                ", status='" + status + '\'' +
                ", canComplete=" + canComplete +
                ", materials=" + materials +
                ", quizzes=" + quizzes +
                ", tasks=" + tasks +
                ", scorm_packages=" + scorm_packages +
                '}';
    }
}
