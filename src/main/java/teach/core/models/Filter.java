package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * One entry of the course filters: a program, a course type, or a competence group whose
 * subCompetences are the checkable entries.
 */
@RealmClass
public class Filter implements RealmModel {

    @PrimaryKey
    private int id;

    private String name;

    private boolean checked;

    private RealmList<Competence> subCompetences = new RealmList<>();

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

    public RealmList<Competence> getSubCompetences() {
        return subCompetences;
    }
}
