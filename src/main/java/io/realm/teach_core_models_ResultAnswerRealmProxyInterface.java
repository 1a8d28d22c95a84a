/*
 * Declares the realmGet$/realmSet$ pair for each stored field of an answer result, with answerData
 * kept as one string.
 */
package io.realm;

public interface teach_core_models_ResultAnswerRealmProxyInterface {
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
    public boolean realmGet$complete();
    public void realmSet$complete(boolean value);
    public String realmGet$answerData();
    public void realmSet$answerData(String value);
    public int realmGet$timeSpent();
    public void realmSet$timeSpent(int value);
    /**
     * question_id is a long, matching the long id that ResultQuestion uses.
     */
    public long realmGet$question_id();
    public void realmSet$question_id(long value);
    public int realmGet$score();
    public void realmSet$score(int value);
    public boolean realmGet$success();
    public void realmSet$success(boolean value);
}
