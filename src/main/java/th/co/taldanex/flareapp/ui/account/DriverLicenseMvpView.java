/*
 * Callback through which the driver-license presenter hands a loaded driver to its view.
 */
package th.co.taldanex.flareapp.ui.account;

import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface DriverLicenseMvpView extends BaseMvpView {

	void getDriverSuccess(Driver driver);

}
