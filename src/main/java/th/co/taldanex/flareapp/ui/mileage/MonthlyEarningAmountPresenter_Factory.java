/*
 * Builds MonthlyEarningAmountPresenter instances from providers of its four dependencies. get
 * draws a fresh value from each provider on every call and passes them to the constructor in its
 * parameter order. create wraps the providers into a factory, and newMonthlyEarningAmountPresenter
 * builds a presenter straight from values that are already available.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.app.Activity;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import th.co.taldanex.flareapp.data.DataManager;

public final class MonthlyEarningAmountPresenter_Factory
    implements Factory<MonthlyEarningAmountPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Realm> realmProvider;

  public MonthlyEarningAmountPresenter_Factory(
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
  public MonthlyEarningAmountPresenter get() {
    // Each call returns a new presenter, so every fragment that is injected gets its own presenter
    // holding its own subscription.
    return new MonthlyEarningAmountPresenter(
        dataManagerProvider.get(), retrofitProvider.get(), activityProvider.get(), realmProvider.get());
  }

  public static Factory<MonthlyEarningAmountPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider) {
    return new MonthlyEarningAmountPresenter_Factory(
        dataManagerProvider, retrofitProvider, activityProvider, realmProvider);
  }

  /**
   * Builds a presenter without going through the providers, for callers that already hold the
   * dependencies.
   */
  public static MonthlyEarningAmountPresenter newMonthlyEarningAmountPresenter(
      DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm) {
    return new MonthlyEarningAmountPresenter(dataManager, retrofit, activity, realm);
  }
}
