/*
 * Builds CampaignPresenter instances for Dagger from five providers, one for each constructor
 * argument, in the constructor's order. get() asks every provider for a value on each call, so
 * whether presenters share a Realm, an Activity or a CompositeSubscription depends on how those
 * providers are scoped. create wraps the providers in a new factory. newCampaignPresenter is
 * public and calls the package-private constructor directly with values already in hand.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

@SuppressWarnings("unchecked")
public final class CampaignPresenter_Factory implements Factory<CampaignPresenter> {
  /**
   * Providers are kept unresolved so that values are fetched only when get() runs.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  private final Provider<Activity> activityProvider;

  public CampaignPresenter_Factory(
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

  @Override
  public CampaignPresenter get() {
    // Each call creates a new presenter; this factory caches nothing.
    return new CampaignPresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        realmProvider.get(),
        subscriptionProvider.get(),
        activityProvider.get());
  }

  public static Factory<CampaignPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<Activity> activityProvider) {
    return new CampaignPresenter_Factory(
        dataManagerProvider, retrofitProvider, realmProvider, subscriptionProvider, activityProvider);
  }

  /** Proxies {@link CampaignPresenter#CampaignPresenter(DataManager, Retrofit, Realm, CompositeSubscription, Activity)} */
  public static CampaignPresenter newCampaignPresenter(
      DataManager dataManager,
      Retrofit retrofit,
      Realm realm,
      CompositeSubscription subscription,
      Activity activity) {
    return new CampaignPresenter(dataManager, retrofit, realm, subscription, activity);
  }
}
