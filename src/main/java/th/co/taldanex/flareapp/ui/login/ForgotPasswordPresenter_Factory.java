/*
 * Lets Dagger build ForgotPasswordPresenter through its package-private @Inject constructor,
 * reachable here because both share a package. The component passes three providers to create(),
 * and get() draws DataManager, Retrofit and CompositeSubscription in constructor order.
 * newForgotPasswordPresenter builds a presenter from values already in hand.
 */
package th.co.taldanex.flareapp.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

/**
 * Dagger factory that builds a new ForgotPasswordPresenter on every get(), taking each constructor
 * argument from its provider.
 */
public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  public ForgotPasswordPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<CompositeSubscription> subscriptionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.retrofitProvider = retrofitProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Whether presenters share one CompositeSubscription, and so are all stopped by a single
    // detachView, depends on the subscription provider's scope.
    return new ForgotPasswordPresenter(
        dataManagerProvider.get(), retrofitProvider.get(), subscriptionProvider.get());
  }

  public static Factory<ForgotPasswordPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<CompositeSubscription> subscriptionProvider) {
    return new ForgotPasswordPresenter_Factory(
        dataManagerProvider, retrofitProvider, subscriptionProvider);
  }

  /** Proxies {@link ForgotPasswordPresenter#ForgotPasswordPresenter} */
  public static ForgotPasswordPresenter newForgotPasswordPresenter(
      DataManager dataManager, Retrofit retrofit, CompositeSubscription subscription) {
    return new ForgotPasswordPresenter(dataManager, retrofit, subscription);
  }
}
