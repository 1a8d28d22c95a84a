package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A competence or a course type. checked marks it in the course filters (and expands it on the
 * profile); score is filled on the profile from User.competences_score.
 */
@RealmClass
public class Competence implements RealmModel {

    @PrimaryKey
    private int id;

    private String name;

    private boolean checked;

    private int score;

    private RealmList<Competence> childCompetences = new RealmList<>();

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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public RealmList<Competence> getChildCompetences() {
        return childCompetences;
    }
}
