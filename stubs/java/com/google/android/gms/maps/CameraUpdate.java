/*
 * Stand-in for Google Maps' CameraUpdate: Google Maps needs the device's Play services and
 * Google's map servers. A camera move to a target at a zoom level.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
