/*
 * Realm model that stores one quiz's results under the quiz id; the setters fill it and the
 * getters read it back, with no logic in between.
 */
package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * The results of one quiz: its questions, the user's attempts, and the sum of the question scores.
 */
@RealmClass
public class ResultObject implements RealmModel {

    /**
     * Primary key, so Realm keeps at most one ResultObject per testId; the id has a setter but no
     * getter here.
     */
    @PrimaryKey
    private int testId;

    /**
     * Stored as given; nothing in this class recomputes it when the questions change.
     */
    private int totalScore;

    /**
     * Starts empty rather than null on a new instance, so it can be iterated before any setter
     * runs.
     */
    private RealmList<Attempt> attempts = new RealmList<>();

    private RealmList<ResultQuestion> questions = new RealmList<>();

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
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
