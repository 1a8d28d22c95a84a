package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * Author of a course or program. Keyed by id, so the same author in several courses is one row.
 */
@RealmClass
public class Author implements RealmModel {

    @PrimaryKey
    private int id;

    private String fullname;

    private String signature;

    private String avaUrl;

    public String getFullname() {
        return fullname;
    }

    public String getSignature() {
        return signature;
    }

    public String getAvaUrl() {
        return avaUrl;
    }
}
