/*
 * Decides the login state for the gateway screen and cleans up on detach. isLogedIn reads the
 * stored access token through DataManager, using the application context of the injected Activity,
 * and treats any non-null token as logged in. detachView runs the base detach first and then
 * releases the injected subscription container.
 */
package th.co.taldanex.flareapp.ui.gateway;

import android.app.Activity;

import io.realm.Realm;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.ui.base.BasePresenter;

public class GatewayPresenter extends BasePresenter<GatewayMvpView> {

    private final DataManager dataManager;

    private final Retrofit retrofit;

    private Realm realm;

    private CompositeSubscription subscription;

    private Activity activity;

    @Inject
    GatewayPresenter(
            DataManager dataManager,
            Retrofit retrofit,
            Realm realm,
            CompositeSubscription subscription,
            Activity activity
    ) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.subscription = subscription;
        this.realm = realm;
        this.activity = activity;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The guard leaves a null or already unsubscribed container alone, so calling detach a
        // second time does nothing more.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    boolean isLogedIn() {
        // The application context is passed rather than the activity, so the lookup does not
        // depend on this screen's lifetime.
        String token = dataManager.getAccessToken(activity.getApplicationContext());
        return token != null;
    }
}
