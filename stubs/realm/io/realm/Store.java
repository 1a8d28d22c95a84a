// Part of an in-memory stand-in for Realm (io.realm), for running the app on a JVM.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

/**
 * The process-wide data behind every Realm instance. Each stored row is one plain instance of its
 * model class, handed out as is, so code that changes it changes the row. Tables are keyed by
 * the @PrimaryKey value (integer keys compare as longs); a class without one is keyed by row.
 * Every method runs under the store's monitor; the write transaction belongs to one thread.
 */
final class Store {

    /** The stored fields of one model class, read by reflection over its class hierarchy. */
    static final class Meta {
        final Class<?> type;
        final Constructor<?> constructor;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;

        Meta(Class<?> type) {
            this.type = type;
            try {
                constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new RealmException(type.getName() + " needs a constructor without arguments", e);
            }
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class) || byName.containsKey(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    byName.put(f.getName(), f);
                    fields.add(f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = f;
                    }
                }
            }
        }

        /** The field with this name; IllegalArgumentException when the class has none. */
        Field field(String name) {
            Field f = byName.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + type.getSimpleName() + "'.");
            }
            return f;
        }
    }

    /** One stored object and the lists it owns (null at fields that are not lists). */
    static final class Row {
        final Object object;
        final Meta meta;
        final RealmList<Object>[] lists;

        @SuppressWarnings({"unchecked", "rawtypes"})
        Row(Object object, Meta meta, Store store) {
            this.object = object;
            this.meta = meta;
            lists = new RealmList[meta.fields.size()];
            for (int i = 0; i < lists.length; i++) {
                if (isList(meta.fields.get(i))) {
                    lists[i] = new RealmList<>();
                    lists[i].store = store;
                    lists[i].elementType = elementType(meta.fields.get(i));
                }
            }
        }
    }

    private static final Map<Class<?>, Meta> metas = new HashMap<>();

    private Map<Class<?>, LinkedHashMap<Object, Row>> tables = new HashMap<>();
    private IdentityHashMap<Object, Row> rows = new IdentityHashMap<>();
    /** Rows and field values at the start of the open transaction, restored by cancel. */
    private Map<Class<?>, LinkedHashMap<Object, Row>> savedTables;
    private Map<Row, Object[]> savedValues;
    /** The thread holding the write transaction, or null. */
    Thread writer;
    /** Raised at every commit and cancel, so results know when to run their query again. */
    int version;

    static Meta meta(Class<?> type) {
        synchronized (metas) {
            Meta meta = metas.get(type);
            if (meta == null) {
                meta = new Meta(type);
                metas.put(type, meta);
            }
            return meta;
        }
    }

    boolean inTransaction() {
        return writer == Thread.currentThread();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Waits while another thread writes, as Realm does, then snapshots every row. */
    synchronized void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction. Nested transactions are not allowed.");
        }
        while (writer != null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for a write transaction", e);
            }
        }
        writer = Thread.currentThread();
        savedTables = new HashMap<>();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, Row>> e : tables.entrySet()) {
            savedTables.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
        }
        savedValues = new IdentityHashMap<>();
        for (Row row : rows.values()) {
            Object[] values = new Object[row.lists.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = row.lists[i] != null ? new ArrayList<>(row.lists[i]) : get(row.meta.fields.get(i), row.object);
            }
            savedValues.put(row, values);
        }
    }

    /**
     * Also brings rows that app code changed by setters in line with Realm: unmanaged objects
     * set on links or in lists are stored, and a list set from elsewhere is copied into the
     * row's own list.
     */
    synchronized void commit() {
        if (!inTransaction()) {
            throw new IllegalStateException("Can't commit a non-existing write transaction.");
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        for (Row row : new ArrayList<>(rows.values())) {
            normalise(row, done);
        }
        end();
    }

    synchronized void cancel() {
        tables = savedTables;
        rows = new IdentityHashMap<>();
        for (LinkedHashMap<Object, Row> table : tables.values()) {
            for (Row row : table.values()) {
                rows.put(row.object, row);
                Object[] values = savedValues.get(row);
                for (int i = 0; i < values.length; i++) {
                    if (row.lists[i] != null) {
                        row.lists[i].clear();
                        row.lists[i].addAll((Collection<?>) values[i]);
                        set(row.meta.fields.get(i), row.object, row.lists[i]);
                    } else {
                        set(row.meta.fields.get(i), row.object, values[i]);
                    }
                }
            }
        }
        end();
    }

    private void end() {
        savedTables = null;
        savedValues = null;
        writer = null;
        version++;
        notifyAll();
    }

    /** Stores an unmanaged object (updating the row with its key) or brings a stored one in line. */
    synchronized Object upsert(Object object, Map<Object, Object> done) {
        Row stored = rows.get(object);
        if (stored != null) {
            normalise(stored, done);
            return object;
        }
        Object copy = done.get(object);
        if (copy != null) {
            return copy;
        }
        Meta meta = meta(object.getClass());
        LinkedHashMap<Object, Row> table = table(meta.type);
        Row row = meta.primaryKey == null ? null : table.get(key(get(meta.primaryKey, object)));
        if (row == null) {
            row = new Row(newInstance(meta), meta, this);
            table.put(meta.primaryKey == null ? row : key(get(meta.primaryKey, object)), row);
            rows.put(row.object, row);
        }
        done.put(object, row.object);
        for (int i = 0; i < row.lists.length; i++) {
            Field f = meta.fields.get(i);
            Object value = get(f, object);
            if (row.lists[i] != null) {
                fillList(row, i, (Collection<?>) value, done);
            } else if (isLink(f) && value != null) {
                set(f, row.object, resolve(value, done));
            } else {
                set(f, row.object, value);
            }
        }
        return row.object;
    }

    /** A stored object stays as it is; an unmanaged model object is stored; other values pass. */
    private Object resolve(Object value, Map<Object, Object> done) {
        if (!(value instanceof RealmModel) || rows.containsKey(value)) {
            return value;
        }
        return upsert(value, done);
    }

    /** Puts copies of the given elements into the row's own list, which the field then holds. */
    private void fillList(Row row, int i, Collection<?> source, Map<Object, Object> done) {
        List<Object> elements = new ArrayList<>();
        if (source != null) {
            for (Object e : source) {
                elements.add(resolve(e, done));
            }
        }
        row.lists[i].clear();
        row.lists[i].addAll(elements);
        set(row.meta.fields.get(i), row.object, row.lists[i]);
    }

    private void normalise(Row row, Map<Object, Object> done) {
        if (done.put(row.object, row.object) != null) {
            return;
        }
        for (int i = 0; i < row.lists.length; i++) {
            Field f = row.meta.fields.get(i);
            Object value = get(f, row.object);
            if (row.lists[i] != null) {
                if (value != row.lists[i]) {
                    fillList(row, i, (Collection<?>) value, done);
                } else {
                    for (int j = 0; j < row.lists[i].size(); j++) {
                        row.lists[i].set(j, resolve(row.lists[i].get(j), done));
                    }
                }
            } else if (isLink(f) && value != null) {
                set(f, row.object, resolve(value, done));
            }
        }
    }

    /** Removes the rows and unlinks them from every stored link and list. */
    synchronized void delete(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        Set<Class<?>> types = new HashSet<>();
        for (Object object : objects) {
            Row row = rows.remove(object);
            if (row != null) {
                gone.add(object);
                types.add(row.meta.type);
            }
        }
        for (Class<?> type : types) {
            table(type).values().removeIf(row -> gone.contains(row.object));
        }
        for (Row row : rows.values()) {
            for (int i = 0; i < row.lists.length; i++) {
                Field f = row.meta.fields.get(i);
                Object value = get(f, row.object);
                if (row.lists[i] != null) {
                    row.lists[i].removeIf(gone::contains);
                    if (value instanceof Collection && value != row.lists[i]) {
                        ((Collection<?>) value).removeIf(gone::contains);
                    }
                } else if (value != null && gone.contains(value)) {
                    set(f, row.object, null);
                }
            }
        }
    }

    /** The rows of a class in insertion order. */
    synchronized List<Object> all(Class<?> type) {
        List<Object> list = new ArrayList<>();
        for (Row row : table(type).values()) {
            list.add(row.object);
        }
        return list;
    }

    /** A deep unmanaged copy; objects met twice map to one copy. */
    synchronized Object detach(Object object, Map<Object, Object> done) {
        Row row = rows.get(object);
        if (row == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        Object copy = done.get(object);
        if (copy != null) {
            return copy;
        }
        copy = newInstance(row.meta);
        done.put(object, copy);
        for (int i = 0; i < row.lists.length; i++) {
            Field f = row.meta.fields.get(i);
            Object value = get(f, object);
            if (value instanceof Collection && row.lists[i] != null) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (Collection<?>) value) {
                    list.add(rows.containsKey(e) ? detach(e, done) : e);
                }
                value = list;
            } else if (rows.containsKey(value)) {
                value = detach(value, done);
            }
            set(f, copy, value);
        }
        return copy;
    }

    private LinkedHashMap<Object, Row> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new LinkedHashMap<>());
    }

    static boolean isList(Field f) {
        return RealmList.class.isAssignableFrom(f.getType());
    }

    static boolean isLink(Field f) {
        return RealmModel.class.isAssignableFrom(f.getType());
    }

    /** Integer keys of any width compare equal, as one Realm integer column would. */
    static Object key(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    private static Object newInstance(Meta meta) {
        try {
            return meta.constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + meta.type.getName(), e);
        }
    }

    static Object get(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read " + f, e);
        }
    }

    private static void set(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not write " + f, e);
        }
    }

    private static Class<?> elementType(Field f) {
        Type t = f.getGenericType();
        if (t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return Object.class;
    }
}
