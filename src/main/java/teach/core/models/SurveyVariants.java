package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * One option of a survey question or group; checked marks the user's choice.
 */
@RealmClass
public class SurveyVariants implements RealmModel {

    private int id;

    private String name;

    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
