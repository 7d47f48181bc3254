/*
 * Fills the injected presenter field of UploadCarPhotoFragment from a Provider. injectMembers()
 * takes one value from the provider per call and assigns it through injectPresenter(), which can
 * also be called directly with a presenter that is already built.
 */
package th.co.taldanex.flareapp.ui.campaign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadCarPhotoFragment_MembersInjector implements MembersInjector<UploadCarPhotoFragment> {
  private final Provider<UploadCarPhotoPresenter> presenterProvider;

  public UploadCarPhotoFragment_MembersInjector(Provider<UploadCarPhotoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadCarPhotoFragment> create(Provider<UploadCarPhotoPresenter> presenterProvider) {
    return new UploadCarPhotoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadCarPhotoFragment instance) {
    // Calls get() afresh on every injection; whether fragments share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UploadCarPhotoFragment instance,
      UploadCarPhotoPresenter presenter) {
    instance.presenter = presenter;
  }
}
