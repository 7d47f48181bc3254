/*
 * Exposes ActivityModule's Realm provider as a Factory, so each get() opens a new default Realm
 * instance that the receiving object has to close itself.
 */
package th.co.taldanex.flareapp.injection.module;

import io.realm.Realm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideRealm() on each get(); null throws NullPointerException.
 */
public final class ActivityModule_ProvideRealmFactory implements Factory<Realm> {
  private final ActivityModule module;

  public ActivityModule_ProvideRealmFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return Preconditions.checkNotNull(
        module.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(ActivityModule module) {
    return new ActivityModule_ProvideRealmFactory(module);
  }

  /** Proxies {@link ActivityModule#provideRealm()}. */
  public static Realm proxyProvideRealm(ActivityModule instance) {
    // Returns the module's Realm without the null check that get() performs.
    return instance.provideRealm();
  }
}
