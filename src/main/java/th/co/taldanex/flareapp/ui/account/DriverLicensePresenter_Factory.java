/*
 * Creates DriverLicensePresenter for Dagger from five providers, one per constructor argument. get
 * builds a new presenter on every call and asks each provider again each time. Whether presenters
 * share a Realm or CompositeSubscription therefore depends on how those providers are scoped.
 * create wraps the providers, and newDriverLicensePresenter builds a presenter directly from ready
 * values.
 */
package th.co.taldanex.flareapp.ui.account;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

public final class DriverLicensePresenter_Factory implements Factory<DriverLicensePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  /**
   * The providers are stored without being called, so nothing is built until get runs.
   */
  public DriverLicensePresenter_Factory(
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
  public DriverLicensePresenter get() {
    // Argument order must match the presenter constructor: data manager, Retrofit, activity,
    // Realm, subscription.
    return new DriverLicensePresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        activityProvider.get(),
        realmProvider.get(),
        subscriptionProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returned typed as Factory.
   */
  public static Factory<DriverLicensePresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider) {
    return new DriverLicensePresenter_Factory(
        dataManagerProvider, retrofitProvider, activityProvider, realmProvider, subscriptionProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all five dependencies.
   */
  public static DriverLicensePresenter newDriverLicensePresenter(
      DataManager dataManager,
      Retrofit retrofit,
      Activity activity,
      Realm realm,
      CompositeSubscription subscription) {
    return new DriverLicensePresenter(
        dataManager,
        retrofit,
        activity,
        realm,
        subscription);
  }
}
