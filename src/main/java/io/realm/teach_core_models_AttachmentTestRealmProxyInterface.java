/*
 * Declares Realm getter and setter pairs for an attachment. Four of its fields are strings, but
 * source is a linked Source object.
 */
package io.realm;

import teach.core.models.Source;

public interface teach_core_models_AttachmentTestRealmProxyInterface {
    String realmGet$category();
    String realmGet$file_type();
    String realmGet$name();
    /**
     * Source is a model type, so this getter returns a linked object, a to-one relationship.
     */
    Source realmGet$source();
    String realmGet$url();

    void realmSet$category(String value);
    void realmSet$file_type(String value);
    void realmSet$name(String value);
    void realmSet$source(Source source);
    void realmSet$url(String value);
}
