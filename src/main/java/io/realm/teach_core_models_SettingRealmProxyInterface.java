/*
 * Declares the realmGet$/realmSet$ pair for each stored field of a setting: a String key, name and
 * account, a boolean isOn and an int value.
 */
package io.realm;

public interface teach_core_models_SettingRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$isOn();
    public void realmSet$isOn(boolean value);
    public String realmGet$account();
    public void realmSet$account(String value);
    public int realmGet$value();
    public void realmSet$value(int value);
}
