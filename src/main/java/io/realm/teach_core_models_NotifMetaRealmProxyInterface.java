/*
 * Declares the realmGet$/realmSet$ pair for each stored field of the notification metadata that
 * NotifModel links to through its meta field; every field is an int or a String, with no further
 * links.
 */
package io.realm;

public interface teach_core_models_NotifMetaRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * These related ids are plain int columns, not links, so nothing ties them to stored objects.
     */
    public int realmGet$course_session_id();
    public void realmSet$course_session_id(int value);
    public int realmGet$task_id();
    public void realmSet$task_id(int value);
    public int realmGet$quiz_id();
    public void realmSet$quiz_id(int value);
    public String realmGet$course_name();
    public void realmSet$course_name(String value);
    public int realmGet$program_id();
    public void realmSet$program_id(int value);
    public String realmGet$application_status();
    public void realmSet$application_status(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
}
