/*
 * Builds UploadCarPhotoPresenter instances for Dagger. It holds five providers and, on each get,
 * asks them for a DataManager, Retrofit, Activity, Realm and CompositeSubscription. These are
 * passed to the constructor in that order.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

public final class UploadCarPhotoPresenter_Factory implements Factory<UploadCarPhotoPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  public UploadCarPhotoPresenter_Factory(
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
  public UploadCarPhotoPresenter get() {
    return new UploadCarPhotoPresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        activityProvider.get(),
        realmProvider.get(),
        subscriptionProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get is called.
   */
  public static Factory<UploadCarPhotoPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider) {
    return new UploadCarPhotoPresenter_Factory(
            dataManagerProvider, retrofitProvider, activityProvider, realmProvider, subscriptionProvider);
  }

  /** Proxies {@link UploadCarPhotoPresenter#UploadCarPhotoPresenter} */
  public static UploadCarPhotoPresenter newUploadCarPhotoPresenter(
          DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm, CompositeSubscription subscription) {
    return new UploadCarPhotoPresenter(dataManager, retrofit, activity, realm, subscription);
  }
}
