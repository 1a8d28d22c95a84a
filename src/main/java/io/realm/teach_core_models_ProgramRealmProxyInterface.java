/*
 * Declares the realmGet$/realmSet$ pair for each stored field of a program, the largest of these
 * models. It covers scalar descriptive fields, three *_at values held as long, lists of authors,
 * competences and courses, and a single link to its OfflineProgramModel. Realm's proxy implements
 * the pairs, so on a managed object each getter reads from the database. Each setter writes to it
 * and needs an open write transaction.
 */
package io.realm;

import teach.core.models.Author;
import teach.core.models.Competence;
import teach.core.models.CourseModel;
import teach.core.models.OfflineProgramModel;

public interface teach_core_models_ProgramRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$accountId();
    public void realmSet$accountId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$coverUrl();
    public void realmSet$coverUrl(String value);
    public String realmGet$thumbUrl();
    public void realmSet$thumbUrl(String value);
    public long realmGet$started_at();
    public void realmSet$started_at(long value);
    public long realmGet$finished_at();
    public void realmSet$finished_at(long value);
    public long realmGet$updated_at();
    public void realmSet$updated_at(long value);
    public RealmList<Author> realmGet$authors();
    public void realmSet$authors(RealmList<Author> value);
    public RealmList<Competence> realmGet$competences();
    public void realmSet$competences(RealmList<Competence> value);
    /**
     * course_types holds Competence objects just as competences does, so both lists link to the
     * same kind of object.
     */
    public RealmList<Competence> realmGet$course_types();
    public void realmSet$course_types(RealmList<Competence> value);
    public RealmList<CourseModel> realmGet$courses();
    public void realmSet$courses(RealmList<CourseModel> value);
    public boolean realmGet$editor_js();
    public void realmSet$editor_js(boolean value);
    public String realmGet$navigation();
    public void realmSet$navigation(String value);
    public String realmGet$jsContent();
    public void realmSet$jsContent(String value);
    public String realmGet$searchName();
    public void realmSet$searchName(String value);
    /**
     * This is one link to an OfflineProgramModel, whose offlineCourses list links to CourseModel
     * objects rather than back to Program.
     */
    public OfflineProgramModel realmGet$offlineModel();
    public void realmSet$offlineModel(OfflineProgramModel value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public boolean realmGet$canDownload();
    public void realmSet$canDownload(boolean value);
}
