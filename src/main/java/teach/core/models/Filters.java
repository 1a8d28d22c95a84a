package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * The course filters of one account: id is the account id, type the course list they were loaded
 * for (0 active, 1 open, 2 archived).
 */
@RealmClass
public class Filters implements RealmModel {

    @PrimaryKey
    private String id;

    private int type;

    private RealmList<Filter> programs = new RealmList<>();

    private RealmList<Filter> course_types = new RealmList<>();

    private RealmList<Filter> competences = new RealmList<>();

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RealmList<Filter> getPrograms() {
        return programs;
    }

    public RealmList<Filter> getCourse_types() {
        return course_types;
    }

    public RealmList<Filter> getCompetences() {
        return competences;
    }
}
