/*
 * Declares Realm getter and setter pairs for a comment. Its fields are a to-many list of
 * Attachment objects, long created_at and user_id values, and avatar_url, text and user_name
 * strings.
 */
package io.realm;

import teach.core.models.Attachment;

public interface teach_core_models_CommentRealmProxyInterface {
    /**
     * This uses Attachment, the type whose source field is a string, not the one linked to a
     * Source object.
     */
    RealmList<Attachment> realmGet$attachments();
    String realmGet$avatar_url();
    long realmGet$created_at();
    String realmGet$text();
    long realmGet$user_id();
    String realmGet$user_name();

    void realmSet$attachments(RealmList<Attachment> value);
    void realmSet$avatar_url(String value);
    void realmSet$created_at(long value);
    void realmSet$text(String value);
    void realmSet$user_id(long value);
    void realmSet$user_name(String value);
}
