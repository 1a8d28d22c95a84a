/*
 * Declares Realm getter and setter pairs for five string fields. Unlike
 * teach_core_models_AttachmentTestRealmProxyInterface, source here is a plain string.
 */
package io.realm;

public interface teach_core_models_AttachmentRealmProxyInterface {
    String realmGet$category();
    String realmGet$file_type();
    String realmGet$name();
    String realmGet$source();
    String realmGet$url();

    void realmSet$category(String value);
    void realmSet$file_type(String value);
    void realmSet$name(String value);
    void realmSet$source(String value);
    void realmSet$url(String value);
}
