/*
 * Fills MileageFragment's injected presenter field: injectMembers takes one presenter from the
 * provider per call and hands it to injectPresenter, which writes the field directly. That direct
 * write works only because the field is package-private and this class is in the same package.
 */
package th.co.taldanex.flareapp.ui.mileage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MileageFragment_MembersInjector implements MembersInjector<MileageFragment> {
  private final Provider<MileagePresenter> presenterProvider;

  public MileageFragment_MembersInjector(Provider<MileagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MileageFragment> create(
      Provider<MileagePresenter> presenterProvider) {
    return new MileageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MileageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MileageFragment instance, MileagePresenter presenter) {
    instance.presenter = presenter;
  }
}
