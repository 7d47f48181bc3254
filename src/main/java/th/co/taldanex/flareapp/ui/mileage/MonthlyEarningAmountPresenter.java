/*
 * Fetches the report for a given month through DataManager, on the io scheduler, and passes it to
 * the view's updateMonthlyReport on the main thread. At most one request is in flight: each call
 * cancels the one before, so repeated calls from the fragment leave only the newest request
 * running. detachView closes the Realm and cancels any pending request.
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

public class MonthlyEarningAmountPresenter extends BasePresenter<MonthlyEarningAmountMvpView> {

    private final DataManager dataManager;
    private final Retrofit retrofit;
    private Realm realm;
    private Activity activity;
    /**
     * The only request that is still running, or null before the first call.
     */
    private Subscription subscription;

    @Inject
    MonthlyEarningAmountPresenter(DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.realm = realm;
        this.activity = activity;
    }

    @Override
    public void detachView() {
        realm.close();
        if (subscription != null) subscription.unsubscribe();
        super.detachView();
    }

    public void getMonthlyTracking(String month) {
        // Cancels the earlier request so that only the newest one can deliver its report.
        if (subscription != null) subscription.unsubscribe();

        subscription = dataManager.getMonthlyTracking(activity, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Report>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, so the view keeps whatever figures it showed
                        // before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Report report) {
                        // The view may have been detached before the report arrived, so it is
                        // checked first.
                        if (getMvpView() != null) {
                            getMvpView().updateMonthlyReport(report);
                        }
                    }
                });
    }
}
