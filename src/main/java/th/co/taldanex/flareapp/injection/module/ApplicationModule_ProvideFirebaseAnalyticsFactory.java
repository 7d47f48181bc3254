/*
 * Adapts ApplicationModule's FirebaseAnalytics provider to Dagger's Factory interface. get calls
 * the module and throws NullPointerException on a null result; the proxy calls it unchecked.
 * DaggerApplicationComponent wraps the factory from create in DoubleCheck, so the module method
 * runs once per component instead of per request.
 */
package th.co.taldanex.flareapp.injection.module;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFirebaseAnalyticsFactory
    implements Factory<FirebaseAnalytics> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFirebaseAnalyticsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalytics> create(ApplicationModule module) {
    return new ApplicationModule_ProvideFirebaseAnalyticsFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideFirebaseAnalytics()}. */
  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(ApplicationModule instance) {
    return instance.provideFirebaseAnalytics();
  }
}
