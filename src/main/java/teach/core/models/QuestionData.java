package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * One option of a question: its text (name), key, and side ("left" or "right") for match
 * questions.
 */
@RealmClass
public class QuestionData implements RealmModel {

    private String key;

    private String side;

    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
