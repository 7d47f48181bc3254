/*
 * Callbacks the campaign list presenter uses to pass the driver's own campaign and each other
 * campaign, and to reveal the list.
 */
package th.co.taldanex.flareapp.ui.campaign;

import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface CampaignMvpView extends BaseMvpView {
    void getMyCampaignSuccess(CampaignResponse campaignResponse);

    void getCampaignSuccess(Campaign campaign);

    void hideNoCampaignScreen();
}
