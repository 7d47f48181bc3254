package th.co.taldanex.flareapp.ui.campaign;

import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;
import th.co.taldanex.flareapp.utils.AppUtils;

/**
 * Callbacks the campaign detail presenter makes into the screen.
 */
public interface CampaignDetailMvpView extends BaseMvpView {
    void getCampaignSuccess(Campaign campaign);

    void cancelApplyCampaignSuccess();

    void alreadyApplyCampaign(CampaignResponse response);

    /**
     * isEnough (car photo and licence both given) is passed on to the wrap chooser.
     */
    void enoughInfomationToApplyCampaign(boolean isEnough);

    void applyCampaignError(AppUtils.ApiError error);

    void campaignApplySuccess();
}
