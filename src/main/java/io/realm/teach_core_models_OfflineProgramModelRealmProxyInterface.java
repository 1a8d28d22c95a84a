/*
 * Declares the realmGet$/realmSet$ pair for each stored field of a program's offline state. It has
 * the same size, progress and flag fields as OfflineModel, but is keyed by programId and holds
 * courses instead of sections.
 */
package io.realm;

import teach.core.models.CourseModel;

public interface teach_core_models_OfflineProgramModelRealmProxyInterface {
    public int realmGet$programId();
    public void realmSet$programId(int value);
    public boolean realmGet$isDownloaded();
    public void realmSet$isDownloaded(boolean value);
    public long realmGet$videoSize();
    public void realmSet$videoSize(long value);
    public long realmGet$audioSize();
    public void realmSet$audioSize(long value);
    public long realmGet$docSize();
    public void realmSet$docSize(long value);
    public long realmGet$imageSize();
    public void realmSet$imageSize(long value);
    public int realmGet$currentProgress();
    public void realmSet$currentProgress(int value);
    public int realmGet$totalProgress();
    public void realmSet$totalProgress(int value);
    public boolean realmGet$isDownloading();
    public void realmSet$isDownloading(boolean value);
    /**
     * Links to CourseModel objects, so a program's offline state reaches each course's own data
     * through these links rather than copying it.
     */
    public RealmList<CourseModel> realmGet$offlineCourses();
    public void realmSet$offlineCourses(RealmList<CourseModel> value);
    public boolean realmGet$canUpdate();
    public void realmSet$canUpdate(boolean value);
}
