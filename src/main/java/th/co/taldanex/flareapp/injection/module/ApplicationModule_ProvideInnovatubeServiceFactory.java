/*
 * Adapts provideInnovatubeService to the Factory interface and resolves its Retrofit argument
 * through a Provider when get() runs, not when the factory is built. This lets the Retrofit
 * binding be scoped elsewhere, and any failure in building Retrofit surfaces on the first get().
 */
package th.co.taldanex.flareapp.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import th.co.taldanex.flareapp.data.remote.RetrofitService;

/**
 * Calls provideInnovatubeService(retrofit) on each get(); null throws NullPointerException.
 * DaggerApplicationComponent wraps it in DoubleCheck so it runs once.
 */
public final class ApplicationModule_ProvideInnovatubeServiceFactory
    implements Factory<RetrofitService> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideInnovatubeServiceFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // retrofitProvider.get() runs before the module method, once per call.
    return Preconditions.checkNotNull(
        module.provideInnovatubeService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitService> create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideInnovatubeServiceFactory(module, retrofitProvider);
  }
}
