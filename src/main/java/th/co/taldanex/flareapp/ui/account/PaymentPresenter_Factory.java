/*
 * Supplies PaymentPresenter instances to Dagger. The component hands five providers to create(),
 * and get() turns them into a presenter through the constructor. Whether two presenters share an
 * Activity, Realm or CompositeSubscription depends on how those providers are scoped, not on this
 * class. newPaymentPresenter builds a presenter from values already in hand, with no providers
 * involved.
 */
package th.co.taldanex.flareapp.ui.account;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

/**
 * Builds PaymentPresenter from providers; each get() asks every provider again.
 */
public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  public PaymentPresenter_Factory(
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
  public PaymentPresenter get() {
    // The provider values are passed in the constructor's order: DataManager, Retrofit, Activity,
    // Realm, CompositeSubscription. A mismatch of the two Activity-free types would not compile,
    // but the order must follow the constructor if it changes.
    return new PaymentPresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        activityProvider.get(),
        realmProvider.get(),
        subscriptionProvider.get());
  }

  /**
   * Same result as calling the constructor; this is the entry point the component uses.
   */
  public static Factory<PaymentPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider) {
    return new PaymentPresenter_Factory(
        dataManagerProvider,
        retrofitProvider,
        activityProvider,
        realmProvider,
        subscriptionProvider);
  }

  public static PaymentPresenter newPaymentPresenter(
      DataManager dataManager,
      Retrofit retrofit,
      Activity activity,
      Realm realm,
      CompositeSubscription subscription) {
    return new PaymentPresenter(dataManager, retrofit, activity, realm, subscription);
  }
}
