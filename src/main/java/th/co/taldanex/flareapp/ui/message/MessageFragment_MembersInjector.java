/*
 * Lets Dagger fill MessageFragment's injected presenter: injectMembers takes one presenter from
 * the provider per call and assigns it through injectPresenter, which writes the package-visible
 * field directly.
 */
package th.co.taldanex.flareapp.ui.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> presenterProvider) {
    return new MessageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can also be called on its own to set a chosen presenter without a provider.
   */
  public static void injectPresenter(
      MessageFragment instance, MessagePresenter presenter) {
    instance.presenter = presenter;
  }
}
