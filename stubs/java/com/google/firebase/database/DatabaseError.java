/*
 * Stand-in for Firebase Realtime Database's DatabaseError: the real database needs Google's
 * servers (see FirebaseDatabase). The in-memory tree has no rules or network to refuse a read, so
 * it never cancels a listener and no error is ever made; the type is here for the listeners'
 * onCancelled.
 */
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
