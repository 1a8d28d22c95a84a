package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * One notification setting: key is its type ("news", "courses", ...), name the label shown and
 * isOn the switch. account is the account id it was loaded for.
 */
@RealmClass
public class Setting implements RealmModel {

    @PrimaryKey
    private String key;

    private String name;

    private boolean isOn;

    private String account;

    private int value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
