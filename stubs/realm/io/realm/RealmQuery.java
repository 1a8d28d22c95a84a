// Part of an in-memory stand-in for Realm (io.realm), for running the app on a JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions on the stored objects of one class, all of which must hold. Field names are plain
 * (no dotted paths); an unknown field, or a value of the wrong type for the field, throws
 * IllegalArgumentException when the condition is added, as in Realm. Integer values match
 * int, long, short and byte fields alike.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> type;
    private final Store.Meta meta;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
        this.meta = Store.meta(type);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, String.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, Long.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value, Long.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, Boolean.class);
    }

    /** Conditions are always joined by AND, so this only reads well in a chain. */
    public RealmQuery<E> and() {
        return this;
    }

    /** Substring match; Case.INSENSITIVE folds Latin letters only, as Realm does. */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        Field f = field(fieldName, String.class);
        String wanted = fold(value, casing);
        conditions.add(o -> {
            Object v = Store.get(f, o);
            return v != null && fold((String) v, casing).contains(wanted);
        });
        return this;
    }

    public RealmQuery<E> isNull(String fieldName) {
        Field f = nullable(fieldName);
        conditions.add(o -> Store.get(f, o) == null);
        return this;
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        Field f = nullable(fieldName);
        conditions.add(o -> Store.get(f, o) != null);
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        order = RealmResults.order(meta, fieldName, sortOrder);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, realm.store, type, new ArrayList<>(conditions), null, order);
    }

    /** The first match (in sort order if sorted), or null when nothing matches. */
    public E findFirst() {
        List<E> found = findAll().rows();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> equal(String fieldName, Object value, Class<?> valueType) {
        Field f = field(fieldName, valueType);
        Object wanted = Store.key(value);
        conditions.add(o -> {
            Object v = Store.get(f, o);
            return v == null ? wanted == null : Store.key(v).equals(wanted);
        });
        return this;
    }

    /** The field, checked to hold values of the given kind (Long stands for any integer). */
    private Field field(String fieldName, Class<?> valueType) {
        Field f = meta.field(fieldName);
        Class<?> t = f.getType();
        Class<?> kind = t == int.class || t == long.class || t == short.class || t == byte.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class ? Long.class
                : t == boolean.class ? Boolean.class : t;
        if (kind != valueType) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + valueType.getSimpleName() + ", expected " + t.getSimpleName() + ".");
        }
        return f;
    }

    private Field nullable(String fieldName) {
        Field f = meta.field(fieldName);
        if (f.getType().isPrimitive() || Store.isList(f)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable.");
        }
        return f;
    }

    private static String fold(String s, Case casing) {
        if (casing != Case.INSENSITIVE) {
            return s;
        }
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            b.append(c < 592 ? Character.toLowerCase(c) : c);
        }
        return b.toString();
    }
}
