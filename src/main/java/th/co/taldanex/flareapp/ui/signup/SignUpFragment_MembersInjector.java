package th.co.taldanex.flareapp.ui.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type Sign up fragment members injector.
 */
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
    /**
     * Each injectMembers call takes a presenter from this provider.
     */
    private final Provider<SignUpPresenter> presenterProvider;

    /**
     * Instantiates a new Sign up fragment members injector.
     *
     * @param presenterProvider the presenter provider
     */
    public SignUpFragment_MembersInjector(Provider<SignUpPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SignUpFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Create members injector.
     *
     * @param presenterProvider the presenter provider
     * @return the members injector
     */
    public static MembersInjector<SignUpFragment> create(Provider<SignUpPresenter> presenterProvider) {
        return new SignUpFragment_MembersInjector(presenterProvider);
    }

    /**
     * Inject presenter.
     *
     * @param instance  the instance
     * @param presenter the presenter
     */
    public static void injectPresenter(SignUpFragment instance, SignUpPresenter presenter) {
        // Writes the field directly, so presenter must stay non-private and in the same package.
        instance.presenter = presenter;
    }
}
