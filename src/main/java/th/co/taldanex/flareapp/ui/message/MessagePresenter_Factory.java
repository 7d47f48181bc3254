/*
 * Builds MessagePresenter instances for dependency injection from five providers, one per
 * constructor argument. Each get() asks every provider for a value and constructs a new presenter.
 * Whether the DataManager, Realm, subscription or reference is shared between presenters therefore
 * depends only on what those providers return. create wraps the providers once, while
 * newMessagePresenter constructs directly from values a caller already holds.
 */
package th.co.taldanex.flareapp.ui.message;

import android.app.Activity;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  private final Provider<DatabaseReference> databaseReferenceProvider;

  public MessagePresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<DatabaseReference> databaseReferenceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.activityProvider = activityProvider;
    this.realmProvider = realmProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.databaseReferenceProvider = databaseReferenceProvider;
  }

  @Override
  public MessagePresenter get() {
    // Arguments go in the constructor's order: DataManager, Activity, Realm,
    // CompositeSubscription, DatabaseReference; since the five types differ, a reordering would
    // not compile.
    return new MessagePresenter(
        dataManagerProvider.get(),
        activityProvider.get(),
        realmProvider.get(),
        subscriptionProvider.get(),
        databaseReferenceProvider.get());
  }

  public static Factory<MessagePresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Activity> activityProvider,
      Provider<Realm> realmProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<DatabaseReference> databaseReferenceProvider) {
    return new MessagePresenter_Factory(
        dataManagerProvider,
        activityProvider,
        realmProvider,
        subscriptionProvider,
        databaseReferenceProvider);
  }

  /** Proxies {@link MessagePresenter#MessagePresenter(DataManager, Activity, Realm, CompositeSubscription, DatabaseReference)}. */
  public static MessagePresenter newMessagePresenter(
      DataManager dataManager,
      Activity activity,
      Realm realm,
      CompositeSubscription compositeSubscription,
      DatabaseReference databaseReference) {
    // The constructor is package-private, so this public method is how code outside this package
    // can build a presenter without any providers.
    return new MessagePresenter(
        dataManager, activity, realm, compositeSubscription, databaseReference);
  }
}
