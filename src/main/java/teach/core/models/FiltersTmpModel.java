/*
 * Carries the Filters object out of the reply envelope; getFilters returns it unchanged, or null
 * if never set.
 */
package teach.core.models;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * Reply of course_sessions/filters: {"filters": {...}}.
 */
@RealmClass
public class FiltersTmpModel implements RealmModel {

    private Filters filters;

    public Filters getFilters() {
        return filters;
    }
}
