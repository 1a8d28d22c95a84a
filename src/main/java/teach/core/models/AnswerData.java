/*
 * Keeps one answer item as a Realm model keyed by a String id, with name, key and side strings.
 * Accessors forward through realmGet$/realmSet$, so a Realm proxy can serve them from storage. The
 * class defines no toString.
 */
package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.teach_core_models_AnswerDataRealmProxyInterface;

@RealmClass
public class AnswerData implements RealmModel, teach_core_models_AnswerDataRealmProxyInterface {

    /**
     * String primary key; every new instance starts with id null, so two unsaved items both carry
     * a null key until setId is called.
     */
    @PrimaryKey
    private String id;

    private String name;

    private String key;

    private String side;

    /**
     * The instanceof check holds only for Realm's proxy subclass, which must have its object
     * context injected before any accessor reads the row; plain instances skip it.
     */
    public AnswerData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getSide() {
        return realmGet$side();
    }

    public void setSide(String side) {
        realmSet$side(side);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$side() {
        return side;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$side(String side) {
        this.side = side;
    }
}
