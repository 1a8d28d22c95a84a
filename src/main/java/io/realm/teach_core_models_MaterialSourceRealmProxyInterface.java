/*
 * Declares one realmGet$/realmSet$ pair per stored field of a material source. Realm's proxy uses
 * these pairs so that reading or writing a managed object goes through the database, and setters
 * on a managed object need an open write transaction.
 */
package io.realm;

public interface teach_core_models_MaterialSourceRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$courseId();
    public void realmSet$courseId(int value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$blocks();
    public void realmSet$blocks(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$source();
    public void realmSet$source(String value);
    /**
     * Holds a RealmList of plain strings next to the single source string, not links to other
     * objects.
     */
    public RealmList<String> realmGet$sources();
    public void realmSet$sources(RealmList<String> value);
    public boolean realmGet$markdown();
    public void realmSet$markdown(boolean value);
    public boolean realmGet$editor_js();
    public void realmSet$editor_js(boolean value);
}
