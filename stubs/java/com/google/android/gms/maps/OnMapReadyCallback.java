/*
 * Stand-in for Google Maps' OnMapReadyCallback: Google Maps needs the device's Play services and
 * Google's map servers.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
