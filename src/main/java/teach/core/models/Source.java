package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * The source of an AttachmentTest. No member is read by the present code.
 */
@RealmClass
public class Source implements RealmModel {
}
