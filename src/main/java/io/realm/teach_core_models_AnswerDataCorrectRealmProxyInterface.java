/*
 * Declares Realm getter and setter pairs for twelve fields. Ten of them are strings; only min and
 * max are ints. Every getter has a setter of the same type, so the two lists stay in step when a
 * field is added or removed.
 */
package io.realm;

public interface teach_core_models_AnswerDataCorrectRealmProxyInterface {
    String realmGet$content();
    /**
     * The id here is a String, while several other model interfaces use int or long ids.
     */
    String realmGet$id();
    String realmGet$key();
    String realmGet$left();
    String realmGet$leftKey();
    int realmGet$max();
    int realmGet$min();
    String realmGet$name();
    String realmGet$right();
    String realmGet$rightKey();
    String realmGet$side();
    String realmGet$text();

    void realmSet$content(String value);
    void realmSet$id(String value);
    void realmSet$key(String value);
    void realmSet$left(String value);
    void realmSet$leftKey(String value);
    void realmSet$max(int value);
    void realmSet$min(int value);
    void realmSet$name(String value);
    void realmSet$right(String value);
    void realmSet$rightKey(String value);
    void realmSet$side(String value);
    void realmSet$text(String value);
}
