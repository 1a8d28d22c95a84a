/*
 * Declares Realm getter and setter pairs for a long id, an int attempt, status and text strings,
 * and two to-many lists, one of Attachment objects and one of Comment objects.
 */
package io.realm;

import teach.core.models.Attachment;
import teach.core.models.Comment;

public interface teach_core_models_AnswerRealmProxyInterface {
    /**
     * A RealmList of model objects is a to-many relationship rather than a column of values.
     */
    RealmList<Attachment> realmGet$attachments();
    int realmGet$attempt();
    RealmList<Comment> realmGet$comments();
    long realmGet$id();
    String realmGet$status();
    String realmGet$text();

    void realmSet$attachments(RealmList<Attachment> value);
    void realmSet$attempt(int value);
    void realmSet$comments(RealmList<Comment> value);
    void realmSet$id(long value);
    void realmSet$status(String value);
    void realmSet$text(String value);
}
