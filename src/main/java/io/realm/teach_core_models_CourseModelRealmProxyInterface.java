/*
 * Declares paired get and set accessors, named realmGet$ or realmSet$ followed by a field name,
 * for every stored property of a course record. Each property has exactly one getter returning its
 * type and one setter taking that same type. The types cover text, int, long and boolean values, a
 * single OfflineModel link, and lists of Author, Section and Competence. An implementing class
 * supplies the storage, and callers read and write fields only through these pairs. Adding a
 * property therefore means adding both methods with matching types.
 */
package io.realm;

import teach.core.models.Author;
import teach.core.models.Competence;
import teach.core.models.OfflineModel;
import teach.core.models.Section;

/**
 * The dollar sign is a legal Java identifier character, so realmGet$name is an ordinary method
 * name, not special syntax.
 */
public interface teach_core_models_CourseModelRealmProxyInterface {
    public String realmGet$previewUrl();
    public void realmSet$previewUrl(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$course_name();
    public void realmSet$course_name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$searchName();
    public void realmSet$searchName(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$customAuthor();
    public void realmSet$customAuthor(String value);
    /**
     * The to-many properties (authors, sections, competences, course_types) are typed RealmList,
     * so callers must pass a RealmList rather than any java.util.List.
     */
    public RealmList<Author> realmGet$authors();
    public void realmSet$authors(RealmList<Author> value);
    public String realmGet$imgUrl();
    public void realmSet$imgUrl(String value);
    public int realmGet$isMine();
    public void realmSet$isMine(int value);
    public String realmGet$accountId();
    public void realmSet$accountId(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$progress();
    public void realmSet$progress(int value);
    /**
     * Time-like values such as updated_at, startDate, expireDate, deadline, duration and
     * finishedDate are declared long, and the interface fixes no unit for them.
     */
    public long realmGet$updated_at();
    public void realmSet$updated_at(long value);
    public boolean realmGet$isOfflineProgram();
    public void realmSet$isOfflineProgram(boolean value);
    /**
     * offlineModel is the only single-object link here; every other non-list property is a
     * primitive or a String.
     */
    public OfflineModel realmGet$offlineModel();
    public void realmSet$offlineModel(OfflineModel value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
    public boolean realmGet$canDownload();
    public void realmSet$canDownload(boolean value);
    public String realmGet$navigation();
    public void realmSet$navigation(String value);
    public long realmGet$duration();
    public void realmSet$duration(long value);
    public long realmGet$startDate();
    public void realmSet$startDate(long value);
    public long realmGet$expireDate();
    public void realmSet$expireDate(long value);
    public boolean realmGet$isFullAccess();
    public void realmSet$isFullAccess(boolean value);
    public boolean realmGet$isInProgram();
    public void realmSet$isInProgram(boolean value);
    public boolean realmGet$isSuccess();
    public void realmSet$isSuccess(boolean value);
    public long realmGet$deadline();
    public void realmSet$deadline(long value);
    public boolean realmGet$hasDeadline();
    public void realmSet$hasDeadline(boolean value);
    public boolean realmGet$isCert();
    public void realmSet$isCert(boolean value);
    public String realmGet$jsContent();
    public void realmSet$jsContent(String value);
    public int realmGet$listenersCount();
    public void realmSet$listenersCount(int value);
    public RealmList<Section> realmGet$sections();
    public void realmSet$sections(RealmList<Section> value);
    public RealmList<Competence> realmGet$competences();
    public void realmSet$competences(RealmList<Competence> value);
    /**
     * course_types uses the same Competence element type as competences, so both lists accept the
     * same objects and differ only by property name.
     */
    public RealmList<Competence> realmGet$course_types();
    public void realmSet$course_types(RealmList<Competence> value);
    public boolean realmGet$editor_js();
    public void realmSet$editor_js(boolean value);
    public long realmGet$finishedDate();
    public void realmSet$finishedDate(long value);
    public int realmGet$course_session_id();
    public void realmSet$course_session_id(int value);
    public int realmGet$survey_id();
    public void realmSet$survey_id(int value);
}
