// Part of an in-memory stand-in for Realm (io.realm), for running the app on a JVM.
package io.realm;

/**
 * Kept only so the app can build and set its configuration: the in-memory store has no file, so
 * neither the name nor the migration setting changes anything.
 */
public class RealmConfiguration {
    private RealmConfiguration() {
    }

    public static class Builder {
        public Builder name(String filename) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
