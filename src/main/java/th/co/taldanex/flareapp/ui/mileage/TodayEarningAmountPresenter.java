/*
 * Fetches the daily report for a date through the data manager and hands it to the attached
 * earning view on the main thread. Only one request is live at a time, because each
 * getDailyTracking call cancels the previous subscription before starting a new one. detachView
 * closes the injected Realm and cancels the pending request before the base class clears the view.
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
import th.co.taldanex.flareapp.data.models.Report;
import th.co.taldanex.flareapp.ui.base.BasePresenter;

public class TodayEarningAmountPresenter extends BasePresenter<TodayEarningAmountMvpView> {

    private final DataManager dataManager;
    private final Retrofit retrofit;
    private Activity activity;
    private Realm realm;
    private Subscription subscription;

    @Inject
    TodayEarningAmountPresenter(DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.realm = realm;
        this.activity = activity;
    }

    @Override
    public void detachView() {
        realm.close();
        // Unsubscribing a subscription that has already finished has no effect in RxJava, so no
        // state check is needed here.
        if (this.subscription != null) {
            subscription.unsubscribe();
        }
        super.detachView();
    }

    public void getDailyTracking(String date) {

        if (subscription != null) {
            subscription.unsubscribe();
        }

        // The fetch runs on the IO scheduler, and the result is observed on the main thread so the
        // view can be updated directly.
        subscription = dataManager.getDailyTracking(activity, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<Report>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, so the view keeps whatever it showed before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Report report) {

                        // A result that arrives after detach is dropped.
                        if (getMvpView() != null) {
                            getMvpView().updateDailyReport(report);
                        }
                    }
                });
    }

}
