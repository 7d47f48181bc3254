/*
 * Callbacks that UploadLicenseFragment implements to receive the driver's profile and the result
 * of a campaign application.
 */
package th.co.taldanex.flareapp.ui.campaign;

import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;
import th.co.taldanex.flareapp.utils.AppUtils;

public interface UploadLicenseMvpView extends BaseMvpView {

    void getProfileSuccess(Driver driver);

    void campaignApplySuccess();

    void applyCampaignError(AppUtils.ApiError responseError);
}
