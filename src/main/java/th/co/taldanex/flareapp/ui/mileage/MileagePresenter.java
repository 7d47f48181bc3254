/*
 * Runs the mileage screen's startup and the start and stop logging of tracking with the backend.
 * checkIfNeedShowGuide either asks the view to show a battery-setting warning or goes straight on
 * to load the driver's campaign. Every request runs on the io scheduler, reports back on the
 * Android main thread, and is added to one CompositeSubscription that detachView cancels as a
 * group. logStartTracking saves the session id returned by the server, and the campaign id,
 * through DataManager. logStopCampaign reads those saved values back, so a stop log carries the
 * session of the last successful start.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.app.Activity;
import android.content.Context;

import io.realm.Realm;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.StartTrackingLogResult;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.DateUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

public class MileagePresenter extends BasePresenter<MileageMvpView> {

    private final DataManager dataManager;
    private final Retrofit retrofit;
    private Realm realm;
    private Activity activity;
    /**
     * Holds the subscription of every request so that detachView can cancel them all at once. It
     * is created once in the constructor and never replaced, so requests added after detachView
     * are unsubscribed as soon as they are added.
     */
    private CompositeSubscription subscriptions;

    @Inject
    MileagePresenter(DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.realm = realm;
        this.activity = activity;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled before the Realm is closed and the view is released by
        // the base class.
        if (subscriptions != null) subscriptions.unsubscribe();
        realm.close();
        super.detachView();
    }

    /**
     * The campaign is fetched here only when the guide is not due; otherwise the view gets the
     * warning and nothing is loaded.
     */
    public void checkIfNeedShowGuide() {
        if (dataManager.willShowBatterySettingGuide(activity.getApplicationContext()))
            getMvpView().showBatterySettingWarning();
        else getMyCampaign();
    }

    /**
     * Saves the choice, so later calls to checkIfNeedShowGuide skip the warning and go straight to
     * getMyCampaign.
     */
    public void setNotShowGuideAgain() {
        dataManager.setWillShowBatterySettingGuide(activity.getApplicationContext(), false);
    }

    public void getMyCampaign() {
        // The base class checks that a view is attached before the progress dialog is shown.
        checkViewAttached();
        getMvpView().showProgressDialog(true);
        subscriptions.add(dataManager.getMyCampaign(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CampaignResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the dialog is hidden and alreadyApplyCampaign receives null,
                        // so the view must treat null as the failure case.
                        if (getMvpView() != null) {
                            getMvpView().showProgressDialog(false);
                            getMvpView().alreadyApplyCampaign(null);
                        }
                    }

                    @Override
                    public void onNext(CampaignResponse response) {
                        // The view may be detached by the time the response arrives on the main
                        // thread, so it is checked before use.
                        if (getMvpView() != null) {
                            getMvpView().showProgressDialog(false);
                            getMvpView().alreadyApplyCampaign(response);
                        }
                    }
                })
        );
    }

    /**
     * Logs the start of tracking with the driver id, campaign id and current date. On
     * success, the returned id and the campaign id are stored for logStopCampaign to send later.
     */
    void logStartTracking(int campaignId) {
        subscriptions.add(
                dataManager.logStartTrack(activity.getApplicationContext(),
                        dataManager.getDriverId(activity.getApplicationContext()),
                        campaignId,
                        DateUtils.getCurrentDate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<StartTrackingLogResult>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure is only printed and nothing is saved, so the session
                                // and campaign ids from any earlier successful start stay in
                                // place.
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(StartTrackingLogResult result) {
                                // The analytics event and both saved ids depend on a successful
                                // response, and each success overwrites the ids saved before.
                                FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.START_TRACKING);
                                dataManager.setSessionId(activity.getApplicationContext(), result.getId());
                                dataManager.setCampaignId(activity.getApplicationContext(), campaignId);
                            }
                        })
        );
    }

    /**
     * Sends the saved session id, driver id and campaign id, all read at the time of the call,
     * together with the current date.
     */
    void logStopCampaign() {
        subscriptions.add(
                dataManager.logStopTrack(activity.getApplicationContext(),
                        dataManager.getSessionId(activity.getApplicationContext()),
                        dataManager.getDriverId(activity.getApplicationContext()),
                        dataManager.getCampaignId(activity.getApplicationContext()),
                        DateUtils.getCurrentDate())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ResponseBody result) {
                                // The stop event is logged only after the server responds; errors
                                // are only printed.
                                FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.STOP_TRACKING);
                            }
                        })
        );
    }
}
