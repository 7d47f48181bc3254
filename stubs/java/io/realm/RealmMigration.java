/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): the upgrade run when a
 * store kept at an older schema version is opened.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
