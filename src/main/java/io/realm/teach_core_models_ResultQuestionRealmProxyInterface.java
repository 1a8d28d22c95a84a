/*
 * Declares the realmGet$/realmSet$ pair for each stored field of a question within a result, with
 * a long id and three lists linking to attachments, given answers and correct answers.
 */
package io.realm;

import teach.core.models.AnswerData;
import teach.core.models.AnswerDataCorrect;
import teach.core.models.Attachment;

public interface teach_core_models_ResultQuestionRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public boolean realmGet$editorJs();
    public void realmSet$editorJs(boolean value);
    public boolean realmGet$allowAttachments();
    public void realmSet$allowAttachments(boolean value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$questionType();
    public void realmSet$questionType(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$score();
    public void realmSet$score(int value);
    public RealmList<Attachment> realmGet$attachments();
    public void realmSet$attachments(RealmList<Attachment> value);
    /**
     * answers and correctAnswers are separate lists of different types, AnswerData and
     * AnswerDataCorrect, so one list cannot be assigned to the other.
     */
    public RealmList<AnswerData> realmGet$answers();
    public void realmSet$answers(RealmList<AnswerData> value);
    public RealmList<AnswerDataCorrect> realmGet$correctAnswers();
    public void realmSet$correctAnswers(RealmList<AnswerDataCorrect> value);
}
