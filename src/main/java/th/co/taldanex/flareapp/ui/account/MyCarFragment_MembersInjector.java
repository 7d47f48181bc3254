/*
 * Fills MyCarFragment's presenter field: injectMembers asks the Provider for one presenter on each
 * call and passes it to injectPresenter.
 */
package th.co.taldanex.flareapp.ui.account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCarFragment_MembersInjector implements MembersInjector<MyCarFragment> {
  private final Provider<MyCarPresenter> presenterProvider;

  public MyCarFragment_MembersInjector(Provider<MyCarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCarFragment> create(Provider<MyCarPresenter> presenterProvider) {
    return new MyCarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyCarFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private in MyCarFragment for this
   * assignment to compile.
   */
  public static void injectPresenter(MyCarFragment instance, MyCarPresenter presenter) {
    instance.presenter = presenter;
  }
}
