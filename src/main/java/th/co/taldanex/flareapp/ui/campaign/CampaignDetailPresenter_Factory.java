/*
 * Builds CampaignDetailPresenter for Dagger. It holds one Provider for each constructor argument
 * and calls all five on every get(), so each get() creates a new presenter. Whether that presenter
 * shares its Realm, CompositeSubscription or Activity with others depends on what those providers
 * return. create wraps providers without calling them, and newCampaignDetailPresenter builds
 * directly from instances the caller already has.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

public final class CampaignDetailPresenter_Factory implements Factory<CampaignDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  private final Provider<Activity> activityProvider;

  public CampaignDetailPresenter_Factory(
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
  public CampaignDetailPresenter get() {
    return new CampaignDetailPresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        realmProvider.get(),
        subscriptionProvider.get(),
        activityProvider.get());
  }

  public static Factory<CampaignDetailPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<Activity> activityProvider) {
    // No provider is called here, so nothing is built until get() runs.
    return new CampaignDetailPresenter_Factory(
        dataManagerProvider,
        retrofitProvider,
        realmProvider,
        subscriptionProvider,
        activityProvider);
  }

  /** Proxies {@link CampaignDetailPresenter#CampaignDetailPresenter(DataManager, Retrofit, Realm, CompositeSubscription, Activity)}. */
  public static CampaignDetailPresenter newCampaignDetailPresenter(
      DataManager dataManager,
      Retrofit retrofit,
      Realm realm,
      CompositeSubscription subscription,
      Activity activity) {
    // Skips the providers entirely, for callers that already hold all five dependencies.
    return new CampaignDetailPresenter(
        dataManager, retrofit, realm, subscription, activity);
  }
}
