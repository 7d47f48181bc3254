/*
 * Builds GatewayPresenter instances from five providers. create only stores the providers. Each
 * get call takes one value from every provider and constructs a fresh presenter, so this class
 * caches nothing. newGatewayPresenter skips the providers and constructs directly from values that
 * are already available.
 */
package th.co.taldanex.flareapp.ui.gateway;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

public final class GatewayPresenter_Factory implements Factory<GatewayPresenter> {
  /**
   * The providers are kept in the order of the presenter's constructor parameters, with realm
   * third; get and newGatewayPresenter both pass them in that order.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  private final Provider<Activity> activityProvider;

  public GatewayPresenter_Factory(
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
   * Every call returns a new presenter. Whether its dependencies are shared between calls depends
   * only on what each provider returns.
   */
  @Override
  public GatewayPresenter get() {
    return new GatewayPresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        realmProvider.get(),
        subscriptionProvider.get(),
        activityProvider.get());
  }

  /**
   * Only wraps the given providers; none of them is asked for a value until get runs.
   */
  public static Factory<GatewayPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<Activity> activityProvider) {
    return new GatewayPresenter_Factory(
        dataManagerProvider,
        retrofitProvider,
        realmProvider,
        subscriptionProvider,
        activityProvider);
  }

  /** Proxies {@code new GatewayPresenter(...)}. */
  public static GatewayPresenter newGatewayPresenter(
      DataManager dataManager,
      Retrofit retrofit,
      Realm realm,
      CompositeSubscription subscription,
      Activity activity) {
    return new GatewayPresenter(dataManager, retrofit, realm, subscription, activity);
  }
}
