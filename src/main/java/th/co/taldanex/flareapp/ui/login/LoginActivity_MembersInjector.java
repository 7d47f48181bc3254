/*
 * Assigns LoginActivity's two @Inject presenter fields for Dagger, drawing a value from each
 * provider every time injectMembers runs. The Facebook presenter is set before the login
 * presenter. The static inject methods write the fields directly, which is why those fields in
 * LoginActivity are package-visible rather than private.
 */
package th.co.taldanex.flareapp.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<FacebookLoginPresenter> mFacebookLoginPresenterProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<FacebookLoginPresenter> mFacebookLoginPresenterProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    this.mFacebookLoginPresenterProvider = mFacebookLoginPresenterProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<FacebookLoginPresenter> mFacebookLoginPresenterProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(
        mFacebookLoginPresenterProvider, loginPresenterProvider);
  }

  /**
   * Each provider's get() is called once per injection, and whether it hands back a shared or a
   * new presenter depends on how that provider is bound.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectMFacebookLoginPresenter(instance, mFacebookLoginPresenterProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectMFacebookLoginPresenter(
      LoginActivity instance, FacebookLoginPresenter mFacebookLoginPresenter) {
    instance.mFacebookLoginPresenter = mFacebookLoginPresenter;
  }

  public static void injectLoginPresenter(
      LoginActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
