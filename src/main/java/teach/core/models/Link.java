package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * An entry of User.links. No member is read by the present code.
 */
@RealmClass
public class Link implements RealmModel {
}
