/*
 * Declares matching realmGet$ and realmSet$ accessors for a course progress record. The record
 * holds five lists of MaterialProgress, split by kind (materials, tasks, quizzes, polls,
 * scorm_packages), plus an int id, an int progress, a canComplete flag and a status string.
 */
package io.realm;

import teach.core.models.MaterialProgress;

public interface teach_core_models_CourseProgressRealmProxyInterface {
    /**
     * All five list properties share the MaterialProgress element type, so one object type records
     * progress for every kind of material.
     */
    public RealmList<MaterialProgress> realmGet$materials();
    public void realmSet$materials(RealmList<MaterialProgress> value);
    public RealmList<MaterialProgress> realmGet$tasks();
    public void realmSet$tasks(RealmList<MaterialProgress> value);
    public RealmList<MaterialProgress> realmGet$quizzes();
    public void realmSet$quizzes(RealmList<MaterialProgress> value);
    public RealmList<MaterialProgress> realmGet$polls();
    public void realmSet$polls(RealmList<MaterialProgress> value);
    public RealmList<MaterialProgress> realmGet$scorm_packages();
    public void realmSet$scorm_packages(RealmList<MaterialProgress> value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$progress();
    public void realmSet$progress(int value);
    public boolean realmGet$canComplete();
    public void realmSet$canComplete(boolean value);
    public String realmGet$status();
    public void realmSet$status(String value);
}
