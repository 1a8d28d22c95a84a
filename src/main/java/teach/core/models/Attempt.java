/*
 * Records one attempt as a Realm model: counters, flags, timing values and a list of ResultAnswer
 * rows under a long id. Four fields carry @SerializedName, so snake_case JSON keys such as
 * score_percent fill camelCase fields when Gson reads them. The remaining fields follow the Gson
 * instance's field naming. Public accessors, including the is-prefixed boolean getters, forward to
 * realmGet$/realmSet$ so a Realm proxy can serve them from storage.
 */
package teach.core.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.teach_core_models_AttemptRealmProxyInterface;

@RealmClass
public class Attempt implements RealmModel, teach_core_models_AttemptRealmProxyInterface {

    /**
     * A plain counter stored next to the id, not the key; it defaults to 0, and several rows may
     * hold the same value.
     */
    private int attempt;

    /**
     * The primary key is id, not attempt, so id alone decides which stored row an object replaces
     * or collides with.
     */
    @PrimaryKey
    private long id;

    private String title;

    private String description;

    /**
     * The three flags are independent booleans that all default to false; nothing here keeps
     * success true only when complete is true, or any other link between them.
     */
    private boolean complete;

    private boolean success;

    private boolean checked;

    /**
     * score and scorePercent are stored separately; no code here derives one from the other, so
     * each must be set on its own.
     */
    private int score;

    @SerializedName("score_percent")
    private int scorePercent;

    /**
     * timeSpent is an int while startedAt and finishedAt are longs; nothing recomputes timeSpent
     * from the two timestamps, and their units depend on whatever data sets them.
     */
    @SerializedName("time_spent")
    private int timeSpent;

    @SerializedName("started_at")
    private long startedAt;

    @SerializedName("finished_at")
    private long finishedAt;

    /**
     * Null on a new unmanaged instance, so getAnswers returns null until setAnswers is called.
     */
    private RealmList<ResultAnswer> answers;

    /**
     * The instanceof check holds only for Realm's proxy subclass, which injects its object context
     * here before any accessor runs; plain instances skip it.
     */
    public Attempt() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setAttempt(int attempt) {
        realmSet$attempt(attempt);
    }

    public int getAttempt() {
        return realmGet$attempt();
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public boolean isComplete() {
        return realmGet$complete();
    }

    public void setComplete(boolean complete) {
        realmSet$complete(complete);
    }

    public boolean isSuccess() {
        return realmGet$success();
    }

    public void setSuccess(boolean success) {
        realmSet$success(success);
    }

    public boolean isChecked() {
        return realmGet$checked();
    }

    public void setChecked(boolean checked) {
        realmSet$checked(checked);
    }

    public int getScore() {
        return realmGet$score();
    }

    public void setScore(int score) {
        realmSet$score(score);
    }

    public int getScorePercent() {
        return realmGet$scorePercent();
    }

    public void setScorePercent(int scorePercent) {
        realmSet$scorePercent(scorePercent);
    }

    public int getTimeSpent() {
        return realmGet$timeSpent();
    }

    public void setTimeSpent(int timeSpent) {
        realmSet$timeSpent(timeSpent);
    }

    public long getStartedAt() {
        return realmGet$startedAt();
    }

    public void setStartedAt(long startedAt) {
        realmSet$startedAt(startedAt);
    }

    public long getFinishedAt() {
        return realmGet$finishedAt();
    }

    public void setFinishedAt(long finishedAt) {
        realmSet$finishedAt(finishedAt);
    }

    public RealmList<ResultAnswer> getAnswers() {
        return realmGet$answers();
    }

    public void setAnswers(RealmList<ResultAnswer> answers) {
        realmSet$answers(answers);
    }

    /**
     * These realm accessors are the only place the fields are read or written; Realm's proxy
     * overrides them, so the public getters and setters above must keep delegating here.
     */
    @Override
    public RealmList realmGet$answers() {
        return answers;
    }

    @Override
    public int realmGet$attempt() {
        return attempt;
    }

    @Override
    public boolean realmGet$checked() {
        return checked;
    }

    @Override
    public boolean realmGet$complete() {
        return complete;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public long realmGet$finishedAt() {
        return finishedAt;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$score() {
        return score;
    }

    @Override
    public int realmGet$scorePercent() {
        return scorePercent;
    }

    @Override
    public long realmGet$startedAt() {
        return startedAt;
    }

    @Override
    public boolean realmGet$success() {
        return success;
    }

    @Override
    public int realmGet$timeSpent() {
        return timeSpent;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$answers(RealmList answers) {
        this.answers = answers;
    }

    @Override
    public void realmSet$attempt(int attempt) {
        this.attempt = attempt;
    }

    @Override
    public void realmSet$checked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void realmSet$complete(boolean complete) {
        this.complete = complete;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$finishedAt(long finishedAt) {
        this.finishedAt = finishedAt;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$score(int score) {
        this.score = score;
    }

    @Override
    public void realmSet$scorePercent(int scorePercent) {
        this.scorePercent = scorePercent;
    }

    @Override
    public void realmSet$startedAt(long startedAt) {
        this.startedAt = startedAt;
    }

    @Override
    public void realmSet$success(boolean success) {
        this.success = success;
    }

    @Override
    public void realmSet$timeSpent(int timeSpent) {
        this.timeSpent = timeSpent;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
