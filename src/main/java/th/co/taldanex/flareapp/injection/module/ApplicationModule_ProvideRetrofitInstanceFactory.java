/*
 * Adapts ApplicationModule's Retrofit provider to Dagger's Factory interface. get calls the module
 * and throws NullPointerException on null, while the proxy calls it unchecked.
 * DaggerApplicationComponent caches the factory in DoubleCheck, so one Retrofit backs both
 * retrofit() and the service.
 */
package th.co.taldanex.flareapp.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitInstanceFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRetrofitInstanceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRetrofitInstanceFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideRetrofitInstance()}. */
  public static Retrofit proxyProvideRetrofitInstance(ApplicationModule instance) {
    return instance.provideRetrofitInstance();
  }
}
