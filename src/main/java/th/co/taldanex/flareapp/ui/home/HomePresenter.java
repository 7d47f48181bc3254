/*
 * Coordinates the home screen. It mirrors the signed-in driver's conversations and their messages
 * from Firebase Realtime Database into the injected Realm, reports the unread-conversation count,
 * loads campaigns and the driver's current campaign status, and uploads stored location-tracking
 * blocks. Server calls run on the io scheduler and deliver their results on the main thread. Apart
 * from the long-lived bus subscription, every Rx subscription started here is added to one
 * CompositeSubscription. The Realm, the bus subscription and the Firebase listeners are shared
 * state that detachView tears down together, which is why most Realm writes first check that the
 * Realm is still open. getMyCampaign, getCampaigns and getCampaignsFromServer call
 * checkViewAttached, so attachView must run before them.
 */
package th.co.taldanex.flareapp.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.custom.RetryWhenReachable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.RxBus;
import th.co.taldanex.flareapp.data.event.LastBlockEvent;
import th.co.taldanex.flareapp.data.event.TrackingLapSentEvent;
import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.data.models.Conversation;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.LocationTracking;
import th.co.taldanex.flareapp.data.models.Message;
import th.co.taldanex.flareapp.data.models.Report;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.data.models.request.Campaigns;
import th.co.taldanex.flareapp.data.models.request.DeviceResponse;
import th.co.taldanex.flareapp.data.models.request.LocationTrackingRequest;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.DateUtils;

public class HomePresenter extends BasePresenter<HomeMvpView> {

    /**
     * Child keys under the root reference; the constructor resolves them once into
     * conversationReference and messageReference.
     */
    private static final String MESSAGE_CHILD = "messages";
    private static final String CONVERSATION_CHILD = "conversations";
    private final DataManager dataManager;
    private final Realm realm;
    private DatabaseReference conversationReference, messageReference;
    private final Retrofit retrofit;
    private CompositeSubscription compositeSubscription;
    private Activity activity;
    private Subscription busSubscription;
    /**
     * Size of each conversation's message window: a message query keeps only the last 20 matches
     * in its ordering, and a message pushed out of that window fires onChildRemoved even though it
     * still exists.
     */
    private int limitToLast = 20;

    /**
     * Holds one listener for each conversation registered by getMessages, so that detachView can
     * remove each of them from messageReference.
     */
    private final ArrayList<ChildEventListener> messagesEventListeners = new ArrayList<>();
    /**
     * Set by getConversation and null until then, which is why detachView checks it before
     * removing it.
     */
    private ChildEventListener conversationsEventListener;
    private final static String USER_ID_KEY = "userId";
    private final static String CONVERSATION_NAME_KEY = "conversationName";

    @Inject
    HomePresenter(DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm, CompositeSubscription compositeSubscription, DatabaseReference firebaseRootReference) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.compositeSubscription = compositeSubscription;
        this.activity = activity;
        this.realm = realm;
        this.conversationReference = firebaseRootReference.child(CONVERSATION_CHILD);
        this.messageReference = firebaseRootReference.child(MESSAGE_CHILD);
    }

    @Override
    public void attachView(HomeMvpView mvpView) {
        super.attachView(mvpView);
        // Drops any subscription left from an earlier attach, so a reattached view does not
        // receive each bus event twice.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        busSubscription = RxBus.toObservable()
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object event) {
                        // Only LastBlockEvent is handled. The record with the event's id is read
                        // from Realm and, if found, sent as an unmanaged copy made by
                        // copyFromRealm.
                        if (event instanceof LastBlockEvent) {
                            LocationTracking locationTrackingDataTemp = realm.where(LocationTracking.class).equalTo("id", ((LastBlockEvent) event).getId()).findFirst();
                            if (locationTrackingDataTemp != null) {
                                sendRecord(realm.copyFromRealm(locationTrackingDataTemp));
                            }
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        // The Realm is closed first. Realm writes elsewhere in this class check isClosed, so late
        // callbacks and delayed uploads skip their work once this has run. The field is final, so
        // the presenter never reopens it.
        if (realm != null) {
            realm.close();
        }
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        // Removing the Firebase listeners stops further conversation and message callbacks for
        // this presenter.
        if (conversationsEventListener != null) {
            conversationReference.removeEventListener(conversationsEventListener);
        }
        for (ChildEventListener messagesEventListener : messagesEventListeners) {
            messageReference.removeEventListener(messagesEventListener);
        }


        super.detachView();
    }

    /**
     * Account info is cleared whether the server call succeeds or fails, so the device is logged
     * out locally either way. The view gets false on error and the server's isSuccess flag
     * otherwise.
     */
    public void logout(Context context) {
        compositeSubscription.add(dataManager.logout(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppUtils.ApiError>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dataManager.clearAccountInfor(context);
                        getMvpView().logoutSuccess(false);
                    }

                    @Override
                    public void onNext(AppUtils.ApiError apiError) {
                        if (getMvpView() == null) {
                            return;
                        }
                        dataManager.clearAccountInfor(context);
                        getMvpView().logoutSuccess(apiError.getIsSuccess());
                    }
                }));
    }


    /**
     * Registers the current Firebase instance token with the server. When no token exists yet
     * (null or empty) nothing is sent, and the response is not used.
     */
    public void getDeviceToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        if (!StringUtils.isEmpty(token)) {
            compositeSubscription.add(dataManager.registerDeviceToken(activity, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DeviceResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(DeviceResponse deviceResponse) {

                        }
                    }));
        }
    }

    /**
     * Shows the cached unread count first, then listens for conversations whose userId equals this
     * driver's id. Each newly added conversation is saved to Realm and gets its own message
     * listener through getMessages. A changed one is only saved again, and a removed one is
     * deleted from Realm by its key.
     */
    public void getConversation() {
        getConversationUnReadFromRealm();
        conversationsEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                if (snapshot.getValue() != null) {
                    Conversation conversation = snapshot.getValue(Conversation.class);
                    // The id comes from the snapshot key, so it is set before saving and before
                    // getMessages uses it.
                    conversation.setId(snapshot.getKey());
                    saveConversationToRealm(conversation);
                    getMessages(conversation.getId());
                }
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                if (snapshot.getValue() != null) {
                    Conversation conversation = snapshot.getValue(Conversation.class);
                    conversation.setId(snapshot.getKey());
                    saveConversationToRealm(conversation);
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    dataManager.deleteConversationFromRealm(realm, snapshot.getKey());
                }
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        // getDriverId returns an Integer. If it is null, intValue throws and the catch leaves no
        // listener registered, although conversationsEventListener stays set.
        try {
            conversationReference.orderByChild(USER_ID_KEY).equalTo(dataManager.getDriverId(activity.getApplicationContext()).intValue()).addChildEventListener(conversationsEventListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void saveConversationToRealm(Conversation conversation) {
        // Skips the write once detachView has closed the Realm, since Firebase callbacks can still
        // arrive after that.
        if (realm != null && !realm.isClosed()) {
            dataManager.copyToRealmOrUpdate(realm, conversation);
        }
    }

    /**
     * Runs on the caller's thread because no scheduler is applied. The badge shows the size of the
     * emitted list, so an empty list shows 0.
     */
    public void getConversationUnReadFromRealm() {
        if (realm == null) {
            return;
        }
        compositeSubscription.add(dataManager.getConversationUnReadFromRealm(activity.getApplicationContext(), realm).subscribe(new Subscriber<ArrayList<Conversation>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().showProgressDialog(false);
            }

            @Override
            public void onNext(ArrayList<Conversation> conversations) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().updateUnReadMessageBadger(conversations.size());

            }
        }));
    }

    private void getMessages(final String conversationId) {
        // Each message is stored under its snapshot key, with conversationName set to this
        // conversation's id and an online flag taken from connectivity at the moment the callback
        // runs.
        ChildEventListener messagesEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                // Every callback, including cancellation, hides the progress dialog, so the first
                // message or error ends the loading state.
                if (getMvpView() != null)
                    getMvpView().showProgressDialog(false);
                if (snapshot.getValue() != null) {
                    Message message = snapshot.getValue(Message.class);
                    message.setId(snapshot.getKey());
                    message.setConversationName(conversationId);
                    message.setOnline(NetworkUtils.isConnected());
                    saveMessageToRealm(message);
                }
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                if (getMvpView() != null)
                    getMvpView().showProgressDialog(false);
                if (snapshot.getValue() != null) {
                    Message message = snapshot.getValue(Message.class);
                    message.setId(snapshot.getKey());
                    message.setConversationName(conversationId);
                    message.setOnline(NetworkUtils.isConnected());
                    saveMessageToRealm(message);
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
                if (getMvpView() != null)
                    getMvpView().showProgressDialog(false);
                // A message that only left the limitToLast window still exists remotely and is kept.
                if (snapshot.getValue() != null) {
                    // Reads the message's own path rather than the windowed query. A null value
                    // there means the message was really deleted, and only then is its Realm copy
                    // removed.
                    messageReference.child(snapshot.getKey()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot removed) {
                            if (removed.getValue() == null && realm != null && !realm.isClosed()) {
                                dataManager.deleteMessageFromRealm(realm, removed.getKey());
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (getMvpView() != null)
                    getMvpView().showProgressDialog(false);
            }
        };

        // Matches messages whose conversationName equals the id, capped by limitToLast. The
        // listener is recorded so detachView can remove it.
        messageReference.orderByChild(CONVERSATION_NAME_KEY).equalTo(conversationId).limitToLast(limitToLast).addChildEventListener(messagesEventListener);
        messagesEventListeners.add(messagesEventListener);
    }

    private void saveMessageToRealm(Message message) {
        if (realm != null && !realm.isClosed()) {
            dataManager.copyToRealmOrUpdate(realm, message);
        }
    }


    /**
     * Maps the server status, compared case-insensitively, to a yes or no for the view. Finished
     * stops location tracking and reports false, canceled or rejected report false, and any other
     * status reports true. Example: status "FINISHED" calls stopLocationTracking and then
     * onCheckedMyCampaign(false). On error the view is told false only when willPopupWhenError is
     * true.
     */
    public void getMyCampaign(final Boolean willPopupWhenError) {
        checkViewAttached();
        compositeSubscription.add(dataManager.getMyCampaign(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CampaignResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (willPopupWhenError) {
                            getMvpView().onCheckedMyCampaign(false);
                        }
                    }

                    @Override
                    public void onNext(CampaignResponse campaignResponse) {
                        if (getMvpView() == null) {
                            return;
                        }
                        if (campaignResponse.getStatus().equalsIgnoreCase(Consts.CampaignStatus.FINISHED.getCampaignStatus())) {
                            getMvpView().stopLocationTracking();
                        }

                        if (campaignResponse.getStatus().equalsIgnoreCase(Consts.CampaignStatus.CANCELED.getCampaignStatus())
                                || campaignResponse.getStatus().equalsIgnoreCase(Consts.CampaignStatus.REJECTED.getCampaignStatus())
                                || campaignResponse.getStatus().equalsIgnoreCase(Consts.CampaignStatus.FINISHED.getCampaignStatus())) {
                            getMvpView().onCheckedMyCampaign(false);
                        } else {
                            getMvpView().onCheckedMyCampaign(true);
                        }
                    }
                }));
    }


    /**
     * Reads the driver profile from Realm and passes it to getCampaignsFromServer. take(1) limits
     * this to a single server fetch even if the Realm stream emits again. A read error is turned
     * into a message through AppUtils.getError and shown in an alert.
     */
    public void getCampaigns() {
        checkViewAttached();
        compositeSubscription.add(dataManager.getProfileFromRealm(activity.getApplicationContext() ,realm)
                .take(1)
                .subscribe(new Subscriber<Driver>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AppUtils.ApiError apiError = AppUtils.getError(activity, e, retrofit);
                        String msg = apiError.getDetail();
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().showAlertDialog(msg);
                    }

                    @Override
                    public void onNext(Driver driver) {
                        getCampaignsFromServer(driver);
                    }
                }));
    }


    /**
     * Requests campaigns for the driver's city, sending the city id as a string. Each response
     * replaces all stored Campaigns. onCompleted hands the view the first item whose earningType
     * is "lot-rate", or null when no such item was found or no response arrived.
     */
    private void getCampaignsFromServer(Driver driver) {
        checkViewAttached();
        compositeSubscription.add(dataManager.getCampaigns(activity, String.valueOf(driver.getArea().getCity().getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Campaigns>() {
                    // Carries a value from onNext to onCompleted. It is a managed object from the
                    // presenter's Realm, so it stays readable only while that Realm is open.
                    public Campaign popupCampaign;

                    @Override
                    public void onCompleted() {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().onCompletedGetCampaigns(popupCampaign);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AppUtils.ApiError apiError = AppUtils.getError(activity, e, retrofit);
                        String msg = apiError.getDetail();
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().showAlertDialog(msg);
                    }

                    @Override
                    public void onNext(Campaigns campaigns) {
                        if (realm != null && !realm.isClosed()) {
                            Log.d("debuglog",campaigns.toString());
                            // Tags the response with the current driver id before it is stored.
                            campaigns.setDriverId(dataManager.getDriverId(activity.getApplicationContext()));
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Clearing first means findFirst below reads the Campaigns
                                    // record just stored, not an older one.
                                    realm.where(Campaigns.class).findAll().deleteAllFromRealm();
                                }
                            });

                            dataManager.copyToRealmOrUpdate(realm, campaigns);

                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    Campaigns storedCampaigns = realm.where(Campaigns.class).findFirst();
                                    // Searches only the stored record's items, and only the first
                                    // match is kept.
                                    Campaign campaign = storedCampaigns.getItems().where().equalTo("earningType", "lot-rate").findFirst();
                                    if (campaign != null) {
                                        popupCampaign = campaign;
                                    }
                                }
                            });

                        }

                    }
                }));
    }


    public Integer getDriverId() {
        return dataManager.getDriverId(activity);
    }

    /**
     * Uploads every stored block of this driver that is not yet uploaded and has a non-empty
     * trajectory. Each upload is scheduled i seconds after the call, so with three blocks they
     * start at 0, 1 and 2 seconds. new Handler() binds to the calling thread's Looper, so this
     * must be called from a thread that has one, such as the main thread.
     */
    void sendBlocks() {
        final RealmResults<LocationTracking> locationTrackingData = realm.where(LocationTracking.class).equalTo("driverId", dataManager.getDriverId(activity.getApplicationContext())).equalTo("uploaded", false).isNotEmpty("trajectory").findAll();

        // Stagger the uploads one second apart; those still waiting when the screen closes its
        // Realm stay pending for the next launch
        for (int i = 0; i < locationTrackingData.size(); i++) {
            // The loop captures the managed object. It is copied only when the delayed task runs,
            // after the task confirms that the Realm is still open.
            final LocationTracking locationTracking = locationTrackingData.get(i);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!realm.isClosed()) {
                        sendRecord(realm.copyFromRealm(locationTracking));
                    }
                }
            }, i * 1000);
        }
    }

    /**
     * Builds an upload request from an unmanaged block and posts it, composed with
     * RetryWhenReachable. The trajectory hash is the MD5 hex string of Consts.MD5_KEY followed by
     * the trimmed JSON of the trajectory. If serializing or hashing throws, including running out
     * of memory on a large trajectory, the current Unix time in seconds is sent instead.
     */
    private void sendRecord(LocationTracking locationTracking) {

        final String id = locationTracking.getId();
        final Integer sessionId = locationTracking.getSessionId();
        final String date = locationTracking.getDate();
        final Integer campaignId = locationTracking.getCampaignId();
        RealmList coordinatesRealmList = locationTracking.getTrajectory();

        // Fallback value that is kept only when the hashing below fails.
        String trajectoryHash = String.valueOf(System.currentTimeMillis() / 1000);

        try {
            Gson gson = new Gson();

            trajectoryHash = EncryptUtils.encryptMD5ToString(Consts.MD5_KEY + gson.toJson(coordinatesRealmList).trim());

        } catch (Exception | OutOfMemoryError ex) {
            ex.printStackTrace();
        }

        LocationTrackingRequest locationTrackingRequest = new LocationTrackingRequest();
        locationTrackingRequest.setId(id);
        locationTrackingRequest.setSessionId(sessionId);
        locationTrackingRequest.setDate(date);
        locationTrackingRequest.setTrajectoryHash(trajectoryHash);
        locationTrackingRequest.setCampaignId(campaignId);
        locationTrackingRequest.setTrajectory(coordinatesRealmList);

        compositeSubscription.add(dataManager.locationTracking(activity.getApplicationContext(), locationTrackingRequest)
                .compose(new RetryWhenReachable<Report>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Report>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(Report report) {

                        // Marks the block as uploaded by its id, so sendBlocks skips it and
                        // deleteLocationTrackingOldData removes it. Only blocks whose date equals
                        // today's date string also broadcast a TrackingLapSentEvent with the
                        // server report.
                        changeLocationTrackingDataUploadStatus(id);
                        if (date.equalsIgnoreCase(DateUtils.getCurrentDate())) {
                            RxBus.send(new TrackingLapSentEvent(report));
                        }
                    }
                }));
    }

    /**
     * Sets uploaded on the stored record with this id inside one transaction; an id that is no
     * longer present is ignored.
     */
    private void changeLocationTrackingDataUploadStatus(final String id) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                LocationTracking locationTrackingDataTemp = realm.where(LocationTracking.class).equalTo("id", id).findFirst();
                if (locationTrackingDataTemp != null) {
                    locationTrackingDataTemp.setUploaded(true);
                }
            }
        });
    }

    /**
     * Removes every uploaded block from Realm, for any driver and any date. The exception is
     * caught inside the transaction, so the transaction still commits instead of being cancelled.
     */
    public void deleteLocationTrackingOldData() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    realm.where(LocationTracking.class).equalTo("uploaded", true).findAll().deleteAllFromRealm();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


    }

    /**
     * Sends the language to the server, composed with RetryWhenReachable. The returned driver is
     * saved only while the Realm is open, but its id replaces the stored driver id in every case.
     */
    public void updateDeviceLanguge(String languge) {

        compositeSubscription.add(dataManager.updateDeviceLanguge(activity, languge)
                .compose(new RetryWhenReachable<Driver>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Driver>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Driver driver) {
                        if (realm != null && !realm.isClosed()) {
                            dataManager.copyToRealmOrUpdate(realm, driver);
                        }

                        dataManager.setDriverId(activity.getApplicationContext(), driver.getId());
                    }
                }));
    }
}
