/*
 * Stand-in for Google Play services' OnSuccessListener, which comes with Play services.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
