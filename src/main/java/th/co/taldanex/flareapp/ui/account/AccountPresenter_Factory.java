/*
 * Builds AccountPresenter for the injector. The factory stores one provider per constructor
 * argument, and on each get it asks every provider for a value and passes the values to the
 * constructor in the order dataManager, retrofit, activity, realm, subscription. create wraps
 * providers into a factory, and newAccountPresenter calls the constructor with values that are
 * already resolved.
 */
package th.co.taldanex.flareapp.ui.account;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  /**
   * Providers are only read inside get, so dependencies are resolved when a presenter is built,
   * not when the factory is.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  public AccountPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.retrofitProvider = retrofitProvider;
    this.activityProvider = activityProvider;
    this.realmProvider = realmProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public AccountPresenter get() {
    // Every call constructs a new presenter; whether its Realm and subscription are shared with
    // other objects depends on what the providers return.
    return newAccountPresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        activityProvider.get(),
        realmProvider.get(),
        subscriptionProvider.get());
  }

  public static Factory<AccountPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider) {
    return new AccountPresenter_Factory(
        dataManagerProvider,
        retrofitProvider,
        activityProvider,
        realmProvider,
        subscriptionProvider);
  }

  public static AccountPresenter newAccountPresenter(
      DataManager dataManager,
      Retrofit retrofit,
      Activity activity,
      Realm realm,
      CompositeSubscription subscription) {
    // The factory has to sit in the presenter's package because the constructor is
    // package-private.
    return new AccountPresenter(
        dataManager, retrofit, activity, realm, subscription);
  }
}
