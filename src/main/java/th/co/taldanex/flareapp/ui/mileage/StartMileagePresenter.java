/*
 * Fetches a daily report for a date and listens on the app event bus for sent tracking laps,
 * pushing each resulting report to the attached view. attachView starts the bus listener and
 * getDailyTracking starts a background fetch. detachView closes the shared Realm and cancels both
 * subscriptions, so both report paths stop once the view is detached. Callers should attach before
 * fetching, because results that arrive with no view attached are dropped.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.app.Activity;

import io.realm.Realm;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.RxBus;
import th.co.taldanex.flareapp.data.event.TrackingLapSentEvent;
import th.co.taldanex.flareapp.data.models.Report;
import th.co.taldanex.flareapp.ui.base.BasePresenter;

public class StartMileagePresenter extends BasePresenter<StartMileageMvpView> {

    private final DataManager dataManager;
    private final Retrofit retrofit;
    private Activity activity;
    private Realm realm;
    /**
     * Holds only the latest fetch; each new getDailyTracking call cancels the previous one.
     */
    private Subscription dailyTrackingSubscription;
    private Subscription trackingEventSubscription;

    @Inject
    StartMileagePresenter(DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.realm = realm;
        this.activity = activity;
    }

    @Override
    public void attachView(StartMileageMvpView mvpView) {
        super.attachView(mvpView);

        // Cancelling any earlier bus subscription first means that attaching twice does not
        // deliver each lap event to the view twice.
        if (this.trackingEventSubscription != null && !this.trackingEventSubscription.isUnsubscribed()) {
            trackingEventSubscription.unsubscribe();
        }
        trackingEventSubscription = RxBus.toObservable()
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object event) {
                        // Other event types on the shared bus are ignored.
                        if (event instanceof TrackingLapSentEvent) {

                            // Events that arrive with no view attached are dropped rather than
                            // queued.
                            if (getMvpView() == null) {
                                return;
                            }
                            TrackingLapSentEvent trackingLapSentEvent = (TrackingLapSentEvent) event;
                            getMvpView().updateDailyReport(trackingLapSentEvent.getReport());
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        // Realm is closed before super.detachView(), so the injected instance cannot be used after
        // this presenter detaches.
        realm.close();
        if (this.dailyTrackingSubscription != null && !this.dailyTrackingSubscription.isUnsubscribed()) {
            dailyTrackingSubscription.unsubscribe();
        }
        if (this.trackingEventSubscription != null && !this.trackingEventSubscription.isUnsubscribed()) {
            trackingEventSubscription.unsubscribe();
        }
        super.detachView();
    }

    public void getDailyTracking(String date) {

        // Cancelling first means that if dates are requested in quick succession, only the last
        // request's report reaches the view.
        if (dailyTrackingSubscription != null) {
            dailyTrackingSubscription.unsubscribe();
        }

        // The work runs on the IO scheduler and the report is delivered on the main thread, where
        // view updates must happen.
        dailyTrackingSubscription = dataManager.getDailyTracking(activity, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<Report>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, so the view gets no update and keeps its
                        // previous figures.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Report report) {

                        if (getMvpView() != null) {
                            getMvpView().updateDailyReport(report);
                        }
                    }
                });
    }

}
