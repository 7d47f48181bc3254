/*
 * Dagger-style factory for DataManager that holds one provider per constructor argument. It
 * resolves those providers only when get() is called, so the scoping of each provider decides
 * which helper instances a new DataManager receives.
 */
package th.co.taldanex.flareapp.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import th.co.taldanex.flareapp.data.local.PreferenceHelper;
import th.co.taldanex.flareapp.data.local.RealmHelper;
import th.co.taldanex.flareapp.data.remote.RetrofitService;

/**
 * Every get() builds a new DataManager from the three providers; DaggerApplicationComponent wraps
 * it in DoubleCheck so it runs once.
 */
public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public DataManager_Factory(
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public DataManager get() {
    // Asks the providers in constructor order: Retrofit service, preferences, then Realm helper.
    // Nothing is cached here, so two calls give two DataManager objects.
    return new DataManager(
        retrofitServiceProvider.get(), preferenceHelperProvider.get(), realmHelperProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it returns the Factory interface.
   */
  public static Factory<DataManager> create(
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new DataManager_Factory(
        retrofitServiceProvider, preferenceHelperProvider, realmHelperProvider);
  }
}
