package teach.core.models;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A started quiz attempt: id is the attempt id, the times are in seconds (finished_at 0 = no time
 * limit) and question_ids the questions still to answer. time_difference (server start minus
 * device clock) is worked out on the device.
 */
@RealmClass
public class StartTest implements RealmModel {

    @PrimaryKey
    private long id;

    private long started_at;

    private long finished_at;

    private long time_difference;

    private RealmList<Integer> question_ids = new RealmList<>();

    public long getId() {
        return id;
    }

    public long getStarted_at() {
        return started_at;
    }

    public void setStarted_at(long started_at) {
        this.started_at = started_at;
    }

    public long getFinished_at() {
        return finished_at;
    }

    public void setFinished_at(long finished_at) {
        this.finished_at = finished_at;
    }

    public long getTime_difference() {
        return time_difference;
    }

    public void setTime_difference(long time_difference) {
        this.time_difference = time_difference;
    }

    public RealmList<Integer> getQuestion_ids() {
        return question_ids;
    }

    public void setQuestion_ids(RealmList<Integer> question_ids) {
        this.question_ids = question_ids;
    }
}
