/*
 * Declares the realmGet$/realmSet$ pair for each of the three string fields of question data: key,
 * side and name.
 */
package io.realm;

public interface teach_core_models_QuestionDataRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$side();
    public void realmSet$side(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
