/*
 * Drives the car-photo and campaign-apply steps. Each public method gets an observable from
 * DataManager, runs network calls on the io scheduler and reports back to the attached view on the
 * main thread. Every request's subscription goes into one CompositeSubscription. Car results are
 * cached in the injected Realm so that getCarImageFromRealm can read them back. A view must be
 * attached before any request starts, and detachView ends both the Realm and the pending requests.
 */
package th.co.taldanex.flareapp.ui.campaign;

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
import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.data.models.Car;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

public class UploadCarPhotoPresenter extends BasePresenter<UploadCarPhotoMvpView> {

    /**
     * Used only to turn a failed call into an AppUtils error whose detail is shown or passed on to
     * the view.
     */
    private final Retrofit retrofit;
    private final DataManager dataManager;
    /**
     * Supplies the application context for Realm reads and for looking up the driver id.
     */
    private Activity activity;
    private Realm realm;
    /**
     * Holds every request started here, so that detachView can cancel them all at once.
     */
    private CompositeSubscription subscription;

    @Inject
    UploadCarPhotoPresenter(DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm, CompositeSubscription subscription) {
        this.activity = activity;
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.realm = realm;
        this.subscription = subscription;
    }

    @Override
    public void detachView() {
        // The Realm is closed here. After this, saveCarInforToRealm skips writing because it
        // checks isClosed.
        realm.close();
        // An unsubscribed CompositeSubscription immediately unsubscribes anything added to it
        // later, so this instance cannot start new requests once it is detached.
        if (subscription != null) subscription.unsubscribe();
        super.detachView();
    }

    /**
     * Uploads a car photo part, caches the returned Car and hands its image to the view. The
     * progress dialog opened here is closed in both onNext and onError.
     */
    public void uploadCarImage(final Context context, MultipartBody.Part carImage) {
        checkViewAttached();
        getMvpView().showProgressDialog(true);

        subscription.add(
                dataManager.uploadCarImage(context, carImage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Car>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {

                                e.printStackTrace();
                                // A response that arrives after detach finds no view and is
                                // dropped.
                                if(getMvpView() == null) return;
                                getMvpView().showProgressDialog(false);
                                getMvpView().showAlertDialog(AppUtils.getError(context, e, retrofit).getDetail());
                                // Puts the screen back in its pick-a-photo state so the user can
                                // try another image.
                                getMvpView().changeLayoutBeforeLoadImage();
                            }

                            @Override
                            public void onNext(Car car) {
                                if(getMvpView() == null) return;
                                FirebaseUtils.logEvent(context, FirebaseUtils.REGISTER_CAR_IMAGE_FOR_CAMPAIGN);
                                getMvpView().showProgressDialog(false);
                                // The car is cached before the view is notified, so a later
                                // getCarImageFromRealm sees it.
                                saveCarInforToRealm(car);
                                getMvpView().getCarImageSuccess(car.getImage());
                            }
                        })
        );
    }

    /**
     * Fetches the driver's car from the server and caches it. It then shows the car by reloading
     * it from Realm rather than using the response directly.
     */
    public void getCarImage(final Context context) {
        checkViewAttached();
        subscription.add(
                dataManager.getCarImage(context)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Car>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if(getMvpView() == null) return;
                                getMvpView().showProgressDialog(false);
                            }

                            @Override
                            public void onNext(Car car) {
                                if (getMvpView() == null)
                                    return;
                                getMvpView().showProgressDialog(false);
                                saveCarInforToRealm(car);
                                // Reopens the progress dialog and delivers the cached image
                                // through getCarImageSuccess.
                                getCarImageFromRealm();
                            }
                        })
        );
    }

    /**
     * Reads the cached car through DataManager with this presenter's Realm. Unlike the network
     * calls, no schedulers are applied here.
     */
    public void getCarImageFromRealm() {
        checkViewAttached();
        getMvpView().showProgressDialog(true);
        subscription.add(
                dataManager.getCarImageFromRealm(activity.getApplicationContext(), realm)
                        .subscribe(new Subscriber<Car>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if(getMvpView() == null) return;
                                getMvpView().showProgressDialog(false);
                            }

                            @Override
                            public void onNext(Car car) {
                                if (getMvpView() == null)
                                    return;
                                getMvpView().showProgressDialog(false);
                                getMvpView().getCarImageSuccess(car.getImage());
                            }
                        })
        );
    }

    /**
     * Leaves the new car as the driver's cached entry. For example, if driver 7 already has a car
     * row, the transaction deletes every Car whose driverId is 7; the new car is then stamped with
     * 7 and written.
     */
    private void saveCarInforToRealm(Car car) {
        // Writing to a closed Realm throws, and detachView closes it, so late results are not
        // cached.
        if(realm != null && !realm.isClosed()) {
            // Replace any car already cached for this driver
            final Integer driverId = dataManager.getDriverId(activity.getApplicationContext());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(Car.class).equalTo("driverId", driverId).findAll().deleteAllFromRealm();
                }
            });
            // The driverId has to be set so that the delete query above finds this row on the next
            // save.
            car.setDriverId(dataManager.getDriverId(activity.getApplicationContext()));
            dataManager.copyToRealmOrUpdate(realm, car);
        }
    }

    /**
     * Applies for a campaign. Success is reported through campaignApplySuccess, and failure
     * through applyCampaignError with the parsed ApiError.
     */
    public void campaignApply(final Context context, Integer campaignId, Integer wappingId) {
        checkViewAttached();
        getMvpView().showProgressDialog(true);
        subscription.add(
                dataManager.campaignApply(context, campaignId, wappingId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Campaign>() {
                            @Override
                            public void onNext(Campaign campaign) {
                                getMvpView().campaignApplySuccess();
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if(getMvpView() == null) return;
                                getMvpView().showProgressDialog(false);
                                getMvpView().applyCampaignError(AppUtils.getError(context, e, retrofit));
                            }
                        })
        );
    }
}
