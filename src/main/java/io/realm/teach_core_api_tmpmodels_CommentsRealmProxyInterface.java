/*
 * Declares Realm getter and setter pairs for two fields: a long id and a to-many list of Comment
 * objects.
 */
package io.realm;

import teach.core.models.Comment;

public interface teach_core_api_tmpmodels_CommentsRealmProxyInterface {
    RealmList<Comment> realmGet$comments();
    long realmGet$id();

    void realmSet$comments(RealmList<Comment> value);
    void realmSet$id(long value);
}
