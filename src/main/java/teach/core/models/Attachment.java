/*
 * Describes one attached file as a Realm model whose primary key is its url, with category, name,
 * file type and source strings. Accessors and toString go through realmGet$/realmSet$, so a Realm
 * proxy can supply stored values while an unmanaged instance uses its fields.
 */
package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.teach_core_models_AttachmentRealmProxyInterface;

@RealmClass
public class Attachment implements RealmModel, teach_core_models_AttachmentRealmProxyInterface {

    /**
     * The url doubles as the primary key, so two attachments with the same url map to one row:
     * inserting both as new objects fails, and an update-style copy keeps only the later values.
     */
    @PrimaryKey
    private String url;

    private String category;

    private String name;

    /**
     * The underscore name matches getFile_type/setFile_type; Realm takes the column name from the
     * field, so renaming the field changes the stored schema.
     */
    private String file_type;

    private String source;

    /**
     * Only Realm's proxy subclass passes this check, binding its object context before the
     * accessors are used.
     */
    public Attachment() {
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

    public String getSource() {
        return realmGet$source();
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    /**
     * Quotes every value, so an unset field shows as, for example, name='null'.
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
    public String realmGet$source() {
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
    public void realmSet$source(String source) {
        this.source = source;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
