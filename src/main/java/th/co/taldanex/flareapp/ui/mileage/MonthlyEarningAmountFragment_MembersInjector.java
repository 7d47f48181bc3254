/*
 * Fills the fragment's presenter field. injectMembers takes a value from the provider on each call
 * and passes it to injectPresenter. injectPresenter is static, so the field can also be set with a
 * presenter that has already been built.
 */
package th.co.taldanex.flareapp.ui.mileage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyEarningAmountFragment_MembersInjector
    implements MembersInjector<MonthlyEarningAmountFragment> {
  private final Provider<MonthlyEarningAmountPresenter> presenterProvider;

  public MonthlyEarningAmountFragment_MembersInjector(
      Provider<MonthlyEarningAmountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MonthlyEarningAmountFragment> create(
      Provider<MonthlyEarningAmountPresenter> presenterProvider) {
    return new MonthlyEarningAmountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MonthlyEarningAmountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly from outside the fragment, so the presenter field in the fragment
   * must not be private.
   */
  public static void injectPresenter(
      MonthlyEarningAmountFragment instance, MonthlyEarningAmountPresenter presenter) {
    instance.presenter = presenter;
  }
}
