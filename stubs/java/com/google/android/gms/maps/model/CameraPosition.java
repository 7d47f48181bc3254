/*
 * Stand-in for Google Maps' CameraPosition: Google Maps needs the device's Play services and
 * Google's map servers. Where the stand-in GoogleMap's camera points, for tests.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
