/*
 * Realm model of one group choice in a course survey; the screens read its id, name, editable flag
 * and variants, and write the user's pick into answerId or answer.
 */
package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * A survey group choice: the user picks one variant (answerId) or, when editable, types a name
 * (answer).
 */
@RealmClass
public class SurveyLables implements RealmModel {

    private int id;

    private String name;

    private boolean editable;

    /**
     * The typed name and the picked variant are kept in separate fields; setting one does not
     * clear the other.
     */
    private String answer;

    /**
     * An int, so a choice not yet made reads as 0 rather than null.
     */
    private int answerId;

    private RealmList<SurveyVariants> variants = new RealmList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isEditable() {
        return editable;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public RealmList<SurveyVariants> getVariants() {
        return variants;
    }
}
