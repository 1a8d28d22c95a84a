package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * The user's score in one competence (User.competences_score); id is the competence id.
 */
@RealmClass
public class CompScore implements RealmModel {

    private int id;

    private int score;

    public int getId() {
        return id;
    }

    public int getScore() {
        return score;
    }
}
