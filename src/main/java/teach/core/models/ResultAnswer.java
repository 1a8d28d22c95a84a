package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * The user's answer to one question in one attempt, built by GetResultsController. timeSpent is in
 * seconds; answerData is the answer as text.
 */
@RealmClass
public class ResultAnswer implements RealmModel {

    private boolean checked;

    private boolean complete;

    private String answerData;

    private int timeSpent;

    /**
     * The question answered. It is no key: each attempt keeps its own answer to the question.
     */
    private long question_id;

    private int score;

    private boolean success;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public String getAnswerData() {
        return answerData;
    }

    public void setAnswerData(String answerData) {
        this.answerData = answerData;
    }

    public int getTimeSpent() {
        return timeSpent;
    }

    public void setTimeSpent(int timeSpent) {
        this.timeSpent = timeSpent;
    }

    public long getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(long question_id) {
        this.question_id = question_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
