/*
 * View side of the mileage presenter contract: one call shows the battery-setting guide, and one
 * delivers the driver's current campaign, which may be null, for the start decision.
 */
package th.co.taldanex.flareapp.ui.mileage;

import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface MileageMvpView extends BaseMvpView {
    void showBatterySettingWarning();

    void alreadyApplyCampaign(CampaignResponse response);
}
