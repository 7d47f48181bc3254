/*
 * Builds ChooseYourWrapPresenter instances for a Dagger graph by holding one Provider for each
 * constructor argument and asking every one of them for a value whenever get() runs. create()
 * wraps a set of providers in this factory. newChooseYourWrapPresenter() bypasses the providers
 * and calls the constructor directly with values that are already resolved.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

public final class ChooseYourWrapPresenter_Factory implements Factory<ChooseYourWrapPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is invoked.
   */
  public ChooseYourWrapPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider, Provider<Activity> activityProvider,
      Provider<Realm> realmProvider, Provider<CompositeSubscription> subscriptionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.retrofitProvider = retrofitProvider;
    this.activityProvider = activityProvider;
    this.realmProvider = realmProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public ChooseYourWrapPresenter get() {
    // Each call pulls one value from every provider in constructor order: data manager, Retrofit,
    // activity, Realm, then subscription. Whether two presenters share an instance therefore
    // depends on how each provider is scoped, not on this factory.
    return new ChooseYourWrapPresenter(dataManagerProvider.get(), retrofitProvider.get(), activityProvider.get(), realmProvider.get(), subscriptionProvider.get());
  }

  public static Factory<ChooseYourWrapPresenter> create(Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider, Provider<Activity> activityProvider,
      Provider<Realm> realmProvider, Provider<CompositeSubscription> subscriptionProvider) {
    return new ChooseYourWrapPresenter_Factory(dataManagerProvider, retrofitProvider, activityProvider, realmProvider, subscriptionProvider);
  }

  /** Proxies {@link ChooseYourWrapPresenter#ChooseYourWrapPresenter(DataManager, Retrofit, Activity, Realm, CompositeSubscription)}. */
  public static ChooseYourWrapPresenter newChooseYourWrapPresenter(DataManager dataManager,
      Retrofit retrofit, Activity activity, Realm realm, CompositeSubscription subscription) {
    return new ChooseYourWrapPresenter(dataManager, retrofit, activity, realm, subscription);
  }
}
