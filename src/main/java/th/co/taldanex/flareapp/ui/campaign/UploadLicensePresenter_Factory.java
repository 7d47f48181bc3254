/*
 * Builds UploadLicensePresenter for Dagger. It keeps five providers and, on each get(), asks every
 * one for a value and passes them in constructor order: DataManager, Retrofit, Activity, Realm,
 * CompositeSubscription. Whether those values are new or shared depends on the bindings behind the
 * providers. create wraps a set of providers into a factory, while newUploadLicensePresenter skips
 * providers and builds a presenter directly from ready values.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

@SuppressWarnings({"unchecked","rawtypes"})
public final class UploadLicensePresenter_Factory implements Factory<UploadLicensePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  public UploadLicensePresenter_Factory(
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
  public UploadLicensePresenter get() {    
    // Each call builds a new presenter from whatever the providers return at that moment.
    return new UploadLicensePresenter(dataManagerProvider.get(), retrofitProvider.get(), activityProvider.get(), realmProvider.get(), subscriptionProvider.get());
  }

  public static Factory<UploadLicensePresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider) {    
    return new UploadLicensePresenter_Factory(dataManagerProvider, retrofitProvider, activityProvider, realmProvider, subscriptionProvider);
  }

  public static UploadLicensePresenter newUploadLicensePresenter(
      DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm, CompositeSubscription subscription) {
    return new UploadLicensePresenter(dataManager, retrofit, activity, realm, subscription);
  }
}
