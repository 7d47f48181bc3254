/*
 * Part of the stand-in for Realm (no served Realm runs on a desktop JVM): the unchecked exception
 * Realm throws for a refused operation.
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
