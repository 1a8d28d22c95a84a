/*
 * Stores the offline state of one program as a Realm row keyed by programId, in the same shape as
 * the per-course record. Its progress counters count courses, not items, and each byte total is
 * the sum of its courses' totals. For example, three courses with 10, 20 and 30 MB of video give a
 * videoSize of 60 MB, and two finished courses of three read as 2 of 3. A flag marks that the
 * program changed on the server after it was downloaded.
 */
package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * The downloaded copy of one program: its downloaded courses, progress (courses done of total)
 * and the bytes on disk per kind of file, summed over the courses.
 */
@RealmClass
public class OfflineProgramModel implements RealmModel {

    /**
     * Must be set through setProgramId before the first insert; otherwise unset objects collide on
     * key 0.
     */
    @PrimaryKey
    private int programId;

    private boolean isDownloaded;

    private long videoSize;

    private long audioSize;

    private long docSize;

    private long imageSize;

    /**
     * Counts finished courses; totalProgress is the number of courses and stays 0 until set, so
     * check it before dividing.
     */
    private int currentProgress;

    private int totalProgress;

    /**
     * Independent of isDownloaded; each setter changes only its own flag.
     */
    private boolean isDownloading;

    /**
     * Read and written through getOfflineModels and setOfflineModels.
     */
    private RealmList<CourseModel> offlineCourses = new RealmList<>();

    /**
     * Set when the server reports the program changed after it was downloaded.
     */
    private boolean canUpdate;

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public long getAudioSize() {
        return audioSize;
    }

    public void setAudioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    public long getDocSize() {
        return docSize;
    }

    public void setDocSize(long docSize) {
        this.docSize = docSize;
    }

    public long getImageSize() {
        return imageSize;
    }

    public void setImageSize(long imageSize) {
        this.imageSize = imageSize;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from it changes this program's
     * downloaded courses; on a managed object that needs a write transaction.
     */
    public RealmList<CourseModel> getOfflineModels() {
        return offlineCourses;
    }

    public void setOfflineModels(RealmList<CourseModel> offlineModels) {
        this.offlineCourses = offlineModels;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }
}
