/*
 * Sets the fragment's presenter field from a provider. injectMembers fetches a presenter from
 * presenterProvider on each call and hands it to injectPresenter, which writes the package-visible
 * field directly.
 */
package th.co.taldanex.flareapp.ui.account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMyProfileFragment_MembersInjector
        implements MembersInjector<EditMyProfileFragment> {
    private final Provider<EditMyProfilePresenter> presenterProvider;

    public EditMyProfileFragment_MembersInjector(Provider<EditMyProfilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditMyProfileFragment> create(
            Provider<EditMyProfilePresenter> presenterProvider) {
        return new EditMyProfileFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditMyProfileFragment instance) {
        // Each call asks the provider again, so whether fragments share one presenter depends on
        // that provider.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            EditMyProfileFragment instance, EditMyProfilePresenter presenter) {
        instance.presenter = presenter;
    }
}
