// Part of an in-memory stand-in for Realm (io.realm), for running the app on a JVM.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list field of a model. A new RealmList is unmanaged, a plain list (Gson can fill one). Each
 * stored object owns its own RealmLists; the store fills them with copies of what the app
 * passes, so two rows never share one list object.
 */
public class RealmList<E> extends ArrayList<E> {
    /** Set on lists owned by a stored row; null for unmanaged lists. */
    transient Store store;
    transient Class<?> elementType;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    /** @throws IndexOutOfBoundsException when the list is empty, as in Realm */
    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    /**
     * Results over this stored list's elements, ordered by a field; they follow later changes of
     * the list. Unmanaged lists refuse, as in Realm.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        if (!RealmModel.class.isAssignableFrom(elementType)) {
            throw new IllegalArgumentException("Only lists of model objects can be sorted by a field.");
        }
        return new RealmResults<>(null, store, elementType, null, this,
                RealmResults.order(Store.meta(elementType), fieldName, sortOrder));
    }
}
