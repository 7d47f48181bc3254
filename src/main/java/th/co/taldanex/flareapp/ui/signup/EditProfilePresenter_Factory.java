package th.co.taldanex.flareapp.ui.signup;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

/**
 * The type Edit profile presenter factory.
 */
public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
    /**
     * There is one provider per constructor argument. Each get() asks every provider again, so the
     * providers decide whether instances are shared.
     */
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<Realm> realmProvider;

    private final Provider<CompositeSubscription> subscriptionProvider;

    private final Provider<Activity> activityProvider;

    /**
     * Instantiates a new Edit profile presenter factory.
     *
     * @param dataManagerProvider  the data manager provider
     * @param retrofitProvider     the retrofit provider
     * @param realmProvider        the realm provider
     * @param subscriptionProvider the subscription provider
     * @param activityProvider     the activity provider
     */
    public EditProfilePresenter_Factory(
            Provider<DataManager> dataManagerProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<Realm> realmProvider,
            Provider<CompositeSubscription> subscriptionProvider,
            Provider<Activity> activityProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.retrofitProvider = retrofitProvider;
        this.realmProvider = realmProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * Builds a new presenter on every call. The argument order must match the presenter
     * constructor: data manager, retrofit, realm, subscription, activity.
     */
    @Override
    public EditProfilePresenter get() {
        return new EditProfilePresenter(
                dataManagerProvider.get(),
                retrofitProvider.get(),
                realmProvider.get(),
                subscriptionProvider.get(),
                activityProvider.get());
    }

    /**
     * Create factory.
     *
     * @param dataManagerProvider  the data manager provider
     * @param retrofitProvider     the retrofit provider
     * @param realmProvider        the realm provider
     * @param subscriptionProvider the subscription provider
     * @param activityProvider     the activity provider
     * @return the factory
     */
    public static Factory<EditProfilePresenter> create(
            Provider<DataManager> dataManagerProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<Realm> realmProvider,
            Provider<CompositeSubscription> subscriptionProvider,
            Provider<Activity> activityProvider) {
        // Static entry point that does the same as calling the constructor.
        return new EditProfilePresenter_Factory(
                dataManagerProvider, retrofitProvider, realmProvider, subscriptionProvider, activityProvider);
    }

    /**
     * New edit profile presenter edit profile presenter.
     *
     * @param dataManager  the data manager
     * @param retrofit     the retrofit
     * @param realm        the realm
     * @param subscription the subscription
     * @param activity     the activity
     * @return the edit profile presenter
     */
    public static EditProfilePresenter newEditProfilePresenter(
            DataManager dataManager,
            Retrofit retrofit,
            Realm realm,
            CompositeSubscription subscription,
            Activity activity) {
        // Builds a presenter from ready instances without going through any provider.
        return new EditProfilePresenter(
                dataManager, retrofit, realm, subscription, activity);
    }
}
