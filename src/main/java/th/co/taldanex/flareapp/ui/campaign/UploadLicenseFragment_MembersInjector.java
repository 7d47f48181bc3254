/*
 * Sets the presenter field on an UploadLicenseFragment from a provider. injectMembers fetches a
 * value on each call and passes it to injectPresenter, which writes the field directly.
 */
package th.co.taldanex.flareapp.ui.campaign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadLicenseFragment_MembersInjector implements MembersInjector<UploadLicenseFragment> {
  private final Provider<UploadLicensePresenter> presenterProvider;

  public UploadLicenseFragment_MembersInjector(Provider<UploadLicensePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadLicenseFragment> create(Provider<UploadLicensePresenter> presenterProvider) {
    return new UploadLicenseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadLicenseFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a direct field write, so presenter must stay non-private in the fragment.
   */
  public static void injectPresenter(UploadLicenseFragment instance, UploadLicensePresenter presenter) {
    instance.presenter = presenter;
  }
}
