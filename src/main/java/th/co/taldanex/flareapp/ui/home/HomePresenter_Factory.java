/*
 * Creates HomePresenter instances for Dagger. It holds one Provider per constructor argument, and
 * on each get it asks every provider for a value and passes the values to the constructor in
 * parameter order. The static create method only wraps the providers, and newHomePresenter builds
 * a presenter from ready values without using any provider.
 */
package th.co.taldanex.flareapp.ui.home;

import android.app.Activity;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * Supplies the root DatabaseReference, which the presenter narrows to its conversations and
   * messages children.
   */
  private final Provider<DatabaseReference> rootReferenceProvider;

  public HomePresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DatabaseReference> rootReferenceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.retrofitProvider = retrofitProvider;
    this.activityProvider = activityProvider;
    this.realmProvider = realmProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.rootReferenceProvider = rootReferenceProvider;
  }

  /**
   * Every call builds a new presenter. Whether the Realm, the activity or the subscription
   * container are shared between presenters depends on how each provider is scoped.
   */
  @Override
  public HomePresenter get() {
    return new HomePresenter(
        dataManagerProvider.get(),
        retrofitProvider.get(),
        activityProvider.get(),
        realmProvider.get(),
        compositeSubscriptionProvider.get(),
        rootReferenceProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is called until get runs.
   */
  public static Factory<HomePresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DatabaseReference> rootReferenceProvider) {
    return new HomePresenter_Factory(
        dataManagerProvider,
        retrofitProvider,
        activityProvider,
        realmProvider,
        compositeSubscriptionProvider,
        rootReferenceProvider);
  }

  /** Proxies {@link HomePresenter#HomePresenter} */
  public static HomePresenter newHomePresenter(
      DataManager dataManager,
      Retrofit retrofit,
      Activity activity,
      Realm realm,
      CompositeSubscription compositeSubscription,
      DatabaseReference firebaseRootReference) {
    return new HomePresenter(
        dataManager, retrofit, activity, realm, compositeSubscription, firebaseRootReference);
  }
}
