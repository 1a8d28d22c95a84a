/*
 * Holds one course as a Realm-persisted record that Gson can also fill from JSON. Annotated fields
 * take their values from the listed JSON keys, and the rest are matched by their field names under
 * Gson's default naming. The collections sections, authors, competences and course_types are
 * RealmList links to other Realm objects, and offlineModel is a single link. The class adds only
 * accessors and a toString, so all of its behaviour comes from Realm and Gson. When an instance is
 * managed by Realm, its setters must run inside a write transaction.
 */
package teach.core.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class CourseModel implements RealmModel {

    /**
     * Realm keeps one stored CourseModel per id. Saving another object with the same id either
     * fails or, with an update-style insert, overwrites the stored one.
     */
    @PrimaryKey
    private int id;

    private String name;

    private String searchName;

    /**
     * imgUrl comes from bg_url and previewUrl comes from icon_url. Gson reads the fields directly,
     * so renaming annotated fields or accessors is safe, but renaming an unannotated field changes
     * which JSON key Gson reads.
     */
    @SerializedName("bg_url")
    private String imgUrl;

    @SerializedName("icon_url")
    private String previewUrl;

    /**
     * The three dates are plain longs taken straight from JSON. No unit conversion happens in this
     * class, so callers must use whatever unit the payload carries.
     */
    @SerializedName("started_at")
    private long startDate;

    @SerializedName("end_date")
    private long expireDate;

    @SerializedName("finished_at")
    private long finishedDate;

    private long duration;

    /**
     * deadline and hasDeadline are stored independently. Nothing here keeps them consistent, so a
     * zero deadline can sit beside hasDeadline set to true.
     */
    private long deadline;

    private boolean hasDeadline;

    @SerializedName("can_download")
    private boolean canDownload;

    private int progress;

    @SerializedName("listeners_count")
    private int listenersCount;

    /**
     * isMine is an int rather than a boolean. The class puts no range on it, so callers decide
     * which values count as mine.
     */
    private int isMine;

    private int type;

    private String accountId;

    private RealmList<Section> sections;

    private RealmList<Author> authors;

    @SerializedName("custom_author_names")
    private String customAuthor;

    private RealmList<Competence> competences;

    /**
     * course_types has the same element type as competences but is a separate list. Gson reads it
     * from a JSON key spelled course_types.
     */
    private RealmList<Competence> course_types;

    /**
     * Starts as an empty string. A course created with new, or built by Gson through the implicit
     * no-arg constructor from JSON without a description key, therefore returns an empty string
     * rather than null.
     */
    private String description = "";

    private String navigation;

    /**
     * isSuccess and isCert are filled from success and has_certificate. Both stay false when their
     * key is absent.
     */
    @SerializedName("success")
    private boolean isSuccess;

    @SerializedName("has_certificate")
    private boolean isCert;

    /**
     * Defaults to true, so a payload that omits full_access yields full access. Only an explicit
     * false turns it off.
     */
    @SerializedName("full_access")
    private boolean isFullAccess = true;

    /**
     * status comes from application_status and is a free string. No set of allowed values is
     * enforced here.
     */
    @SerializedName("application_status")
    private String status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * This overload takes an int, widens it to long and stores it exactly as the long overload
     * does. For example, setExpireDate(5) with an int argument lands here and stores 5L.
     */
    public void setExpireDate(int expireDate) {
        this.expireDate = expireDate;
    }

    public int getIsMine() {
        return isMine;
    }

    public void setIsMine(int isMine) {
        this.isMine = isMine;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public long getFinishedDate() {
        return finishedDate;
    }

    public void setFinishedDate(long finishedDate) {
        this.finishedDate = finishedDate;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getListenersCount() {
        return listenersCount;
    }

    public void setListenersCount(int listenersCount) {
        this.listenersCount = listenersCount;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public RealmList<Section> getSections() {
        return sections;
    }

    public void setSections(RealmList<Section> sections) {
        this.sections = sections;
    }

    public RealmList<Author> getAuthors() {
        return authors;
    }

    public void setAuthors(RealmList<Author> authors) {
        this.authors = authors;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNavigation() {
        return navigation;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public RealmList<Competence> getCompetences() {
        return competences;
    }

    public void setCompetences(RealmList<Competence> competences) {
        this.competences = competences;
    }

    /**
     * survey_id has no annotation, so Gson reads it from a key spelled survey_id.
     */
    private int survey_id;

    public int getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(int survey_id) {
        this.survey_id = survey_id;
    }

    public boolean isCert() {
        return isCert;
    }

    public void setCert(boolean cert) {
        isCert = cert;
    }

    public boolean isFullAccess() {
        return isFullAccess;
    }

    public void setFullAccess(boolean fullAccess) {
        isFullAccess = fullAccess;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isHasDeadline() {
        return hasDeadline;
    }

    public void setHasDeadline(boolean hasDeadline) {
        this.hasDeadline = hasDeadline;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public RealmList<Competence> getCourse_types() {
        return course_types;
    }

    public void setCourse_types(RealmList<Competence> course_types) {
        this.course_types = course_types;
    }

    /**
     * isSelected, like isOfflineProgram and isInProgram below, has no JSON annotation. Gson would
     * look for a key with exactly the field's name.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * A single link to an OfflineModel object. It is null on a new instance until set, so callers
     * must check it before reading through it.
     */
    private OfflineModel offlineModel;

    public OfflineModel getOfflineModel() {
        return offlineModel;
    }

    public void setOfflineModel(OfflineModel offlineModel) {
        this.offlineModel = offlineModel;
    }

    private long updated_at;

    public long getUpdated_at() {
        return updated_at;
    }

    /**
     * setUpdated_At and setUpdated_at both write the same updated_at field, so either spelling has
     * the same effect.
     */
    public void setUpdated_At(long updated_at) {
        this.updated_at = updated_at;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    private int course_session_id;

    public int getCourse_session_id() {
        return course_session_id;
    }

    public void setCourse_session_id(int course_session_id) {
        this.course_session_id = course_session_id;
    }

    private String course_name;

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    private boolean isOfflineProgram;

    public boolean isOfflineProgram() {
        return isOfflineProgram;
    }

    public void setOfflineProgram(boolean offlineProgram) {
        isOfflineProgram = offlineProgram;
    }

    private boolean isInProgram;

    public boolean isInProgram() {
        return isInProgram;
    }

    public void setInProgram(boolean inProgram) {
        isInProgram = inProgram;
    }

    /**
     * editor_js is a flag stored apart from jsContent. Setting one does not change the other.
     */
    private boolean editor_js;

    private String jsContent;

    public boolean isEditor_js() {
        return editor_js;
    }

    public void setEditor_js(boolean editor_js) {
        this.editor_js = editor_js;
    }

    /**
     * getContent and setContent read and write jsContent, the same field as getJsContent and
     * setJsContent. A change made through one pair is seen through the other.
     */
    public String getContent() {
        return jsContent;
    }

    public void setContent(String content) {
        this.jsContent = content;
    }

    public String getCustomAuthor() {
        return customAuthor;
    }

    public void setCustomAuthor(String customAuthor) {
        this.customAuthor = customAuthor;
    }

    public String getJsContent() {
        return jsContent;
    }

    public void setJsContent(String jsContent) {
        this.jsContent = jsContent;
    }

    @Override
    public String toString() {
        // Prints every field of the model. RealmList fields and offlineModel are rendered by their
        // own toString, and a null string prints as null inside the quotes.
        return "CourseModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", searchName='" + searchName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", startDate=" + startDate +
                ", expireDate=" + expireDate +
                ", finishedDate=" + finishedDate +
                ", duration=" + duration +
                ", deadline=" + deadline +
                ", hasDeadline=" + hasDeadline +
                ", canDownload=" + canDownload +
                ", progress=" + progress +
                ", listenersCount=" + listenersCount +
                ", isMine=" + isMine +
                ", type=" + type +
                ", accountId='" + accountId + '\'' +
                ", sections=" + sections +
                ", authors=" + authors +
                ", customAuthor='" + customAuthor + '\'' +
                ", competences=" + competences +
                ", course_types=" + course_types +
                ", description='" + description + '\'' +
                ", navigation='" + navigation + '\'' +
                ", isSuccess=" + isSuccess +
                ", isCert=" + isCert +
                ", isFullAccess=" + isFullAccess +
                ", status='" + status + '\'' +
                ", survey_id=" + survey_id +
                ", isSelected=" + isSelected +
                ", offlineModel=" + offlineModel +
                ", updated_at=" + updated_at +
                ", course_session_id=" + course_session_id +
                ", course_name='" + course_name + '\'' +
                ", isOfflineProgram=" + isOfflineProgram +
                ", isInProgram=" + isInProgram +
                ", editor_js=" + editor_js +
                ", jsContent='" + jsContent + '\'' +
                '}';
    }
}
