/*
 * Sets the presenter field of a MessageDetailActivity from a Provider. injectMembers asks the
 * provider for an instance on each call, while the static injectPresenter assigns a given
 * presenter directly.
 */
package th.co.taldanex.flareapp.ui.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  private final Provider<MessageDetailPresenter> presenterProvider;

  public MessageDetailActivity_MembersInjector(Provider<MessageDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageDetailActivity> create(
      Provider<MessageDetailPresenter> presenterProvider) {
    return new MessageDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MessageDetailActivity instance,
      MessageDetailPresenter presenter) {
    // Writes the field directly, so presenter must not be private.
    instance.presenter = presenter;
  }
}
