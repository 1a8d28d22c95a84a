/*
 * Declares Realm getter and setter pairs for the thirteen fields of an attempt record. These are a
 * to-many list of ResultAnswer objects, the checked, complete and success flags, int and long
 * numeric fields, and title and description strings.
 */
package io.realm;

import teach.core.models.ResultAnswer;

public interface teach_core_models_AttemptRealmProxyInterface {
    RealmList<ResultAnswer> realmGet$answers();
    int realmGet$attempt();
    boolean realmGet$checked();
    boolean realmGet$complete();
    String realmGet$description();
    /**
     * startedAt and finishedAt are longs, while timeSpent is a separate int field; no code here
     * derives one from the others.
     */
    long realmGet$finishedAt();
    long realmGet$id();
    /**
     * score and scorePercent are stored independently, and nothing in this interface keeps them
     * consistent.
     */
    int realmGet$score();
    int realmGet$scorePercent();
    long realmGet$startedAt();
    boolean realmGet$success();
    int realmGet$timeSpent();
    String realmGet$title();

    void realmSet$answers(RealmList<ResultAnswer> value);
    void realmSet$attempt(int value);
    void realmSet$checked(boolean value);
    void realmSet$complete(boolean value);
    void realmSet$description(String value);
    void realmSet$finishedAt(long value);
    void realmSet$id(long value);
    void realmSet$score(int value);
    void realmSet$scorePercent(int value);
    void realmSet$startedAt(long value);
    void realmSet$success(boolean value);
    void realmSet$timeSpent(int value);
    void realmSet$title(String value);
}
