/*
 * Stand-in for Google Play services' OnFailureListener, which comes with Play services.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
