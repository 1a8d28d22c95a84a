package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * Progress of one item of a course: status is new, completed, passed, accepted, failed, declined
 * or checking. Keyed by the item id, so a newer progress reply updates the row the screens look up
 * by id.
 */
@RealmClass
public class MaterialProgress implements RealmModel {

    @PrimaryKey
    private int id;

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
