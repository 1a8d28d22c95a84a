/*
 * Stores one program as a Realm row keyed by id. It combines server fields with values the app
 * sets itself: the list type and account it was loaded for, a search name, the editor.js content
 * as text and a link to its offline copy. Authors, competences, course types and courses are
 * nested Realm lists, so storing the program stores those objects with it. Author and Competence
 * are keyed by id, so an entry shared with another program or course is kept as a single row.
 */
package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A program: a set of courses. type is the list it was loaded for (Consts.MY_PROGRAM or
 * DONE_PROGRAM) and accountId the account; times are in seconds.
 */
@RealmClass
public class Program implements RealmModel {

    /**
     * With one row per id, a program loaded for both lists is kept once, and it holds the type and
     * accountId of the last write.
     */
    @PrimaryKey
    private int id;

    private int type;

    private String accountId;

    private String name;

    private String description;

    private String coverUrl;

    private String thumbUrl;

    /**
     * The three times are in seconds; multiply by 1000 for Date, so 1700000000 becomes
     * 1700000000000 ms.
     */
    private long started_at;

    private long finished_at;

    private long updated_at;

    private RealmList<Author> authors = new RealmList<>();

    private RealmList<Competence> competences = new RealmList<>();

    /**
     * Uses the Competence class, because a course type has the same shape of id, name and
     * children.
     */
    private RealmList<Competence> course_types = new RealmList<>();

    private RealmList<CourseModel> courses = new RealmList<>();

    private boolean editor_js;

    private String navigation;

    /**
     * The editor.js content as JSON text, set by hand from the reply's content object. getContent
     * and setContent read and write it; Gson leaves it alone, as content arrives as an object.
     */
    private String jsContent;

    private String searchName;

    /**
     * Points to the program's OfflineProgramModel row; it is null until one is set with
     * setOfflineModel.
     */
    private OfflineProgramModel offlineModel;

    private boolean isSelected;

    /**
     * Has no setter, so it keeps the value the object was filled with.
     */
    private boolean canDownload;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getStarted_at() {
        return started_at;
    }

    public void setStarted_at(long started_at) {
        this.started_at = started_at;
    }

    public long getFinished_at() {
        return finished_at;
    }

    public void setFinished_at(long finished_at) {
        this.finished_at = finished_at;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public RealmList<Author> getAuthors() {
        return authors;
    }

    /**
     * Each of these list setters replaces the whole list reference rather than merging into the
     * list already held.
     */
    public void setAuthors(RealmList<Author> authors) {
        this.authors = authors;
    }

    public RealmList<Competence> getCompetences() {
        return competences;
    }

    public void setCompetences(RealmList<Competence> competences) {
        this.competences = competences;
    }

    public RealmList<Competence> getCourse_types() {
        return course_types;
    }

    public void setCourse_types(RealmList<Competence> course_types) {
        this.course_types = course_types;
    }

    public RealmList<CourseModel> getCourses() {
        return courses;
    }

    public void setCourses(RealmList<CourseModel> courses) {
        this.courses = courses;
    }

    public boolean isEditor_js() {
        return editor_js;
    }

    public void setEditor_js(boolean editor_js) {
        this.editor_js = editor_js;
    }

    public String getNavigation() {
        return navigation;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    /**
     * When editor_js is set, this holds the editor.js JSON text; otherwise it is null unless it
     * was set by hand.
     */
    public String getContent() {
        return jsContent;
    }

    public void setContent(String content) {
        this.jsContent = content;
    }

    /**
     * Write-only here; Realm queries can filter on searchName by field name.
     */
    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public OfflineProgramModel getOfflineModel() {
        return offlineModel;
    }

    public void setOfflineModel(OfflineProgramModel offlineModel) {
        this.offlineModel = offlineModel;
    }

    public boolean isCanDownload() {
        return canDownload;
    }
}
