/*
 * Adapts ApplicationModule's DatabaseReference provider to Dagger's Factory interface. get calls
 * the module on every use and throws NullPointerException if it returns null, whereas the static
 * proxy calls the module with no check and leaves that to the caller. DaggerApplicationComponent
 * uses only the proxy, adding its own null check each time.
 */
package th.co.taldanex.flareapp.injection.module;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDatabaseReferenceFactory
    implements Factory<DatabaseReference> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDatabaseReferenceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DatabaseReference get() {
    return Preconditions.checkNotNull(
        module.provideDatabaseReference(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseReference> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDatabaseReferenceFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideDatabaseReference()}. */
  public static DatabaseReference proxyProvideDatabaseReference(ApplicationModule instance) {
    return instance.provideDatabaseReference();
  }
}
