/*
 * Builds MileagePresenter instances from four providers. get pulls a value from each provider on
 * every call and passes them to the constructor in its parameter order. create wraps the providers
 * into a factory, and newMileagePresenter builds a presenter directly from values that are already
 * available.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import th.co.taldanex.flareapp.data.DataManager;

public final class MileagePresenter_Factory implements Factory<MileagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Realm> realmProvider;

  public MileagePresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.retrofitProvider = retrofitProvider;
    this.activityProvider = activityProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public MileagePresenter get() {
    // Every call makes a new presenter; whether the DataManager, Retrofit, Activity or Realm
    // inside it is shared is up to each provider.
    return new MileagePresenter(
        dataManagerProvider.get(), retrofitProvider.get(), activityProvider.get(), realmProvider.get());
  }

  public static Factory<MileagePresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider) {
    return new MileagePresenter_Factory(
        dataManagerProvider, retrofitProvider, activityProvider, realmProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all four dependencies.
   */
  public static MileagePresenter newMileagePresenter(
      DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm) {
    return new MileagePresenter(dataManager, retrofit, activity, realm);
  }
}
