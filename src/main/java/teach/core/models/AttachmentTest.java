/*
 * Models an attachment record as its own Realm model, with source held as a Source object instead
 * of a string. It has a separate table keyed by url, so its rows never share keys or data with
 * Attachment rows. Accessors and toString use realmGet$/realmSet$, so a Realm proxy can supply
 * stored values.
 */
package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.teach_core_models_AttachmentTestRealmProxyInterface;

@RealmClass
public class AttachmentTest implements RealmModel, teach_core_models_AttachmentTestRealmProxyInterface {

    /**
     * url is the primary key here too, but it is unique only within this class's table.
     */
    @PrimaryKey
    private String url;

    private String category;

    private String name;

    private String file_type;

    /**
     * Held as a Source object reference rather than a string; it is null on a new instance.
     */
    private Source source;

    /**
     * Only Realm's proxy subclass passes the instanceof check, which binds its row context before
     * any accessor reads or writes.
     */
    public AttachmentTest() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getFile_type() {
        return realmGet$file_type();
    }

    public void setFile_type(String file_type) {
        realmSet$file_type(file_type);
    }

    public Source getSource() {
        return realmGet$source();
    }

    public void setSource(Source source) {
        realmSet$source(source);
    }

    /**
     * Uses the same layout as Attachment's toString; source is printed through Source.toString
     * inside quotes, so an unset value shows as source='null'.
     */
    @Override
    public String toString() {
        return "Attachment{" +
                "url='" + realmGet$url() + '\'' +
                ", category='" + realmGet$category() + '\'' +
                ", name='" + realmGet$name() + '\'' +
                ", file_type='" + realmGet$file_type() + '\'' +
                ", source='" + realmGet$source() + '\'' +
                '}';
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$file_type() {
        return file_type;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Source realmGet$source() {
        return source;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$file_type(String file_type) {
        this.file_type = file_type;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$source(Source source) {
        this.source = source;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
