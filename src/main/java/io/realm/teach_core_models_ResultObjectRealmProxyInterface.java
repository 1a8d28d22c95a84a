/*
 * Declares the realmGet$/realmSet$ pair for each stored field of a test result: an int testId and
 * totalScore, plus a list of Attempt objects and a list of ResultQuestion objects.
 */
package io.realm;

import teach.core.models.Attempt;
import teach.core.models.ResultQuestion;

public interface teach_core_models_ResultObjectRealmProxyInterface {
    public int realmGet$testId();
    public void realmSet$testId(int value);
    public int realmGet$totalScore();
    public void realmSet$totalScore(int value);
    public RealmList<Attempt> realmGet$attempts();
    public void realmSet$attempts(RealmList<Attempt> value);
    public RealmList<ResultQuestion> realmGet$questions();
    public void realmSet$questions(RealmList<ResultQuestion> value);
}
