/*
 * Fills StartMileageFragment's presenter field. injectMembers takes a value from the provider on
 * each call and passes it to injectPresenter. injectPresenter is static, so a presenter that has
 * already been built can be assigned without a provider.
 */
package th.co.taldanex.flareapp.ui.mileage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartMileageFragment_MembersInjector implements MembersInjector<StartMileageFragment> {
  private final Provider<StartMileagePresenter> presenterProvider;

  public StartMileageFragment_MembersInjector(Provider<StartMileagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartMileageFragment> create(Provider<StartMileagePresenter> presenterProvider) {
    return new StartMileageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StartMileageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the fragment's field directly from outside it, so that field must not be private.
   */
  public static void injectPresenter(StartMileageFragment instance, StartMileagePresenter presenter) {
    instance.presenter = presenter;
  }
}
