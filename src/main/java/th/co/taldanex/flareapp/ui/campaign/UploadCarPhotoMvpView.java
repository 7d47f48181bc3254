/*
 * Lets a presenter drive the upload-car-photo screen by switching its layout, showing a stored car
 * image and reporting how a campaign application turned out.
 */
package th.co.taldanex.flareapp.ui.campaign;

import th.co.taldanex.flareapp.ui.base.BaseMvpView;
import th.co.taldanex.flareapp.utils.AppUtils;

public interface UploadCarPhotoMvpView extends BaseMvpView {
    void changeLayoutBeforeLoadImage();

    void getCarImageSuccess(String carImageUrl);

    void campaignApplySuccess();

    void applyCampaignError(AppUtils.ApiError error);
}
