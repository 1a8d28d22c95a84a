// Part of an in-memory stand-in for Realm (io.realm), for running the app on a JVM.
package io.realm.exceptions;

/**
 * Thrown when the store cannot create or fill a model object.
 */
public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
