package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * A social network the user's account is linked with, by name ("vk", "facebook", "google",
 * "yandex").
 */
@RealmClass
public class SocialConnection implements RealmModel {

    @PrimaryKey
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
