/*
 * Fetches and uploads the car photo, keeps the server's Car in Realm, and feeds the view from that
 * copy. getCarImage and uploadCarImage run the network call on the io scheduler and deliver on the
 * main thread. Each success goes to saveCarInforToRealm, which replaces this driver's stored Car
 * and then calls getCarImageFromRealm to pass the image URL to the view. All subscriptions go into
 * one CompositeSubscription. detachView closes the Realm and unsubscribes, so callers must not use
 * the presenter after it.
 */
package th.co.taldanex.flareapp.ui.account;

import android.app.Activity;
import android.content.Context;

import io.realm.Realm;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Car;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;

public class MyCarPresenter extends BasePresenter<MyCarMvpView> {

    private final DataManager dataManager;
    private final Retrofit retrofit;
    private Activity activity;
    private Realm realm;
    /**
     * Shared by all three requests, so a single unsubscribe in detachView cancels whichever are
     * still running.
     */
    private CompositeSubscription subscription;

    @Inject
    MyCarPresenter(DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm,
                   CompositeSubscription subscription) {
        this.activity = activity;
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.realm = realm;
        this.subscription = subscription;
    }

    @Override
    public void detachView() {
        // Once the Realm is closed, saveCarInforToRealm returns early, so a late result no longer
        // writes to it.
        realm.close();
        if (subscription != null) subscription.unsubscribe();
        super.detachView();
    }

    public void uploadCarImage(Context context, MultipartBody.Part imageFile) {
        checkViewAttached();
        getMvpView().showProgressDialog(true);

        subscription.add(dataManager.uploadCarImage(context, imageFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Car>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view may have detached while the request was running; in that case
                        // the result is dropped.
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        // The picked photo was not saved: the stored one, or the placeholder, is
                        // shown again, and the error is told.
                        getMvpView().getCarImageSuccess(null);
                        getCarImageFromRealm();
                        getMvpView().showAlertDialog(AppUtils.getError(activity, e, retrofit).getDetail());
                    }

                    @Override
                    public void onNext(Car carResponse) {
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);


                        // Success puts nothing on screen directly; the image reaches the view only
                        // after the Realm write and the read that follows it.
                        saveCarInforToRealm(carResponse);


                    }
                }));
    }

    private void saveCarInforToRealm(Car carResponse) {
        if (realm == null || realm.isClosed()) return;

        // Deleting every Car with this driverId before the copy keeps older Cars of the same
        // driver from staying alongside the new one.
        Integer currentDriverId = dataManager.getDriverId(activity.getApplicationContext());
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                //remove all car belong to current driver
                realm.where(Car.class)
                        .equalTo("driverId", currentDriverId)
                        .findAll()
                        .deleteAllFromRealm();
            }
        });
        // The driverId is stamped on the Car so the delete query in the next save finds it.
        carResponse.setDriverId(currentDriverId);
        dataManager.copyToRealmOrUpdate(realm, carResponse);

        getCarImageFromRealm();
    }

    public void getCarImageFromRealm() {
        checkViewAttached();
        getMvpView().showProgressDialog(true);

        // There is no scheduler switch here, so the Realm instance is read on the thread that
        // called this method, which is the one it was opened on.
        subscription.add(dataManager.getCarImageFromRealm(activity.getApplicationContext(), realm)
                .subscribe(new Subscriber<Car>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);

                    }

                    @Override
                    public void onNext(Car carResponse) {
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        // A null image from the stored Car makes the view draw the placeholder.
                        getMvpView().getCarImageSuccess(carResponse.getImage());
                    }
                })
        );

    }

    public void getCarImage(Context context) {
        checkViewAttached();

        // Unlike uploadCarImage, this method does not show the progress dialog itself; the
        // callbacks only hide it.
        subscription.add(dataManager.getCarImage(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Car>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);

                    }

                    @Override
                    public void onNext(Car carResponse) {
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);

                        // The server's Car is stored first and then read back, so the view always
                        // receives the URL through the Realm path.
                        saveCarInforToRealm(carResponse);

                    }
                }));
    }
}
