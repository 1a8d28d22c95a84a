/*
 * Declares Realm getter and setter pairs for int id and level fields and string source, text and
 * type fields.
 */
package io.realm;

public interface teach_core_models_BlockRealmProxyInterface {
    int realmGet$id();
    int realmGet$level();
    String realmGet$source();
    String realmGet$text();
    String realmGet$type();

    void realmSet$id(int value);
    void realmSet$level(int value);
    void realmSet$source(String value);
    void realmSet$text(String value);
    void realmSet$type(String value);
}
