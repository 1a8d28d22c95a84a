/*
 * Stores one material's detail as a Realm row keyed by id. The controller fills it through the
 * setters, and readers get back only name, content, type, source and the two format flags. When
 * editor_js is set, content is editor.js JSON text rather than plain text.
 */
package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A material or SCORM package as GetMaterialController builds it by hand from the detail reply.
 * content holds the editor.js JSON text when editor_js is set.
 */
@RealmClass
public class MaterialSource implements RealmModel {

    /**
     * As the primary key, this must be set through setId before the first insert; otherwise every
     * unset object shares id 0. Writing with an update call replaces the row for that id instead
     * of adding one.
     */
    @PrimaryKey
    private int id;

    private int courseId;

    private String status;

    private int position;

    private String name;

    private String content;

    private String blocks;

    private String type;

    private String source;

    /**
     * Created empty here, so an object built by hand never holds a null list.
     */
    private RealmList<String> sources = new RealmList<>();

    /**
     * markdown and editor_js are independent booleans, and nothing here stops both from being set;
     * readers choose how to render content by checking them.
     */
    private boolean markdown;

    private boolean editor_js;

    public void setId(int id) {
        this.id = id;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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
}
