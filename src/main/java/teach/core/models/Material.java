package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * One item of a course section: a material, quiz, task, SCORM package, link or poll. Filled by
 * Gson from the course session, or by OfflineController for downloaded courses (which also sets
 * offlinePath, offlineText and content).
 */
@RealmClass
public class Material implements RealmModel {

    @PrimaryKey
    private int id;

    private int courseId;

    private String name;

    private String title;

    private String type;

    private String category;

    private String source;

    private String status;

    private int position;

    private boolean markdown;

    private boolean editor_js;

    /**
     * The editor.js content as JSON text, set by hand. Not named content, so Gson leaves it alone
     * when a reply carries content as an object.
     */
    private String jsContent;

    private String offlinePath;

    private String offlineText;

    /**
     * Which list of its section the material came from (0 material, 1 quiz, 2 task, 3 SCORM,
     * 4 link, 5 poll) and the matching category name ("material", "quizze", "task", "scorm",
     * "link", "poll"). Set when a section's lists are merged for display; not stored.
     */
    @Ignore
    private int mainType;

    @Ignore
    private String mainCategory;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isMarkdown() {
        return markdown;
    }

    public void setMarkdown(boolean markdown) {
        this.markdown = markdown;
    }

    public boolean isEditor_js() {
        return editor_js;
    }

    public void setEditor_js(boolean editor_js) {
        this.editor_js = editor_js;
    }

    public String getContent() {
        return jsContent;
    }

    public void setContent(String content) {
        this.jsContent = content;
    }

    public String getOfflinePath() {
        return offlinePath;
    }

    public void setOfflinePath(String offlinePath) {
        this.offlinePath = offlinePath;
    }

    public String getOfflineText() {
        return offlineText;
    }

    public void setOfflineText(String offlineText) {
        this.offlineText = offlineText;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public String getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(String mainCategory) {
        this.mainCategory = mainCategory;
    }
}
