/*
 * Loads the campaigns open to the driver and the driver's own current campaign, and passes the
 * results to a CampaignMvpView. getCampaigns reads the stored driver profile from Realm and hands
 * the first Driver emitted to getCampaignsFromServer. That method requests campaigns for the
 * driver's city id and passes them to the view one at a time. getMyCampaign fetches the driver's
 * own campaign and caches it in Realm. Every request is added to one shared CompositeSubscription,
 * and detachView closes the shared Realm and cancels that subscription, so no call should be made
 * after detachView.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.app.Activity;

import io.realm.Realm;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.data.models.request.Campaigns;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

public class CampaignPresenter extends BasePresenter<CampaignMvpView> {

    private final DataManager dataManager;
    private final Retrofit retrofit;
    /**
     * Realm used by the profile read in getCampaigns and by the cache write in getMyCampaign; it
     * is closed in detachView.
     */
    private Realm realm;
    private Activity activity;
    /**
     * Holds every request started here so detachView can cancel them together; once it is
     * unsubscribed, RxJava unsubscribes anything added to it later at once.
     */
    private CompositeSubscription subscription;

    @Inject
    CampaignPresenter(DataManager dataManager, Retrofit retrofit, Realm realm, CompositeSubscription subscription, Activity activity) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.subscription = subscription;
        this.realm = realm;
        this.activity = activity;
    }

    @Override
    public void detachView() {
        realm.close();
        // Cancels requests still in flight so their callbacks no longer reach the view.
        if (subscription != null) subscription.unsubscribe();
        super.detachView();
    }

    public void getCampaigns(final Integer myCampaignId) {
        checkViewAttached();
        // take(1) handles only the first Driver emitted, so later profile changes do not start
        // more server requests. No schedulers are set, so the Realm read runs on the calling
        // thread.
        subscription.add(dataManager.getProfileFromRealm(activity.getApplicationContext(), realm)
                .take(1)
                .subscribe(new Subscriber<Driver>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Converts the throwable into an ApiError through AppUtils and the
                        // Retrofit instance, and shows only its detail text. No progress dialog
                        // was opened on this path, so none is closed.
                        final String error = AppUtils.getError(activity, e, retrofit).getDetail();
                        if (getMvpView() == null) return;
                        getMvpView().showAlertDialog(error);
                    }

                    @Override
                    public void onNext(Driver driver) {
                        getCampaignsFromServer(driver, myCampaignId);
                    }
                })
        );

    }

    public void getCampaignsFromServer(Driver driver, final Integer myCampaignId) {
        checkViewAttached();
        getMvpView().showProgressDialog(true);
        // The request is keyed by the city id reached through the driver's area, so the driver,
        // area and city must all be present. Network work runs on io; everything after observeOn,
        // including the flatMap and the filter, runs on the main thread.
        subscription.add(dataManager.getCampaigns(activity, String.valueOf(driver.getArea().getCity().getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Campaigns, Observable<Campaign>>() {
                    @Override
                    public Observable<Campaign> call(Campaigns campaigns) {
                        FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.SHOW_CAMPAIGN_LIST);
                        // Splits the response into single Campaign emissions, so the view receives
                        // campaigns one call at a time rather than as a list. An empty list emits
                        // nothing and goes straight to onCompleted.
                        return Observable.from(campaigns.getItems());

                    }
                })
                .filter(new Func1<Campaign, Boolean>() {
                    @Override
                    public Boolean call(Campaign campaign) {
                        // Null means the driver has no campaign of their own, so every campaign
                        // passes. Otherwise the driver's own campaign is dropped: with ids 3, 5
                        // and 7 and myCampaignId 5, the view gets 3 and 7.
                        if (myCampaignId == null) {
                            return true;
                        }
                        return !campaign.getId().equals(myCampaignId);
                    }
                })
                .subscribe(new Subscriber<Campaign>() {
                    @Override
                    public void onCompleted() {
                        // Closes the progress dialog even when no campaign passed the filter; in
                        // that case hideNoCampaignScreen is never called.
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        final String error = AppUtils.getError(activity, e, retrofit).getDetail();
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        getMvpView().showAlertDialog(error);
                    }

                    @Override
                    public void onNext(Campaign campaign) {
                        if (getMvpView() == null) return;
                        // Runs once for each campaign, so hiding the progress dialog and the
                        // no-campaign screen repeats for every item.
                        getMvpView().showProgressDialog(false);
                        getMvpView().hideNoCampaignScreen();
                        getMvpView().getCampaignSuccess(campaign);
                    }
                }));
    }

    public void getMyCampaign() {
        checkViewAttached();
        getMvpView().showProgressDialog(true);
        subscription.add(dataManager.getMyCampaign(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CampaignResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        // A failure is reported as null, the same as having no campaign, and no
                        // alert is shown.
                        getMvpView().getMyCampaignSuccess(null);
                    }

                    @Override
                    public void onNext(CampaignResponse campaignResponse) {
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        if (campaignResponse.getCampaign() != null) {
                            // Caches the campaign in Realm before telling the view, so code that
                            // reads it from Realm afterwards finds it.
                            dataManager.copyToRealmOrUpdate(realm, campaignResponse.getCampaign());
                            getMvpView().getMyCampaignSuccess(campaignResponse);
                        } else {
                            getMvpView().getMyCampaignSuccess(null);
                        }
                    }
                })
        );
    }
}
