/*
 * Stand-in for Google Play services' GooglePlayServicesUtil, which asks the device's Play services
 * app. The Play services the app uses (location, maps, Firebase) are all stand-ins on the class
 * path here, so the device counts as one that has them.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
