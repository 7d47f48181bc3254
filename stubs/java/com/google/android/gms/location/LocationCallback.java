/*
 * Stand-in for Google Play services' LocationCallback, part of the fused location provider that
 * needs the device's Play services. The parameter carries no non-null annotation, so Kotlin may
 * override it with LocationResult?.
 */
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
