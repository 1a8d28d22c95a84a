package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * Viewing time of a material counted while offline, sent once the device is online again. time is
 * in seconds; type is the course type of the screen.
 */
@RealmClass
public class MaterailWatched implements RealmModel {

    @PrimaryKey
    private int id;

    private int time;

    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
