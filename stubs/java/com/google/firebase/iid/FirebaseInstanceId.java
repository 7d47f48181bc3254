/*
 * Stand-in for Firebase Instance ID, whose tokens come from Google's servers: the token for this
 * device is made once per process and kept. Tests may set it (setToken).
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    /**
     * Stand-in only, for tests: the token getToken hands out from now on.
     */
    public synchronized void setToken(String token) {
        this.token = token;
    }
}
