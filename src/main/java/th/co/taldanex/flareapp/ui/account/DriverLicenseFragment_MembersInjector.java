/*
 * Sets DriverLicenseFragment's injected presenter field. injectMembers pulls a value from the
 * provider on every call and hands it to the static injectPresenter, which can also be called
 * directly with a ready presenter.
 */
package th.co.taldanex.flareapp.ui.account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverLicenseFragment_MembersInjector
    implements MembersInjector<DriverLicenseFragment> {
  private final Provider<DriverLicensePresenter> presenterProvider;

  public DriverLicenseFragment_MembersInjector(
      Provider<DriverLicensePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverLicenseFragment> create(
      Provider<DriverLicensePresenter> presenterProvider) {
    return new DriverLicenseFragment_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(DriverLicenseFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      DriverLicenseFragment instance, DriverLicensePresenter presenter) {
    // A direct field write, so the fragment's presenter field must stay non-private and visible
    // from this package.
    instance.presenter = presenter;
  }
}
