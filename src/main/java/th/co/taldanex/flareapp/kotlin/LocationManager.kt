/*
 * Asks an activity's user for fine and, from Android 10, background location permission, and
 * starts or stops LocationService through the application context. When fine location is missing,
 * showLocationPermissionDialog requests it, together with background access on Android 10 and
 * later. When only background access is missing, it either asks again or opens the app's system
 * settings page. The replies arrive in the activity's permission result callback under
 * REQUEST_CODE_PERMISSION_LOCATION. startGetLocation hands the campaign id to the service, and
 * stopLocation stops it.
 */
package th.co.taldanex.flareapp.kotlin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import th.co.taldanex.flareapp.MyApplication

object LocationManager {

    /**
     * Every permission request made here carries this code, so the activity can tell these replies
     * apart in its permission result callback.
     */
    val REQUEST_CODE_PERMISSION_LOCATION = 10001;

    fun showLocationPermissionDialog(activity: Activity) {
        // True when fine location is not yet granted; that case requests permissions, while the
        // other case only checks background access.
        val needPermission = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED

        if (!needPermission) {
            // check has background location permission
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // True when the user denied this permission earlier but can still be asked; when
                // false, the code sends the user to the settings page instead of requesting.
                val isAlreadyDenied = ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)

                if (isAlreadyDenied) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION), REQUEST_CODE_PERMISSION_LOCATION)
                    }
                } else {

                    val isAllowedPermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    // The SDK is at least Q in this branch, so the helper returns a value; the
                    // elvis only covers the null it gives on older versions.
                    val isAllowedBgPermission = isBackgroundLocationPermission(MyApplication.getInstance()) ?: true

                    // Reached with fine granted and background denied by the checks above, so the
                    // settings page opens in this branch.
                    if (!isAllowedPermission || !isAllowedBgPermission) {
                        // The package URI opens this app's details page, where the user can grant
                        // background location by hand.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + MyApplication.getInstance().packageName))
                        activity.startActivity(intent)
                    }


                }
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // Background and fine location are asked for in one request.
                ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_PERMISSION_LOCATION)
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_PERMISSION_LOCATION)
            }
        }
    }


    /**
     * LocationService ignores a start whose intent lacks this extra. On Android 8+ it must be
     * started as a foreground service, and it calls startForeground in onCreate.
     */
    fun startGetLocation(campaignId: Int) {
        val service = Intent(MyApplication.getInstance(), LocationService::class.java)
        service.putExtra(LocationService.CAMPAIGN_ID, campaignId)
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MyApplication.getInstance().startForegroundService(service)
        } else {
            MyApplication.getInstance().startService(service)
        }
    }

    /**
     * Stopping runs the service's onDestroy, which removes updates and clears isRunning.
     */
    fun stopLocation() {
        val service = Intent(MyApplication.getInstance(), LocationService::class.java)
        MyApplication.getInstance().stopService(service)
    }

    /**
     * Gives null below Android 10, where background location is not a separate permission;
     * otherwise true or false from the runtime check.
     */
    private fun isBackgroundLocationPermission(context: Context): Boolean? {
        return if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        else null
    }

}
