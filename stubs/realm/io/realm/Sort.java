// Part of an in-memory stand-in for Realm (io.realm), for running the app on a JVM.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
