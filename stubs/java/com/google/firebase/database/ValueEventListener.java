/*
 * Stand-in for Firebase Realtime Database's ValueEventListener: the real database needs Google's
 * servers (see FirebaseDatabase).
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
