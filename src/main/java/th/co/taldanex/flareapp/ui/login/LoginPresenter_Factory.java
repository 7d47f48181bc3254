/*
 * Builds LoginPresenter for Dagger. Every get() asks each of the five providers for a value and
 * passes them to the constructor in its parameter order. Whether presenters share a Realm or
 * CompositeSubscription therefore depends only on how those providers are bound. create wraps the
 * providers in a factory, and newLoginPresenter calls the constructor with values already in hand.
 */
package th.co.taldanex.flareapp.ui.login;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Providers are held instead of values, so nothing is resolved until get() runs.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  private final Provider<Activity> activityProvider;

  public LoginPresenter_Factory(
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
   * Calls every provider again on each call, so the new presenter gets whatever instances the
   * providers return at that moment.
   */
  @Override
  public LoginPresenter get() {
    return new LoginPresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        realmProvider.get(),
        subscriptionProvider.get(),
        activityProvider.get());
  }

  /**
   * Holds nothing but the providers, so the returned factory creates a presenter only when get()
   * is called.
   */
  public static Factory<LoginPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<Activity> activityProvider) {
    return new LoginPresenter_Factory(
        dataManagerProvider,
        retrofitProvider,
        realmProvider,
        subscriptionProvider,
        activityProvider);
  }

  /** Proxies {@link LoginPresenter#LoginPresenter} */
  public static LoginPresenter newLoginPresenter(
      DataManager dataManager,
      Retrofit retrofit,
      Realm realm,
      CompositeSubscription subscription,
      Activity activity) {
    return new LoginPresenter(dataManager, retrofit, realm, subscription, activity);
  }
}
