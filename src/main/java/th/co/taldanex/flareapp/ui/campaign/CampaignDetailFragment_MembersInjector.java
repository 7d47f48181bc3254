/*
 * Sets CampaignDetailFragment's presenter field. injectMembers takes a fresh presenter from the
 * provider on each call, and the static injectPresenter assigns a presenter it is given.
 */
package th.co.taldanex.flareapp.ui.campaign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignDetailFragment_MembersInjector implements MembersInjector<CampaignDetailFragment> {
  private final Provider<CampaignDetailPresenter> presenterProvider;

  public CampaignDetailFragment_MembersInjector(Provider<CampaignDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CampaignDetailFragment> create(
      Provider<CampaignDetailPresenter> presenterProvider) {
    return new CampaignDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CampaignDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CampaignDetailFragment instance,
      CampaignDetailPresenter presenter) {
    // The field is package-visible, so this class in the same package can assign it directly.
    instance.presenter = presenter;
  }
}
