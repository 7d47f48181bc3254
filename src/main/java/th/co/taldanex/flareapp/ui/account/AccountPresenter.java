/*
 * Reads the driver's profile from the local Realm store through DataManager and passes its country
 * to the attached view. Every dependency arrives through the injected constructor. The Realm
 * instance and the subscription set are closed in detachView, so getCountry has to run between
 * attachView and detachView.
 */
package th.co.taldanex.flareapp.ui.account;

import android.app.Activity;

import io.realm.Realm;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Country;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.base.BasePresenter;

public class AccountPresenter extends BasePresenter<AccountMvpView> {

    private Activity activity;
    private final DataManager dataManager;
    private final Retrofit retrofit;
    private Realm realm;
    private CompositeSubscription subscription;

    @Inject
    AccountPresenter( DataManager dataManager
            , Retrofit retrofit
            , Activity activity
            , Realm realm
            , CompositeSubscription subscription ) {
        this.activity = activity;
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.realm = realm;
        this.subscription = subscription;

    }

    @Override
    public void detachView() {
        // Realm is closed before the pending subscription is cancelled and the view is released.
        realm.close();
        if (null != subscription) subscription.unsubscribe();
        super.detachView();
    }

    public void getCountry(){
        // The query is added to the composite so that detachView can cancel it along with any
        // other subscriptions it holds.
        subscription.add(dataManager.getProfileFromRealm(activity.getApplicationContext(), realm)
                .subscribe(new Subscriber<Driver>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed and the view gets no callback, so the rows keep
                        // the visibility they have in the layout.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Driver driver) {
                        Country country = driver.getCountry();
                        // The presenter passes the country straight through; deciding which rows
                        // to show is left to the fragment.
                        getMvpView().updateCountry(country);
                    }
                }));
    }


}
