/*
 * Keeps one shared helper, bound to an activity or fragment, that animates a Google Map camera and
 * converts between Android Location and map LatLng values. The static newInstance methods hand
 * back the shared instance while the same host is passed and build a new one otherwise. Each
 * constructor sets up RxPermissions for the host activity with logging on. Both conversions return
 * null for null input.
 */
package th.co.taldanex.flareapp.utils;

import android.app.Activity;
import android.location.Location;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class MapUtils {

    /**
     * Only one host is tracked at a time; asking with a different host replaces it.
     */
    private static MapUtils mapUtils;

    private View view;
    private Fragment fragment;
    private Activity activity;
    private RxPermissions rxPermissions;
    private Subscription mSubscription;
    /**
     * As a PublishSubject it gives subscribers only values sent after they subscribe, and
     * asObservable hides onNext from callers.
     */
    private final PublishSubject<Boolean> onAllPermissionGranted = PublishSubject.create();

    public Observable<Boolean> onAllPermissionGranted() {
        return onAllPermissionGranted.asObservable();
    }

    public MapUtils(Activity activity) {
        this.activity = activity;
        rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(true);
    }

    public MapUtils(Fragment fragment) {
        this.fragment = fragment;
        // Activity and view are read once here and never refreshed; getView returns null if the
        // fragment has not created its view yet.
        this.activity = fragment.getActivity();
        this.view = fragment.getView();
        rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(true);
    }

    /**
     * A new instance replaces the shared one whenever the activity differs, so a caller never gets
     * one bound to another, possibly destroyed, activity.
     */
    public static MapUtils newInstance(Activity activity) {
        if(mapUtils == null || mapUtils.activity != activity) {
            mapUtils = new MapUtils(activity);
        }
        return mapUtils;
    }

    public static MapUtils newInstance(Fragment fragment) {
        // An instance built through the activity overload has a null fragment, so any fragment
        // call here builds a new one.
        if(mapUtils == null || mapUtils.fragment != fragment) {
            mapUtils = new MapUtils(fragment);
        }
        return mapUtils;
    }

    public void zoomToLocation(GoogleMap googleMap, LatLng latLng, float zoom) {
        // Any exception, including a null map, is only logged, so the caller gets no signal of
        // failure.
        try {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        } catch (Exception e) {
            Log.e("zoomToLocation", e.toString());
        }
    }

    public LatLng locationToLatLng(Location location) {
        if(location != null) {
            return new LatLng(location.getLatitude(), location.getLongitude());
        }
        return null;
    }

    public Location latlngToLocation(LatLng latLng) {
        if(latLng != null) {
            // Only latitude and longitude are copied; accuracy, time and altitude keep their
            // defaults.
            Location location = new Location("");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            return location;
        }
        return null;
    }

}
