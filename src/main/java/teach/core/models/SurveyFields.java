package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * A survey question. type is "text" (answer holds the typed text), "single" or "multiple" (the
 * checked variants are the answer).
 */
@RealmClass
public class SurveyFields implements RealmModel {

    private int id;

    private String name;

    private String type;

    private String answer;

    private RealmList<SurveyVariants> variants = new RealmList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public RealmList<SurveyVariants> getVariants() {
        return variants;
    }
}
