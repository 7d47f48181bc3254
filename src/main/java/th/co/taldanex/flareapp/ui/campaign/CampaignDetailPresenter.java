/*
 * Drives the campaign detail screen: it reads one campaign from Realm, checks whether the driver
 * profile has the images needed to apply, fetches the driver's current campaign, and sends apply
 * or cancel requests. Each call wraps a DataManager observable in a Subscriber and adds it to one
 * shared CompositeSubscription, so detachView can cancel all pending work at once. Network calls
 * subscribe on the io scheduler and deliver on the Android main thread. Results, errors and
 * progress-dialog state go back to the view through CampaignDetailMvpView callbacks.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;

import io.realm.Realm;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;

public class CampaignDetailPresenter extends BasePresenter<CampaignDetailMvpView> {

    /**
     * Supplies every observable used here and also performs the Realm write of the driver profile.
     */
    private final DataManager dataManager;
    /**
     * Used only to turn an apply failure into a message, through AppUtils.getError.
     */
    private final Retrofit retrofit;
    /**
     * Shared by all calls. In RxJava 1, once a CompositeSubscription is unsubscribed, anything
     * added later is unsubscribed at once, so this presenter cannot be reused after detachView.
     */
    private CompositeSubscription subscription;
    /**
     * Read in getCampaignFromRealm and written in getProfile. It is closed in detachView, so the
     * presenter owns its lifetime.
     */
    private Realm realm;
    /**
     * Passed as the context for the cancel, profile and my-campaign requests, and for building
     * apply error messages.
     */
    private Activity activity;

    @Inject
    CampaignDetailPresenter(DataManager dataManager, Retrofit retrofit, Realm realm, CompositeSubscription subscription, Activity activity) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.subscription = subscription;
        this.realm = realm;
        this.activity = activity;
    }

    @Override
    public void detachView() {
        // After this the Realm instance is closed, so getCampaign and getProfile must not run
        // again on this presenter.
        realm.close();
        if (subscription != null) subscription.unsubscribe();
        super.detachView();
    }

    /**
     * Requires an attached view, then reads only the local Realm copy. No network fetch happens
     * here.
     */
    public void getCampaign(Integer campaignId) {
        checkViewAttached();
        getCampaignFromRealm(campaignId);
    }

    private void getCampaignFromRealm(Integer campaignId) {
        // No subscribeOn or observeOn is used, so the Realm read runs on the calling thread,
        // because Realm instances are confined to the thread that opened them.
        subscription.add(dataManager.getCampaignFromRealm(realm, campaignId).asObservable().subscribe(new rx.Subscriber<Campaign>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is only printed, and the view gets no callback, so the screen stays as
                // it was.
                e.printStackTrace();
            }

            @Override
            public void onNext(Campaign campaign) {
                if (getMvpView() == null) return;
                getMvpView().getCampaignSuccess(campaign);
            }
        }));
    }


    public void cancelApplyCampaign(Integer campaignId) {
        checkViewAttached();
        // The dialog is shown before the request starts. Both onError and onNext hide it, so
        // either outcome clears it.
        getMvpView().showProgressDialog(true);
        subscription.add(dataManager.cancelApplyCampaign(activity, campaignId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CampaignResponse>() {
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
                    public void onNext(CampaignResponse campaignResponse) {
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        getMvpView().cancelApplyCampaignSuccess();
                    }
                }));
    }

    /**
     * Tells the view whether the driver may apply. Four things must hold: the driver is non-null,
     * the car is non-null, the car image is non-empty and the licence image is non-empty. For
     * example, a driver with a car image but an empty licence image gives false, and nothing is
     * saved.
     */
    public void getProfile() {
        subscription.add(dataManager.getProfile(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Driver>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets neither true nor false.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Driver driver) {
                        if (driver != null && driver.getCar() != null && !StringUtils.isEmpty(driver.getCar().getImage()) && !StringUtils.isEmpty(driver.getDriverLicenceImage())) {
                            // The profile is stored before the view check, so it is cached even if
                            // the view has detached. Because of observeOn, this write runs on the
                            // main thread.
                            dataManager.copyToRealmOrUpdate(realm, driver);
                            if (getMvpView() == null) return;

                            getMvpView().enoughInfomationToApplyCampaign(true);
                        } else {
                            if (getMvpView() == null) return;
                            getMvpView().enoughInfomationToApplyCampaign(false);
                        }
                    }
                }));
    }

    /**
     * Requires an attached view. Success and failure both end in alreadyApplyCampaign, so the view
     * always gets an answer.
     */
    public void getMyCampaign() {
        checkViewAttached();
        subscription.add(dataManager.getMyCampaign(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CampaignResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) return;

                        // Null stands for a failed lookup, so the view must accept null here.
                        getMvpView().alreadyApplyCampaign(null);
                    }

                    @Override
                    public void onNext(CampaignResponse campaignResponse) {
                        if (getMvpView() == null) return;
                        getMvpView().alreadyApplyCampaign(campaignResponse);
                    }
                }));
    }

    /**
     * The request uses the context argument rather than the stored activity, but error messages
     * are still built with the stored activity and retrofit.
     */
    public void campaignApply(Context context, Integer campaignId, Integer wrappingId) {
        checkViewAttached();
        getMvpView().showProgressDialog(true);
        subscription.add(dataManager.campaignApply(context, campaignId, wrappingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Campaign>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        // AppUtils.getError gets the Retrofit instance along with the throwable to
                        // build the text shown to the user.
                        getMvpView().applyCampaignError(AppUtils.getError(activity, e, retrofit));

                    }

                    @Override
                    public void onNext(Campaign campaign) {
                        getMvpView().campaignApplySuccess();
                    }
                }));
    }
}
