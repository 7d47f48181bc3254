/*
 * Adapts ApplicationModule's RealmHelper provider to Dagger's Factory interface. get calls the
 * module each time and throws NullPointerException on null; the proxy skips that check.
 * DaggerApplicationComponent uses this factory without caching, so repeated gets each reach the
 * module.
 */
package th.co.taldanex.flareapp.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import th.co.taldanex.flareapp.data.local.RealmHelper;

public final class ApplicationModule_ProvideRealmHelperFactory implements Factory<RealmHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRealmHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RealmHelper get() {
    return Preconditions.checkNotNull(
        module.provideRealmHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmHelper> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRealmHelperFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideRealmHelper()}. */
  public static RealmHelper proxyProvideRealmHelper(ApplicationModule instance) {
    return instance.provideRealmHelper();
  }
}
