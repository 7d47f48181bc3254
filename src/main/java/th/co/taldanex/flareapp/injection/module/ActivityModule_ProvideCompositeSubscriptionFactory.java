/*
 * Lets a component obtain CompositeSubscription values from an ActivityModule through the Factory
 * interface. Because get() invokes the module every time, each injection point receives its own
 * subscription rather than a shared one.
 */
package th.co.taldanex.flareapp.injection.module;

import rx.subscriptions.CompositeSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideCompositeSubscription() on each get(); null throws NullPointerException.
 */
public final class ActivityModule_ProvideCompositeSubscriptionFactory implements Factory<CompositeSubscription> {
  private final ActivityModule module;

  public ActivityModule_ProvideCompositeSubscriptionFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    // The message string becomes the text of the NullPointerException thrown when the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeSubscription> create(ActivityModule module) {
    return new ActivityModule_ProvideCompositeSubscriptionFactory(module);
  }

  /** Proxies {@link ActivityModule#provideCompositeSubscription()}. */
  public static CompositeSubscription proxyProvideCompositeSubscription(ActivityModule instance) {
    // Calls the module directly, skipping the null check that get() applies.
    return instance.provideCompositeSubscription();
  }
}
