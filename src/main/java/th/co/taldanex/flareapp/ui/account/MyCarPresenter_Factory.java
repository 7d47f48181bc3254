/*
 * Builds MyCarPresenter from five Providers. get asks every Provider for a value on each call and
 * passes the values in the constructor's order. create wraps the Providers in a factory, and
 * newMyCarPresenter builds a presenter straight from values already in hand.
 */
package th.co.taldanex.flareapp.ui.account;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

public final class MyCarPresenter_Factory implements Factory<MyCarPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  public MyCarPresenter_Factory(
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
  public MyCarPresenter get() {
    // The argument order must follow the constructor: DataManager, Retrofit, Activity, Realm,
    // CompositeSubscription.
    return new MyCarPresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        activityProvider.get(),
        realmProvider.get(),
        subscriptionProvider.get());
  }

  /**
   * Same as calling the constructor, but returned as the Factory interface.
   */
  public static Factory<MyCarPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider) {
    return new MyCarPresenter_Factory(
        dataManagerProvider,
        retrofitProvider,
        activityProvider,
        realmProvider,
        subscriptionProvider);
  }

  /**
   * Skips the Providers entirely, for callers that already hold all five dependencies.
   */
  public static MyCarPresenter newMyCarPresenter(
      DataManager dataManager,
      Retrofit retrofit,
      Activity activity,
      Realm realm,
      CompositeSubscription subscription) {
    return new MyCarPresenter(dataManager, retrofit, activity, realm, subscription);
  }
}
