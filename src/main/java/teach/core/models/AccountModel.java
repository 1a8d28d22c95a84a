/*
 * Holds one account record as a Realm model that Gson can also fill from JSON. Four fields carry
 * @SerializedName, so JSON keys such as logo_url land on imgUrl; the other fields follow the Gson
 * instance's field naming. Each public getter and setter delegates to its realmGet$/realmSet$
 * twin, and toString reads through that same path. As a result, a managed proxy reports stored
 * values rather than its unused Java fields.
 */
package teach.core.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.teach_core_models_AccountModelRealmProxyInterface;

@RealmClass
public class AccountModel implements RealmModel, teach_core_models_AccountModelRealmProxyInterface {

    /**
     * Primary key: id picks the stored row, so two records with the same id cannot both be
     * inserted as new objects, while Realm's copyToRealmOrUpdate replaces the existing row
     * instead.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    private String searchName;

    @SerializedName("logo_url")
    private String imgUrl;

    @SerializedName("logo_large_url")
    private String largeImgUrl;

    private String userId;

    private String status;

    /**
     * The colors are stored as plain ints with no range check here; 0 is both the unset default
     * and a possible value, so these fields alone cannot show whether a color was ever set.
     */
    private int primaryColor;

    private int titleColor;

    private int btnColor;

    /**
     * May be null on a new instance; toString prints it through Features' own toString.
     */
    private Features features;

    /**
     * The instanceof check is true only for Realm's proxy subclass, which needs its object context
     * bound before any accessor is used; plain instances skip it.
     */
    public AccountModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getImgUrl() {
        return realmGet$imgUrl();
    }

    public void setImgUrl(String imgUrl) {
        realmSet$imgUrl(imgUrl);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public int getPrimaryColor() {
        return realmGet$primaryColor();
    }

    public void setPrimaryColor(int primaryColor) {
        realmSet$primaryColor(primaryColor);
    }

    public int getTitleColor() {
        return realmGet$titleColor();
    }

    public void setTitleColor(int titleColor) {
        realmSet$titleColor(titleColor);
    }

    public int getBtnColor() {
        return realmGet$btnColor();
    }

    public void setBtnColor(int btnColor) {
        realmSet$btnColor(btnColor);
    }

    public String getLargeImgUrl() {
        return realmGet$largeImgUrl();
    }

    public void setLargeImgUrl(String largeImgUrl) {
        realmSet$largeImgUrl(largeImgUrl);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getSearchName() {
        return realmGet$searchName();
    }

    public void setSearchName(String searchName) {
        realmSet$searchName(searchName);
    }

    public Features getFeatures() {
        return realmGet$features();
    }

    public void setFeatures(Features features) {
        realmSet$features(features);
    }

    /**
     * Reads every value through realmGet$ rather than the fields, so a managed proxy prints stored
     * data; a null string still appears inside quotes, for example name='null'.
     */
    @Override
    public String toString() {
        return "AccountModel{" +
                "id=" + realmGet$id() +
                ", name='" + realmGet$name() + '\'' +
                ", searchName='" + realmGet$searchName() + '\'' +
                ", imgUrl='" + realmGet$imgUrl() + '\'' +
                ", largeImgUrl='" + realmGet$largeImgUrl() + '\'' +
                ", userId='" + realmGet$userId() + '\'' +
                ", status='" + realmGet$status() + '\'' +
                ", primaryColor=" + realmGet$primaryColor() +
                ", titleColor=" + realmGet$titleColor() +
                ", btnColor=" + realmGet$btnColor() +
                ", features=" + realmGet$features() +
                '}';
    }

    /**
     * The realmGet$/realmSet$ methods below are the only direct field access in the class; Realm's
     * proxy overrides them, so the public accessors above must keep calling them and not touch the
     * fields.
     */
    @Override
    public int realmGet$btnColor() {
        return btnColor;
    }

    @Override
    public Features realmGet$features() {
        return features;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imgUrl() {
        return imgUrl;
    }

    @Override
    public String realmGet$largeImgUrl() {
        return largeImgUrl;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$primaryColor() {
        return primaryColor;
    }

    @Override
    public String realmGet$searchName() {
        return searchName;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public int realmGet$titleColor() {
        return titleColor;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$btnColor(int btnColor) {
        this.btnColor = btnColor;
    }

    @Override
    public void realmSet$features(Features features) {
        this.features = features;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$imgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public void realmSet$largeImgUrl(String largeImgUrl) {
        this.largeImgUrl = largeImgUrl;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$primaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    @Override
    public void realmSet$searchName(String searchName) {
        this.searchName = searchName;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$titleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
