/*
 * Fills the presenter field of a GatewayActivity. Each injectMembers call takes one presenter from
 * the stored provider and hands it to injectPresenter, which assigns the package-visible field
 * directly. create only wraps the provider, and no presenter is requested until injectMembers
 * runs.
 */
package th.co.taldanex.flareapp.ui.gateway;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GatewayActivity_MembersInjector implements MembersInjector<GatewayActivity> {
  private final Provider<GatewayPresenter> presenterProvider;

  public GatewayActivity_MembersInjector(Provider<GatewayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GatewayActivity> create(
      Provider<GatewayPresenter> presenterProvider) {
    return new GatewayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GatewayActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GatewayActivity instance, GatewayPresenter presenter) {
    instance.presenter = presenter;
  }
}
