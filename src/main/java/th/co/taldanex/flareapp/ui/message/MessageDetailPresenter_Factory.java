/*
 * Builds MessageDetailPresenter instances for Dagger from six providers, one per constructor
 * argument. get() asks every provider for a value on each call, so whether two presenters share a
 * Realm, Activity or CompositeSubscription depends only on how those providers are scoped. create
 * wraps providers into a factory, while newMessageDetailPresenter calls the constructor directly
 * with ready values; both need the package-private constructor, which is why this class sits in
 * the same package.
 */
package th.co.taldanex.flareapp.ui.message;

import android.app.Activity;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;

public final class MessageDetailPresenter_Factory implements Factory<MessageDetailPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Retrofit> retrofitProvider;

  public MessageDetailPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<Realm> realmProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<Activity> activityProvider,
      Provider<Retrofit> retrofitProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.realmProvider = realmProvider;
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.activityProvider = activityProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Provider order must match the constructor's parameter order: data manager, Realm, root
   * database reference, subscriptions, activity, Retrofit.
   */
  @Override
  public MessageDetailPresenter get() {
    return new MessageDetailPresenter(
        dataManagerProvider.get(),
        realmProvider.get(),
        databaseReferenceProvider.get(),
        compositeSubscriptionProvider.get(),
        activityProvider.get(),
        retrofitProvider.get());
  }

  public static Factory<MessageDetailPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Realm> realmProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<Activity> activityProvider,
      Provider<Retrofit> retrofitProvider) {
    return new MessageDetailPresenter_Factory(
        dataManagerProvider,
        realmProvider,
        databaseReferenceProvider,
        compositeSubscriptionProvider,
        activityProvider,
        retrofitProvider);
  }

  /**
   * Skips the providers; the given reference is treated as the root from which the presenter takes
   * its messages and conversations children.
   */
  public static MessageDetailPresenter newMessageDetailPresenter(
      DataManager dataManager,
      Realm realm,
      DatabaseReference mFirebaseDatabaseReference,
      CompositeSubscription compositeSubscription,
      Activity activity,
      Retrofit retrofit) {
    return new MessageDetailPresenter(
        dataManager,
        realm,
        mFirebaseDatabaseReference,
        compositeSubscription,
        activity,
        retrofit);
  }
}
