/*
 * Stand-in for Google Maps' GoogleMap: Google Maps needs the device's Play services and Google's
 * map servers. Nothing is drawn; the map records its settings, camera and polygons, which tests
 * read through the real getters and the stand-in-only getPolygons(). With the my-location layer on,
 * the fixes of android.location.LocationManager's GPS provider go to the OnMyLocationChangeListener
 * on the main looper (the caller must hold the fine location permission, as with the real one).
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    /**
     * How often, in milliseconds, the my-location layer asks for a fix.
     */
    private static final long MY_LOCATION_INTERVAL = 1000;

    private final LocationManager locationManager;
    private final UiSettings uiSettings = new UiSettings();
    private final List<PolygonOptions> polygons = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private boolean myLocationEnabled;
    private OnMyLocationChangeListener onMyLocationChangeListener;

    private final LocationListener myLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (onMyLocationChangeListener != null) {
                onMyLocationChangeListener.onMyLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public interface OnMyLocationChangeListener {

        void onMyLocationChange(Location location);
    }

    GoogleMap(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MY_LOCATION_INTERVAL, 0,
                    myLocationListener, Looper.getMainLooper());
        } else {
            locationManager.removeUpdates(myLocationListener);
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target, update.zoom);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void clear() {
        polygons.clear();
    }

    public void addPolygon(PolygonOptions options) {
        polygons.add(options);
    }

    /**
     * Stand-in only, for tests: the polygons drawn since the last clear(), in drawing order.
     */
    public List<PolygonOptions> getPolygons() {
        return new ArrayList<>(polygons);
    }
}
