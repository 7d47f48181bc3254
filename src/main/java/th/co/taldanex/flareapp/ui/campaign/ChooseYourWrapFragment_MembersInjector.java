/*
 * Sets the package-visible presenter field of ChooseYourWrapFragment for Dagger. injectMembers
 * takes a presenter from the provider on each call and passes it to injectPresenter.
 * injectPresenter only assigns the field, so it can also be used with a presenter already in hand.
 */
package th.co.taldanex.flareapp.ui.campaign;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ChooseYourWrapFragment_MembersInjector
    implements MembersInjector<ChooseYourWrapFragment> {

  private final Provider<ChooseYourWrapPresenter> presenterProvider;

  public ChooseYourWrapFragment_MembersInjector(
      Provider<ChooseYourWrapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseYourWrapFragment> create(
      Provider<ChooseYourWrapPresenter> presenterProvider) {
    return new ChooseYourWrapFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseYourWrapFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ChooseYourWrapFragment instance, ChooseYourWrapPresenter presenter) {
    instance.presenter = presenter;
  }
}
