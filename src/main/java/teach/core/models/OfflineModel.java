/*
 * Stores the offline state of one course as a Realm row keyed by courseId. It holds two flags
 * (download running, download finished), a done/total pair of item counters, four byte totals by
 * file kind, the downloaded sections and a flag for an available update. Every field has a setter,
 * so the download code updates this row as it goes and screens read it back. As a share, progress
 * is currentProgress / totalProgress: 3 of 12 items is 25%.
 */
package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * The downloaded copy of one course: its sections, download progress (items done of total) and
 * the bytes on disk per kind of file.
 */
@RealmClass
public class OfflineModel implements RealmModel {

    /**
     * Must be set before the first insert, since all unset objects would share key 0.
     */
    @PrimaryKey
    private int courseId;

    /**
     * The four sizes are kept separately; the total on disk is their sum, for example 5000000 + 0
     * + 200000 + 300000 = 5500000 bytes.
     */
    private long videoSize;

    private long audioSize;

    private long docSize;

    private long imageSize;

    private int currentProgress;

    /**
     * Stays 0 until set, so check it before dividing currentProgress by it.
     */
    private int totalProgress;

    /**
     * Nothing here keeps isDownloaded and isDownloading mutually exclusive; each setter changes
     * only its own flag.
     */
    private boolean isDownloaded;

    private boolean isDownloading;

    private RealmList<Section> sections = new RealmList<>();

    /**
     * Set when the server reports the course changed after it was downloaded.
     */
    private boolean canUpdate;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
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

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    /**
     * Returns the live list, so changes to it change this object directly; on a managed object
     * they need a Realm write transaction.
     */
    public RealmList<Section> getSections() {
        return sections;
    }

    public void setSections(RealmList<Section> sections) {
        this.sections = sections;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }
}
