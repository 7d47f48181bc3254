/*
 * Dagger factory for SignUpPresenter that holds one provider per constructor argument. get() asks
 * each provider for a value on every call, so the providers' scoping decides whether the
 * DataManager, Retrofit, Realm or composite is shared between presenters. create wraps the
 * providers, and newSignUpPresenter builds a presenter directly from ready values without any
 * provider.
 */
package th.co.taldanex.flareapp.ui.signup;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  public SignUpPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.retrofitProvider = retrofitProvider;
    this.realmProvider = realmProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public SignUpPresenter get() {
    // A new presenter is built per get() call; the factory itself keeps no instance.
    return new SignUpPresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        realmProvider.get(),
        subscriptionProvider.get());
  }

  public static Factory<SignUpPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider) {
    return new SignUpPresenter_Factory(
        dataManagerProvider, retrofitProvider, realmProvider, subscriptionProvider);
  }

  /** Proxies {@link SignUpPresenter#SignUpPresenter} */
  public static SignUpPresenter newSignUpPresenter(
      DataManager dataManager,
      Retrofit retrofit,
      Realm realm,
      CompositeSubscription subscription) {
    return new SignUpPresenter(dataManager, retrofit, realm, subscription);
  }
}
