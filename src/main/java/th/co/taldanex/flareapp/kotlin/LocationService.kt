/*
 * Runs as a foreground service that stores GPS fixes in Realm as LocationTracking rows ("blocks")
 * and uploads one block about once a minute. onStartCommand begins tracking once, guarded by the
 * static isRunning flag. startUpdateLocation creates the first block and registers a callback that
 * appends each fix to the row whose id is activeBlockId. When at least 60 seconds have passed
 * since previousTime and the network is connected, sendRecord uploads that block and newBlock
 * opens the next. A successful upload marks its block uploaded. onDestroy removes updates, cancels
 * uploads and closes Realm.
 */
package th.co.taldanex.flareapp.kotlin

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.gson.Gson

import io.realm.Realm

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.custom.RetryWhenReachable
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import th.co.taldanex.flareapp.MyApplication
import th.co.taldanex.flareapp.R
import th.co.taldanex.flareapp.consts.Consts
import th.co.taldanex.flareapp.data.DataManager
import th.co.taldanex.flareapp.data.RxBus
import th.co.taldanex.flareapp.data.event.TrackingLapSentEvent
import th.co.taldanex.flareapp.data.local.PreferenceHelper
import th.co.taldanex.flareapp.data.local.RealmHelper
import th.co.taldanex.flareapp.data.models.LocationTracking
import th.co.taldanex.flareapp.data.models.Report
import th.co.taldanex.flareapp.data.models.request.LocationTrackingRequest
import th.co.taldanex.flareapp.data.models.request.Trajectory
import th.co.taldanex.flareapp.data.remote.RetrofitService
import th.co.taldanex.flareapp.utils.AppUtils
import th.co.taldanex.flareapp.utils.DateUtils

class LocationService : Service() {

    /**
     * Id of the ongoing notification passed to startForeground.
     */
    private val NOTIFICATION_ID = 12332
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    private var dataManager: DataManager? = null
    private var compositeSubscription: CompositeSubscription? = null
    /**
     * Minimum gap in seconds between uploads, compared against previousTime in the location
     * callback.
     */
    internal val DELAY_TIME_SEND_REQUEST_SECOND = 60
    /**
     * Overwritten with seconds in onCreate, the unit the callback compares in.
     */
    internal var previousTime = System.currentTimeMillis()

    /**
     * Id of the row that receives new fixes; only newBlock sets it.
     */
    internal var activeBlockId: String? = null
    internal var realm: Realm? = null

    override fun onBind(intent: Intent): IBinder {
        TODO("Return the communication channel to the service.")
    }

    override fun onCreate() {
        super.onCreate()
        val retrofit = RetrofitService.Creator.newRetrofitInstance(MyApplication.getInstance(), NetworkUtils.isConnected())
        dataManager = DataManager(retrofit.create(RetrofitService::class.java), PreferenceHelper(), RealmHelper())
        // Opened on the main thread and used by the location and upload callbacks on that thread;
        // closed in onDestroy.
        realm = Realm.getDefaultInstance()
        compositeSubscription = CompositeSubscription()
        // The first upload can happen only 60 s after creation: created at 1000 s, a fix at 1059
        // gives diff 59 and no upload, a fix at 1060 uploads.
        previousTime = System.currentTimeMillis() / 1000

        // On Android 8+ the notification needs a channel; older versions ignore the empty id.
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel("location_service", "My Background Service")
            } else {
                // If earlier version channel ID is not used
                ""
            }

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.setSmallIcon(R.drawable.app_icon)
        notificationBuilder.setContentTitle("Flare Ad is running to get location data")
        notificationBuilder.setContentText("Flare Ad is acquired current location data for the ability to get the route and distance traveled")

        val notification = notificationBuilder.build()

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel("FlareAd", "FlareAd", NotificationManager.IMPORTANCE_DEFAULT)
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.createNotificationChannel(mChannel)
        }
        // Calling this in onCreate satisfies the startForegroundService requirement for every
        // start of this service.
        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * Builds a silent channel with IMPORTANCE_NONE and returns its id for the builder.
     */
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        val chan = NotificationChannel(channelId,
            channelName, NotificationManager.IMPORTANCE_NONE)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        service.createNotificationChannel(chan)
        return channelId
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // isRunning lives in the companion object, so repeated start commands do not register a
        // second set of updates.
        if (!isRunning) {
            // A sticky restart can deliver a null intent; that case and a missing extra both give
            // MIN_VALUE, and no tracking starts.
            val campaignId: Int = intent?.getIntExtra(CAMPAIGN_ID, Integer.MIN_VALUE) ?: Integer.MIN_VALUE

            if (campaignId != Integer.MIN_VALUE) {
                isRunning = true
                startUpdateLocation(campaignId)
            }
        }

        // The system recreates a killed service, but without a campaign id tracking stays off
        // until started again.
        return START_STICKY
    }

    companion object {
        /**
         * Cleared in onDestroy and whenever startUpdateLocation fails, so a later start can retry.
         */
        var isRunning = false
        val CAMPAIGN_ID = "CAMPAIGN_ID"
    }

    /**
     * Updates are removed before Realm closes, so no later fix writes to a closed instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        locationCallback = null
        // An upload still running is dropped; its block stays not uploaded and is sent again later.
        compositeSubscription?.unsubscribe()
        realm?.close()
    }

    private fun startUpdateLocation(campaignId: Int) {
        fusedLocationClient = FusedLocationProviderClient(MyApplication.getInstance())
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // Delivered on the looper passed to requestLocationUpdates, the thread that owns
                // realm.
                locationResult?.let { it ->
                    it.lastLocation?.let { lastLocation ->
                        // update DB
                        realm!!.executeTransaction { realm1 ->
                            val tracking = realm1.where(LocationTracking::class.java).equalTo("id", activeBlockId).findFirst()
                            // Only the row whose id equals activeBlockId gets the point.
                            tracking?.let {
                                val trajectory = Trajectory()
                                // Formatted with AppUtils.getDecimalFormat(9) and parsed back to a
                                // Double before storing.
                                trajectory.lat = AppUtils.getDecimalFormat(9).format(lastLocation.latitude).toDouble()
                                trajectory.lng = AppUtils.getDecimalFormat(9).format(lastLocation.longitude).toDouble()
                                trajectory.time = DateUtils.getCurrentTimeSeconds().toString()
                                it.trajectory.add(trajectory)
                            }
                        }

                        // wait after 1 min, send all data to server
                        val currentTime = System.currentTimeMillis() / 1000
                        // Example: previousTime 1000 and a fix at 1075 give diff 75, so an upload
                        // starts if connected.
                        val diff = currentTime - previousTime
                        if (diff >= DELAY_TIME_SEND_REQUEST_SECOND) {
                            if (NetworkUtils.isConnected()) {
                                // previousTime advances only when an upload starts; offline, the
                                // first connected fix after 60 s uploads everything gathered
                                // meanwhile.
                                previousTime = currentTime
                                // Must run before newBlock, because it finds the row by
                                // activeBlockId, which newBlock replaces.
                                sendRecord()
                                newBlock(campaignId)
                            }
                        }
                    }
                }
            }
        }

        try {
            // Without fine location, requestLocationUpdates cannot proceed; isRunning is reset so
            // a later start can try again.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                isRunning = false
                return
            }


            // Fixes at most once per second, only after moving at least 5 metres, with high
            // accuracy.
            val locationRequest = LocationRequest()
            locationRequest.interval = 1000
            locationRequest.fastestInterval = 1000
            locationRequest.smallestDisplacement = 5f
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

            // The first block, so the fixes before the first upload are stored too.
            newBlock(campaignId)
            // Looper.myLooper() is the looper of the calling thread, here the thread running
            // onStartCommand.
            fusedLocationClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
        } catch (ex: Exception) {
            isRunning = false
            ex.printStackTrace()
        }
    }

    internal fun newBlock( campaignId: Int) {
        // The id is epoch seconds; a second block in the same second gets the same id, and
        // copyToRealmOrUpdate replaces that row.
        val id = (System.currentTimeMillis() / 1000).toString()

        realm!!.executeTransaction { realm1 ->
            val tracking = LocationTracking()
            tracking.id = id
            tracking.sessionId = dataManager?.getSessionId(this.applicationContext)
            tracking.campaignId =  campaignId
            tracking.date = DateUtils.getCurrentDate()
            tracking.driverId = dataManager?.getDriverId(this.applicationContext)
            realm1.copyToRealmOrUpdate(tracking)
        }
        // Set only after the transaction commits, so fixes never target a row that does not exist
        // yet.
        activeBlockId = id
    }

    internal fun sendRecord() {
        realm?.let { realmDB ->
            val locationTracking = realmDB.where(LocationTracking::class.java).equalTo("id", activeBlockId).findFirst()
            locationTracking?.let {
                // A detached copy keeps the request's data readable after later transactions
                // change the stored row.
                val block = realmDB.copyFromRealm(it)

                val id = block.id
                val date = block.date
                val campaignId = block.campaignId
                val trajectory = block.trajectory
                // Fallback value kept when serialising or hashing throws.
                var hash = (System.currentTimeMillis() / 1000).toString()

                try {
                    val json = Gson().toJson(trajectory)
                    // MD5 of the salt plus the trimmed JSON of the same trajectory list that is
                    // sent below.
                    hash = EncryptUtils.encryptMD5ToString("${Consts.MD5_KEY}${json.trim { it <= ' ' }}")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } catch (ex: OutOfMemoryError) {
                    ex.printStackTrace()
                }


                val locationTrackingRequest = LocationTrackingRequest()
                locationTrackingRequest.id = id
                locationTrackingRequest.date = date
                locationTrackingRequest.trajectoryHash = hash
                locationTrackingRequest.campaignId = campaignId
                locationTrackingRequest.setTrajectory(trajectory)


                // Added to the composite so onDestroy can cancel it.
                compositeSubscription?.let { subscriptions ->
                    subscriptions.add(dataManager?.locationTracking(applicationContext, locationTrackingRequest)
                        ?.compose(RetryWhenReachable<Report>())?.subscribeOn(Schedulers.io())?.observeOn(
                            AndroidSchedulers.mainThread()
                        )?.subscribe(object : Subscriber<Report>() {
                            override fun onCompleted() {

                            }

                            // Errors are only logged; the block keeps isUploaded false.
                            override fun onError(e: Throwable) {
                                Log.d("error", e.toString())
                            }

                            // Runs on the main thread through observeOn, the thread that owns
                            // realm.
                            override fun onNext(report: Report?) {
                                // set upload = true
                                changeLocationTrackingDataUploadStatus(id)

                                // A block dated other than today, e.g. uploaded after midnight, is
                                // marked uploaded but raises no event.
                                if (date.toUpperCase() == DateUtils.getCurrentDate().toUpperCase()) {
                                    // send event tracking
                                    RxBus.send (TrackingLapSentEvent(report))
                                }
                            }

                        }))
                }
            }
        }
    }

    /**
     * Uses the id captured when the upload began, since activeBlockId has already moved to the
     * next block.
     */
    internal fun changeLocationTrackingDataUploadStatus(id: String) {
        realm?.executeTransaction { realm ->
            var locationTracking = realm.where(LocationTracking::class.java).equalTo("id", id).findFirst()
            locationTracking?.let {
                it.isUploaded = true
            }
        }
    }
}
