/*
 * Realm-stored test result keyed by a numeric id, holding two lists, the attempts made and the
 * result questions. All members are plain field accessors with no logic.
 */
package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class TestResult implements RealmModel {
    /**
     * Realm keeps primary keys unique, so a second object with the same id cannot be stored
     * alongside this one.
     */
    @PrimaryKey
    private long id;

    private RealmList<Attempt> attempts;
    public long getId() {
        return id;
    }
    private RealmList<ResultQuestion> questions;
    public void setId(long id) {
        this.id = id;
    }

    public RealmList<Attempt> getAttempts() {
        return attempts;
    }

    public void setAttempts(RealmList<Attempt> attempts) {
        this.attempts = attempts;
    }

    public RealmList<ResultQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(RealmList<ResultQuestion> questions) {
        this.questions = questions;
    }
}
