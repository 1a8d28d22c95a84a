// Part of an in-memory stand-in for Realm (io.realm), for running the app on a JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/**
 * A live, read-only list of stored objects: the rows of a class matching a query, or the elements
 * of a stored list. It runs its query again after every commit or cancel, and on every read while
 * a write transaction is open, so it sees later writes and deletes. Iterators walk a snapshot, as
 * in Realm.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Store store;
    private final Class<?> type;
    private final List<Predicate<Object>> conditions;
    private final List<E> source;
    private final Comparator<Object> order;
    private List<E> rows;
    private int version;

    RealmResults(Realm realm, Store store, Class<?> type, List<Predicate<Object>> conditions, List<E> source,
                 Comparator<Object> order) {
        this.realm = realm;
        this.store = store;
        this.type = type;
        this.conditions = conditions;
        this.source = source;
        this.order = order;
    }

    @SuppressWarnings("unchecked")
    List<E> rows() {
        if (realm != null) {
            realm.checkOpen();
        }
        synchronized (store) {
            if (rows == null || version != store.version || store.writer != null) {
                List<Object> found = source != null ? new ArrayList<>(source) : store.all(type);
                if (conditions != null) {
                    found.removeIf(o -> !conditions.stream().allMatch(c -> c.test(o)));
                }
                if (order != null) {
                    found.sort(order);
                }
                rows = (List<E>) found;
                version = store.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(rows()).iterator();
    }

    /** The same objects ordered by a field; IllegalArgumentException for an unknown field. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, store, type, conditions, source, order(Store.meta(type), fieldName, sortOrder));
    }

    /** Deletes every object in these results and unlinks them; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        List<E> found = rows();
        store.delete(found);
        return !found.isEmpty();
    }

    /** Orders by a value field: numbers as numbers, nulls first when ascending; stable. */
    static Comparator<Object> order(Store.Meta meta, String fieldName, Sort sortOrder) {
        Field f = meta.field(fieldName);
        if (Store.isList(f) || Store.isLink(f)) {
            throw new IllegalArgumentException("Sorting by '" + fieldName + "' is not supported: not a value field.");
        }
        Comparator<Object> ascending = (a, b) -> compare(Store.get(f, a), Store.get(f, b));
        return sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            Object ka = Store.key(a);
            Object kb = Store.key(b);
            if (ka instanceof Long && kb instanceof Long) {
                return Long.compare((Long) ka, (Long) kb);
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
