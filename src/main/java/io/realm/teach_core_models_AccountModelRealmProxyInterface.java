/*
 * Declares the getter and setter pairs through which a Realm proxy reads and writes each persisted
 * field of an account record. Most fields are strings or ints, and one is a link to a Features
 * object. Every getter has a matching setter of the same type.
 */
package io.realm;

import teach.core.models.Features;

public interface teach_core_models_AccountModelRealmProxyInterface {
    int realmGet$btnColor();
    /**
     * Features is a model type rather than a primitive or string, so this field is a to-one link
     * to another Realm object.
     */
    Features realmGet$features();
    int realmGet$id();
    String realmGet$imgUrl();
    String realmGet$largeImgUrl();
    String realmGet$name();
    int realmGet$primaryColor();
    String realmGet$searchName();
    String realmGet$status();
    int realmGet$titleColor();
    String realmGet$userId();

    void realmSet$btnColor(int value);
    void realmSet$features(Features features);
    void realmSet$id(int value);
    void realmSet$imgUrl(String value);
    void realmSet$largeImgUrl(String value);
    void realmSet$name(String value);
    void realmSet$primaryColor(int value);
    void realmSet$searchName(String value);
    void realmSet$status(String value);
    void realmSet$titleColor(int value);
    void realmSet$userId(String value);
}
