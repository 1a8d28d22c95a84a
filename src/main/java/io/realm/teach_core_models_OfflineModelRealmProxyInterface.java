/*
 * Declares the realmGet$/realmSet$ pair for each stored field of a course's offline state:
 * per-kind sizes as long values, two progress counters, download flags and a list of sections.
 */
package io.realm;

import teach.core.models.Section;

public interface teach_core_models_OfflineModelRealmProxyInterface {
    public int realmGet$courseId();
    public void realmSet$courseId(int value);
    public long realmGet$videoSize();
    public void realmSet$videoSize(long value);
    public long realmGet$audioSize();
    public void realmSet$audioSize(long value);
    public long realmGet$docSize();
    public void realmSet$docSize(long value);
    public long realmGet$imageSize();
    public void realmSet$imageSize(long value);
    /**
     * currentProgress and totalProgress are separate ints, and nothing here relates or bounds one
     * against the other.
     */
    public int realmGet$currentProgress();
    public void realmSet$currentProgress(int value);
    public int realmGet$totalProgress();
    public void realmSet$totalProgress(int value);
    public boolean realmGet$isDownloaded();
    public void realmSet$isDownloaded(boolean value);
    public boolean realmGet$isDownloading();
    public void realmSet$isDownloading(boolean value);
    /**
     * Links to Section objects, so the offline state reaches each section's own stored data.
     */
    public RealmList<Section> realmGet$sections();
    public void realmSet$sections(RealmList<Section> value);
    public boolean realmGet$canUpdate();
    public void realmSet$canUpdate(boolean value);
}
