/*
 * Holds one comment as a Realm object with read-only getters for its author, text and creation
 * time. It has no primary key, so each stored copy is a separate row.
 */
package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * A comment on a task answer. created_at is in seconds.
 */
@RealmClass
public class Comment implements RealmModel {

    private long user_id;

    private String user_name;

    private String avatar_url;

    private String text;

    /**
     * Seconds, so multiply by 1000 before passing it to Date or SimpleDateFormat, which take
     * milliseconds.
     */
    private long created_at;

    private RealmList<Attachment> attachments = new RealmList<>();

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getText() {
        return text;
    }

    public long getCreated_at() {
        return created_at;
    }
}
