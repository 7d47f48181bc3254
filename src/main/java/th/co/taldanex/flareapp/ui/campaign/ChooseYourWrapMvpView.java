/*
 * Callbacks that ChooseYourWrapPresenter uses to give the fragment the campaign's wrappings, a
 * parsed ApiError from applying, or success.
 */
package th.co.taldanex.flareapp.ui.campaign;

import java.util.ArrayList;

import th.co.taldanex.flareapp.data.models.Wrapping;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;
import th.co.taldanex.flareapp.utils.AppUtils;

public interface ChooseYourWrapMvpView extends BaseMvpView {
    void getWapsSuccess(ArrayList<Wrapping> list);

    void applyCampaignError(AppUtils.ApiError apiError);

    void campaignApplySuccess();
}
