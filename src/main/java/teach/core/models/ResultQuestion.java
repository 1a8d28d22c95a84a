/*
 * Realm model of one quiz question as the results screens show it, keyed by question id, with its
 * text, type, score, attachments, options and correct answers. Callers fill it through the
 * setters; allowAttachments, content and answers have setters but no getters in this class.
 */
package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A quiz question as the results screens show it, with its options (answers) and the correct
 * answers. content is the editor.js JSON text when editorJs is set.
 */
@RealmClass
public class ResultQuestion implements RealmModel {

    /**
     * Primary key: Realm keeps one ResultQuestion per id, and every list that points at that id
     * refers to the same record.
     */
    @PrimaryKey
    private long id;

    private boolean editorJs;

    private boolean allowAttachments;

    private String content;

    private String questionType;

    private String title;

    /**
     * This question's share of the totalScore of the ResultObject that lists it.
     */
    private int score;

    /**
     * Each list starts empty rather than null on a new instance; the setters swap in a whole new
     * list instead of adding to it.
     */
    private RealmList<Attachment> attachments = new RealmList<>();

    private RealmList<AnswerData> answers = new RealmList<>();

    /**
     * Kept apart from answers, so the options and the correct answers can be set independently.
     */
    private RealmList<AnswerDataCorrect> correctAnswers = new RealmList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isEditorJs() {
        return editorJs;
    }

    public void setEditorJs(boolean editorJs) {
        this.editorJs = editorJs;
    }

    public void setAllowAttachments(boolean allowAttachments) {
        this.allowAttachments = allowAttachments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public RealmList<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(RealmList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setAnswers(RealmList<AnswerData> answers) {
        this.answers = answers;
    }

    public RealmList<AnswerDataCorrect> getCorrectAnswers() {
        return correctAnswers;
    }

    public void setCorrectAnswers(RealmList<AnswerDataCorrect> correctAnswers) {
        this.correctAnswers = correctAnswers;
    }
}
