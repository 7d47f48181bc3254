/*
 * Builds TodayEarningAmountPresenter instances for the injection graph from four providers, one
 * for each constructor argument. Each get() call pulls a value from every provider, in constructor
 * order, and constructs a fresh presenter, so this factory caches nothing. create() wraps the
 * providers in a factory. newTodayEarningAmountPresenter() calls the constructor with values
 * already in hand, which lets code outside this package reach the package-private constructor.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import th.co.taldanex.flareapp.data.DataManager;

public final class TodayEarningAmountPresenter_Factory
    implements Factory<TodayEarningAmountPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Realm> realmProvider;

  public TodayEarningAmountPresenter_Factory(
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
  public TodayEarningAmountPresenter get() {
    // Whether the Activity and Realm handed in here are shared between presenters depends on how
    // their providers are scoped, not on this factory.
    return new TodayEarningAmountPresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        activityProvider.get(),
        realmProvider.get());
  }

  public static Factory<TodayEarningAmountPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider) {
    return new TodayEarningAmountPresenter_Factory(
        dataManagerProvider, retrofitProvider, activityProvider, realmProvider);
  }

  /** Proxies {@link TodayEarningAmountPresenter#TodayEarningAmountPresenter(DataManager, Retrofit, Activity, Realm)} */
  public static TodayEarningAmountPresenter newTodayEarningAmountPresenter(
      DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm) {
    return new TodayEarningAmountPresenter(dataManager, retrofit, activity, realm);
  }
}
