/*
 * Stores one answer row in Realm: its text, an attempt number, a status string, and two lists of
 * Attachment and Comment objects. Public accessors forward to realmGet$/realmSet$ so a Realm proxy
 * can back them with the database. toString reads through the same path, so it reflects stored
 * values for a managed object.
 */
package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.teach_core_models_AnswerRealmProxyInterface;

@RealmClass
public class Answer implements RealmModel, teach_core_models_AnswerRealmProxyInterface {

    /**
     * Primary key of type long; it defaults to 0, so several new unmanaged answers all share id 0
     * until setId is called, and storing them as new objects would collide.
     */
    @PrimaryKey
    private long id;

    private String text;

    /**
     * A plain int, not a reference to an Attempt object; it reads 0 when never set.
     */
    private int attempt;

    private String status;

    /**
     * Both lists are null on a new unmanaged instance, so getAttachments and getComments return
     * null until a list is set, and callers must check before iterating.
     */
    private RealmList<Attachment> attachments;

    private RealmList<Comment> comments;

    /**
     * Only Realm's proxy subclass passes the instanceof check; it binds its row context here
     * before any accessor runs.
     */
    public Answer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public int getAttempt() {
        return realmGet$attempt();
    }

    public void setAttempt(int attempt) {
        realmSet$attempt(attempt);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public RealmList<Attachment> getAttachments() {
        return realmGet$attachments();
    }

    public void setAttachments(RealmList<Attachment> attachments) {
        realmSet$attachments(attachments);
    }

    public RealmList<Comment> getComments() {
        return realmGet$comments();
    }

    public void setComments(RealmList<Comment> comments) {
        realmSet$comments(comments);
    }

    /**
     * Prints both lists through RealmList.toString, so long lists give long output and a null list
     * appears as null.
     */
    @Override
    public String toString() {
        return "Answer{" +
                "id=" + realmGet$id() +
                ", text='" + realmGet$text() + '\'' +
                ", attempt=" + realmGet$attempt() +
                ", status='" + realmGet$status() + '\'' +
                ", attachments=" + realmGet$attachments() +
                ", comments=" + realmGet$comments() +
                '}';
    }

    @Override
    public RealmList realmGet$attachments() {
        return attachments;
    }

    @Override
    public int realmGet$attempt() {
        return attempt;
    }

    @Override
    public RealmList realmGet$comments() {
        return comments;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$attachments(RealmList attachments) {
        this.attachments = attachments;
    }

    @Override
    public void realmSet$attempt(int attempt) {
        this.attempt = attempt;
    }

    @Override
    public void realmSet$comments(RealmList comments) {
        this.comments = comments;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
