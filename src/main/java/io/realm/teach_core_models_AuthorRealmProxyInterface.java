/*
 * Declares Realm getter and setter pairs for an int id and the string fields avaUrl, fullname and
 * signature.
 */
package io.realm;

public interface teach_core_models_AuthorRealmProxyInterface {
    String realmGet$avaUrl();
    String realmGet$fullname();
    int realmGet$id();
    String realmGet$signature();

    void realmSet$avaUrl(String value);
    void realmSet$fullname(String value);
    void realmSet$id(int value);
    void realmSet$signature(String value);
}
