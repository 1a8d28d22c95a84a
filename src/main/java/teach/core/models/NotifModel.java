package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A notification. status is "read" or "unread"; icon_type is one of the Consts.NOTIF_* values;
 * created_at is in seconds. isSelected marks it in the list's edit mode.
 */
@RealmClass
public class NotifModel implements RealmModel {

    @PrimaryKey
    private int id;

    private String accId;

    private String title;

    private String body;

    private long created_at;

    private String status;

    private String icon_type;

    private NotifMeta meta;

    private boolean isSelected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getStatus() {
        return status;
    }

    public String getIcon_type() {
        return icon_type;
    }

    public NotifMeta getMeta() {
        return meta;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
