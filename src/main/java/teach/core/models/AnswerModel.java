package teach.core.models;

/**
 * One answer picked on a quiz question, kept on the screen until it is sent. key is the option
 * key (or the typed text); a match answer pairs answer (right key) with leftAnswer (left key).
 */
public class AnswerModel {

    private String key;

    private String answer;

    private String leftAnswer;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getLeftAnswer() {
        return leftAnswer;
    }

    public void setLeftAnswer(String leftAnswer) {
        this.leftAnswer = leftAnswer;
    }
}
