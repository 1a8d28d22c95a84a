/*
 * Declares the realmGet$/realmSet$ pair for each stored field of a notification, including a link
 * to one NotifMeta object for its extra details.
 */
package io.realm;

import teach.core.models.NotifMeta;

public interface teach_core_models_NotifModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$accId();
    public void realmSet$accId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    public long realmGet$created_at();
    public void realmSet$created_at(long value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$icon_type();
    public void realmSet$icon_type(String value);
    /**
     * This is a single-object link: on a managed notification, reading it returns the linked
     * NotifMeta, or null when no link is set.
     */
    public NotifMeta realmGet$meta();
    public void realmSet$meta(NotifMeta value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
}
