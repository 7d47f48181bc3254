/*
 * Stand-in for Google Play services' Tasks, which comes with Play services: makes the finished
 * tasks that the other stand-ins hand back.
 */
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result);
    }
}
