/*
 * Two-method contract: one receives a CampaignResponse to draw, and the other clears what was
 * drawn.
 */
package th.co.taldanex.flareapp.ui.home;

import th.co.taldanex.flareapp.data.models.request.CampaignResponse;

public interface MapInterface {
    void drawpPolygon(CampaignResponse campaignResponse);

    void clearPolygon();
}
