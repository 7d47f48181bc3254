/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): the sort order of a
 * query.
 */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
