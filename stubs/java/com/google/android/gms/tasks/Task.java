/*
 * Stand-in for Google Play services' Task, which comes with Play services: here every task is made
 * already finished with a result (see Tasks.forResult), because the stand-ins that hand out tasks
 * (Remote Config, Dynamic Links) answer on the spot. A finished task calls each listener at once.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult> {

    private final TResult result;

    Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        listener.onSuccess(result);
        return this;
    }

    /**
     * A task made by Tasks.forResult never fails, so the listener is never called.
     */
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return this;
    }
}
