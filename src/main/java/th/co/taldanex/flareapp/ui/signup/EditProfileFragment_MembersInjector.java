/*
 * Fills EditProfileFragment.presenter from a Provider: injectMembers asks presenterProvider for a
 * presenter on each call and passes it to injectPresenter, which writes the field.
 */
package th.co.taldanex.flareapp.ui.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<EditProfilePresenter> presenterProvider;

  public EditProfileFragment_MembersInjector(Provider<EditProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<EditProfilePresenter> presenterProvider) {
    return new EditProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private and in the same package.
   */
  public static void injectPresenter(
      EditProfileFragment instance, EditProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
