/*
 * Implements ApplicationComponent by wiring ApplicationModule's provider factories into a graph
 * once, at construction. The Builder insists on a module, the constructor runs initialize, and
 * every later provision or inject call reads from the providers set there. Bindings wrapped in
 * DoubleCheck are created on first get and then shared, while context, application and the
 * database reference call into the module on every request.
 */
package th.co.taldanex.flareapp.injection.component;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.DataManager_Factory;
import th.co.taldanex.flareapp.data.local.PreferenceHelper;
import th.co.taldanex.flareapp.data.local.PreferenceHelper_Factory;
import th.co.taldanex.flareapp.data.local.RealmHelper;
import th.co.taldanex.flareapp.data.remote.RetrofitService;
import th.co.taldanex.flareapp.injection.module.ApplicationModule;
import th.co.taldanex.flareapp.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import th.co.taldanex.flareapp.injection.module.ApplicationModule_ProvideApplicationFactory;
import th.co.taldanex.flareapp.injection.module.ApplicationModule_ProvideDatabaseReferenceFactory;
import th.co.taldanex.flareapp.injection.module.ApplicationModule_ProvideFirebaseAnalyticsFactory;
import th.co.taldanex.flareapp.injection.module.ApplicationModule_ProvideInnovatubeServiceFactory;
import th.co.taldanex.flareapp.injection.module.ApplicationModule_ProvideRealmHelperFactory;
import th.co.taldanex.flareapp.injection.module.ApplicationModule_ProvideRetrofitInstanceFactory;
import th.co.taldanex.flareapp.ui.fcm.FlareFirebaseMessagingService;
import th.co.taldanex.flareapp.ui.fcm.RegistrationIntentService;
import th.co.taldanex.flareapp.ui.fcm.RegistrationIntentService_MembersInjector;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Retrofit> provideRetrofitInstanceProvider;

  private Provider<RetrofitService> provideInnovatubeServiceProvider;

  /**
   * Kept for the provision methods that bypass providers and call the module directly each time.
   */
  private ApplicationModule applicationModule;

  private Provider<PreferenceHelper> preferenceHelperProvider;

  private Provider<RealmHelper> provideRealmHelperProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built before any provider that takes it as an argument,
   * because factories capture the provider reference at creation and a not-yet-assigned field
   * would be passed as null.
   */
  private void initialize(final Builder builder) {

    this.applicationModule = builder.applicationModule;

    this.provideRetrofitInstanceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofitInstanceFactory.create(builder.applicationModule));

    // Takes the cached Retrofit provider, so the one RetrofitService is built from the single
    // shared Retrofit.
    this.provideInnovatubeServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideInnovatubeServiceFactory.create(
                builder.applicationModule, provideRetrofitInstanceProvider));

    // Built by its own factory with no module input, and cached for the component's lifetime.
    this.preferenceHelperProvider = DoubleCheck.provider(PreferenceHelper_Factory.create());

    // Not wrapped in DoubleCheck, so each get asks the module again; here only the cached
    // DataManager pulls it, hence once.
    this.provideRealmHelperProvider =
        ApplicationModule_ProvideRealmHelperFactory.create(builder.applicationModule);

    // Receives providers for the service, preferences and RealmHelper; being cached, one instance
    // serves dataManager() and every injected RegistrationIntentService.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(
                provideInnovatubeServiceProvider,
                preferenceHelperProvider,
                provideRealmHelperProvider));

    this.provideFirebaseAnalyticsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFirebaseAnalyticsFactory.create(builder.applicationModule));
  }

  @Override
  public Context context() {
    // Calls the module on each request and throws NullPointerException with this message if it
    // returns null.
    return Preconditions.checkNotNull(
        ApplicationModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(
            applicationModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(
        ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitInstanceProvider.get();
  }

  @Override
  public RetrofitService inploiService() {
    return provideInnovatubeServiceProvider.get();
  }

  @Override
  public DataManager dataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public DatabaseReference databaseReference() {
    // Uncached like context(): every call reaches the module afresh.
    return Preconditions.checkNotNull(
        ApplicationModule_ProvideDatabaseReferenceFactory.proxyProvideDatabaseReference(
            applicationModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseAnalytics firebaseAnalytics() {
    return provideFirebaseAnalyticsProvider.get();
  }

  @Override
  public void inject(RegistrationIntentService registrationIntentService) {
    injectRegistrationIntentService(registrationIntentService);
  }

  /**
   * Empty body, so calling this leaves the service's fields untouched.
   */
  @Override
  public void inject(FlareFirebaseMessagingService flareFirebaseMessagingService) {}

  private RegistrationIntentService injectRegistrationIntentService(
      RegistrationIntentService instance) {
    // Hands over the shared DataManager rather than a new one.
    RegistrationIntentService_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Fails at build time instead of later inside a provider when the module was never supplied.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null right away with NullPointerException, so build sees either a real module or
      // an unset one.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
