/*
 * Callback contract through which the account presenter hands the profile's country back to the
 * screen.
 */
package th.co.taldanex.flareapp.ui.account;

import th.co.taldanex.flareapp.data.models.Country;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface AccountMvpView extends BaseMvpView {
    void updateCountry(Country country);
}
