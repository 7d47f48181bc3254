/*
 * Presenter for the wrapping picker. getWaps reads a campaign from Realm by id and hands its
 * wrappings to the view, and campaignApply sends the application with the chosen campaign and
 * wrapping ids. Both add their subscriptions to one CompositeSubscription, which detachView
 * cancels after closing the shared Realm. Errors from either path go through AppUtils.getError
 * with the Retrofit instance. getWaps shows the error detail as an alert, while campaignApply
 * gives the whole ApiError to the view so it can act on the error code.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.app.Activity;
import android.content.Context;

import io.realm.Realm;

import java.util.ArrayList;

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
import th.co.taldanex.flareapp.data.models.Wrapping;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;

public class ChooseYourWrapPresenter extends BasePresenter<ChooseYourWrapMvpView> {
    private Realm realm;
    private final Retrofit retrofit;
    private final DataManager dataManager;
    private Activity activity;
    private CompositeSubscription subscription;

    @Inject
    ChooseYourWrapPresenter(DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm, CompositeSubscription subscription) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.realm = realm;
        this.subscription = subscription;
        this.activity = activity;
    }

    @Override
    public void detachView() {
        // Closing the Realm ends its use by getWaps, and unsubscribing stops pending apply results
        // from reaching the view.
        realm.close();
        if (subscription != null) subscription.unsubscribe();
        super.detachView();
    }

    public void getWaps(Integer id) {
        checkViewAttached();
        // No schedulers are set, so the Realm query and the view callbacks run on the calling
        // thread.
        subscription.add(dataManager.getCampaignFromRealm(realm, id)
                .flatMap(new Func1<Campaign, Observable<ArrayList<Wrapping>>>() {
                    @Override
                    public Observable<ArrayList<Wrapping>> call(Campaign campaign) {
                        // Copies the campaign's wrappings into a plain ArrayList, the type that
                        // getWapsSuccess takes; each campaign emitted produces one list.
                        ArrayList<Wrapping> wrappings = new ArrayList<Wrapping>();
                        wrappings.addAll(campaign.getWrappings());
                        return Observable.just(wrappings);
                    }
                })
                .asObservable()
                .subscribe(new Subscriber<ArrayList<Wrapping>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        AppUtils.ApiError error = AppUtils.getError(activity, e, retrofit);
                        getMvpView().showAlertDialog(error.getDetail());
                    }

                    @Override
                    public void onNext(ArrayList<Wrapping> wrappings) {
                        if (getMvpView() == null) return;
                        getMvpView().getWapsSuccess(wrappings);
                    }
                })
        );
    }

    public void campaignApply(Context context, final Integer campaignId, final Integer wappingId) {
        checkViewAttached();
        getMvpView().showProgressDialog(true);

        // The network call runs on io, and the callbacks run on the main thread, where the view is
        // updated.
        subscription.add(dataManager.campaignApply(context, campaignId, wappingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Campaign>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Campaign campaign) {
                        getMvpView().campaignApplySuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        // The whole ApiError is passed on rather than only its detail, because the
                        // fragment branches on the error code and may replace the detail text.
                        getMvpView().applyCampaignError(AppUtils.getError(activity, e, retrofit));
                    }
                })
        );
    }


}
