/*
 * Callbacks the home screen implements to receive logout results, unread-message counts, campaign
 * lookups and a request to stop location tracking.
 */
package th.co.taldanex.flareapp.ui.home;

import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface HomeMvpView extends BaseMvpView {
  void logoutSuccess(Boolean success);
  void updateUnReadMessageBadger(int unReadMessage);
  void stopLocationTracking();
  void onCheckedMyCampaign(Boolean hasCampaign);
  void onCompletedGetCampaigns(Campaign campaign);
}
