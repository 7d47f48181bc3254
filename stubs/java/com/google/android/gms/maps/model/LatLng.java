/*
 * Stand-in for Google Maps' LatLng: Google Maps needs the device's Play services and Google's map
 * servers. A point in degrees.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
