package teach.core.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * A quiz or poll question. Gson fills it from the question reply; when Gson fails (for example an
 * attachment source or poll data given as an object) the controllers fill it by hand. The last
 * fields belong to polls: answer is the user's answer as text, minValue and maxValue the range of
 * a scale question.
 */
@RealmClass
public class TestQuestion implements RealmModel {

    private long id;

    private String question_type;

    private String title;

    /**
     * The editor.js content as JSON text, set by hand. Not named content, so Gson does not fail on
     * the content object of the reply.
     */
    private String jsContent;

    private int score;

    private boolean editor_js;

    private boolean allow_attachment;

    private RealmList<Attachment> attachments = new RealmList<>();

    private RealmList<QuestionData> data = new RealmList<>();

    private int position;

    private boolean required;

    @SerializedName("allow_own_answer")
    private boolean allowOwnAnswer;

    private String answer;

    private boolean skipped;

    private float minValue;

    private float maxValue;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return jsContent;
    }

    public void setContent(String content) {
        this.jsContent = content;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isEditor_js() {
        return editor_js;
    }

    public void setEditor_js(boolean editor_js) {
        this.editor_js = editor_js;
    }

    public void setAllow_attachment(boolean allow_attachment) {
        this.allow_attachment = allow_attachment;
    }

    public RealmList<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(RealmList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public RealmList<QuestionData> getData() {
        return data;
    }

    public void setData(RealmList<QuestionData> data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * Same value as isRequired; Kotlin writes it as the property required.
     */
    public boolean getRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isAllowOwnAnswer() {
        return allowOwnAnswer;
    }

    public void setAllowOwnAnswer(boolean allowOwnAnswer) {
        this.allowOwnAnswer = allowOwnAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * True once the user gave an answer that is not blank.
     */
    public boolean hasAnswer() {
        return answer != null && !answer.trim().isEmpty();
    }

    public boolean isSkipped() {
        return skipped;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }
}
