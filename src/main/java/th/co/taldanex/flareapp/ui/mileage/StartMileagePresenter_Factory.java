/*
 * Builds StartMileagePresenter instances for the injection graph from four providers, one for each
 * constructor argument. Each get() call asks every provider for a value, in constructor order, and
 * returns a new presenter, so nothing is cached here. create() wraps the providers in a factory.
 * newStartMileagePresenter() calls the constructor directly with values already in hand, which
 * lets code outside this package reach the package-private constructor.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import th.co.taldanex.flareapp.data.DataManager;

public final class StartMileagePresenter_Factory implements Factory<StartMileagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Realm> realmProvider;

  public StartMileagePresenter_Factory(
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
  public StartMileagePresenter get() {
    // Whether the providers hand back the same Activity and Realm on each call depends on how they
    // are scoped, not on this factory.
    return new StartMileagePresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        activityProvider.get(),
        realmProvider.get());
  }

  public static Factory<StartMileagePresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider) {
    return new StartMileagePresenter_Factory(
        dataManagerProvider, retrofitProvider, activityProvider, realmProvider);
  }

  /** Proxies {@link StartMileagePresenter#StartMileagePresenter(DataManager, Retrofit, Activity, Realm)} */
  public static StartMileagePresenter newStartMileagePresenter(
      DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm) {
    return new StartMileagePresenter(dataManager, retrofit, activity, realm);
  }
}
