package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A course application survey: questions (fields) and group choices (labels). The screens write
 * the user's answers into them before they are sent.
 */
@RealmClass
public class Survey implements RealmModel {

    @PrimaryKey
    private int id;

    private RealmList<SurveyFields> fields = new RealmList<>();

    private RealmList<SurveyLables> labels = new RealmList<>();

    public void setId(int id) {
        this.id = id;
    }

    public RealmList<SurveyFields> getFields() {
        return fields;
    }

    public RealmList<SurveyLables> getLabels() {
        return labels;
    }
}
