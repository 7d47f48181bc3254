/*
 * Fills AccountFragment's injected presenter field. injectMembers takes a value from the provider
 * on each call and assigns it through the static injectPresenter, and create is a static shortcut
 * for the constructor.
 */
package th.co.taldanex.flareapp.ui.account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AccountPresenter> presenterProvider;

  public AccountFragment_MembersInjector(Provider<AccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<AccountPresenter> presenterProvider) {
    return new AccountFragment_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(AccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AccountFragment instance, AccountPresenter presenter) {
    // A direct field write, which is why the fragment's presenter field must not be private.
    instance.presenter = presenter;
  }
}
