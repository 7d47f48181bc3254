/*
 * Sets CampaignFragment's presenter field from a Provider. injectMembers calls the provider once
 * per injection and assigns the result directly, which is why the field must not be private.
 */
package th.co.taldanex.flareapp.ui.campaign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignFragment_MembersInjector implements MembersInjector<CampaignFragment> {
  private final Provider<CampaignPresenter> presenterProvider;

  public CampaignFragment_MembersInjector(Provider<CampaignPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CampaignFragment> create(
      Provider<CampaignPresenter> presenterProvider) {
    return new CampaignFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CampaignFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CampaignFragment instance, CampaignPresenter presenter) {
    instance.presenter = presenter;
  }
}
