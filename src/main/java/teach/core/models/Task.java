package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A course task with its attached materials and the user's answers. Without editor_js the text is
 * description; with it, content.
 */
@RealmClass
public class Task implements RealmModel {

    @PrimaryKey
    private int id;

    private String title;

    private String description;

    private boolean editor_js;

    /**
     * The editor.js content as JSON text, set by hand from the reply's content object. getContent
     * and setContent read and write it; Gson leaves it alone, as content arrives as an object.
     */
    private String jsContent;

    private RealmList<Attachment> attachments = new RealmList<>();

    private RealmList<Answer> answers = new RealmList<>();

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEditor_js() {
        return editor_js;
    }

    public String getContent() {
        return jsContent;
    }

    public void setContent(String content) {
        this.jsContent = content;
    }

    public RealmList<Attachment> getAttachments() {
        return attachments;
    }

    public RealmList<Answer> getAnswers() {
        return answers;
    }
}
