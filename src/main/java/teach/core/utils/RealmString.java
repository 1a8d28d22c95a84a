/*
 * A Realm model object that holds one private string value.
 */
package teach.core.utils;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class RealmString implements RealmModel {
    private String value;
}
