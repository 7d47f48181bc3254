/*
 * Builds EditMyProfilePresenter instances for dependency injection from five providers, one for
 * each constructor argument. get() pulls a value from every provider on each call and passes them
 * in constructor order. create wraps the providers in a factory, and newEditMyProfilePresenter
 * calls the constructor with values that are already at hand.
 */
package th.co.taldanex.flareapp.ui.account;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

public final class EditMyProfilePresenter_Factory implements Factory<EditMyProfilePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<Activity> activityProvider;

  public EditMyProfilePresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<Activity> activityProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.retrofitProvider = retrofitProvider;
    this.realmProvider = realmProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached: two calls give two presenters, each holding whatever the providers return
   * at that moment.
   */
  @Override
  public EditMyProfilePresenter get() {
    return new EditMyProfilePresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        realmProvider.get(),
        compositeSubscriptionProvider.get(),
        activityProvider.get());
  }

  public static Factory<EditMyProfilePresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<Activity> activityProvider) {
    return new EditMyProfilePresenter_Factory(
        dataManagerProvider,
        retrofitProvider,
        realmProvider,
        compositeSubscriptionProvider,
        activityProvider);
  }

  /** Proxies {@link EditMyProfilePresenter#EditMyProfilePresenter} */
  public static EditMyProfilePresenter newEditMyProfilePresenter(
      DataManager dataManager,
      Retrofit retrofit,
      Realm realm,
      CompositeSubscription compositeSubscription,
      Activity activity) {
    // The constructor is package-private, so this public method lets callers from other packages
    // build the presenter without providers.
    return new EditMyProfilePresenter(
        dataManager, retrofit, realm, compositeSubscription, activity);
  }
}
