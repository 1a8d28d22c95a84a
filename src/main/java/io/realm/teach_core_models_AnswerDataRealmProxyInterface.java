package io.realm;

/**
 * Declares Realm getter and setter pairs for four string fields, id, key, name and side. Each of
 * these names also appears in teach_core_models_AnswerDataCorrectRealmProxyInterface.
 */
public interface teach_core_models_AnswerDataRealmProxyInterface {
    String realmGet$id();
    String realmGet$key();
    String realmGet$name();
    String realmGet$side();

    void realmSet$id(String value);
    void realmSet$key(String value);
    void realmSet$name(String value);
    void realmSet$side(String value);
}
