/*
 * Sets the presenter field of TodayEarningAmountFragment when the fragment is injected.
 * injectMembers pulls one presenter from the provider on each call, while the static
 * injectPresenter lets a caller assign a given presenter directly. Both write the field by plain
 * assignment, so the fragment's presenter field must stay visible within this package.
 */
package th.co.taldanex.flareapp.ui.mileage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayEarningAmountFragment_MembersInjector
    implements MembersInjector<TodayEarningAmountFragment> {
  private final Provider<TodayEarningAmountPresenter> presenterProvider;

  public TodayEarningAmountFragment_MembersInjector(
      Provider<TodayEarningAmountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TodayEarningAmountFragment> create(
      Provider<TodayEarningAmountPresenter> presenterProvider) {
    return new TodayEarningAmountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TodayEarningAmountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TodayEarningAmountFragment instance, TodayEarningAmountPresenter presenter) {
    instance.presenter = presenter;
  }
}
