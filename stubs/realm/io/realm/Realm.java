// Part of an in-memory stand-in for Realm (io.realm), for running the app on a JVM.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point to an in-memory object store that replaces Realm's native database. Realm.init
 * starts a fresh, empty store (one per app process); getDefaultInstance returns one Realm per
 * thread over it, counted: close ends one getDefaultInstance, and the thread's last close closes
 * the Realm, after which it and its query results refuse use, and the next getDefaultInstance
 * opens a new one. Stored objects are plain model instances handed out as they are, so changes
 * made to them inside a transaction are changes to the stored data.
 */
public class Realm implements Closeable {
    private static volatile Store current;
    private static volatile RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Realm> instances = new ThreadLocal<>();

    final Store store;
    private final Thread thread = Thread.currentThread();
    private int references;
    boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(Store store) {
        this.store = store;
    }

    /** Starts a new, empty store; Realm instances from before keep the old one. */
    public static synchronized void init(Context context) {
        current = new Store();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** The calling thread's Realm (the same object on every call from one thread). */
    public static Realm getDefaultInstance() {
        Store store = current;
        if (store == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = instances.get();
        if (realm == null || realm.store != store) {
            realm = new Realm(store);
            instances.set(realm);
        }
        realm.references++;
        return realm;
    }

    @Override
    public void close() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (references > 0 && --references == 0) {
            closed = true;
            instances.remove();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Copies an unmanaged object's values into the stored row with its primary key (made when
     * missing), storing linked and listed objects the same way (ones without a key as new rows),
     * and returns the stored object. A stored object comes back as it is, with any unmanaged
     * objects or foreign lists set on it by the app stored and copied in.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        store.checkInTransaction();
        checkHasPrimaryKey(object);
        return (E) store.upsert(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        store.checkInTransaction();
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkHasPrimaryKey(object);
            stored.add((E) store.upsert(object, done));
        }
        return stored;
    }

    /** A deep unmanaged copy of a stored object; IllegalArgumentException for unmanaged ones. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return (E) store.detach(realmObject, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            copies.add((E) store.detach(object, done));
        }
        return copies;
    }

    /**
     * Runs the body in a write transaction and commits it. If the body throws, every write made
     * since the transaction began is undone and the exception is rethrown as it is.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                store.cancel();
            }
            throw e;
        }
    }

    /**
     * Opens a write transaction, waiting while another thread holds one. A second call on the
     * same thread throws IllegalStateException, as nested transactions are not allowed.
     */
    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public boolean isInTransaction() {
        return store.inTransaction();
    }

    private static void checkHasPrimaryKey(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (Store.meta(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
    }
}
