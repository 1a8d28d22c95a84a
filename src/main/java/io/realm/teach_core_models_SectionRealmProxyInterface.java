/*
 * Declares the realmGet$/realmSet$ pair for each stored field of a section. A section is keyed by
 * a String id and holds six lists of Material objects.
 */
package io.realm;

import teach.core.models.Material;

public interface teach_core_models_SectionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$is_publish();
    public void realmSet$is_publish(boolean value);
    public boolean realmGet$is_available();
    public void realmSet$is_available(boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * opened_at is held as a long, like the other *_at values in these models.
     */
    public long realmGet$opened_at();
    public void realmSet$opened_at(long value);
    /**
     * All six lists link to Material, so one class backs every kind of entry held here.
     */
    public RealmList<Material> realmGet$materials();
    public void realmSet$materials(RealmList<Material> value);
    public RealmList<Material> realmGet$scorms();
    public void realmSet$scorms(RealmList<Material> value);
    public RealmList<Material> realmGet$polls();
    public void realmSet$polls(RealmList<Material> value);
    public RealmList<Material> realmGet$quizzes();
    public void realmSet$quizzes(RealmList<Material> value);
    public RealmList<Material> realmGet$tasks();
    public void realmSet$tasks(RealmList<Material> value);
    public RealmList<Material> realmGet$links();
    public void realmSet$links(RealmList<Material> value);
}
