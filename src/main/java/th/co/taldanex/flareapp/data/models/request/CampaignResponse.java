package th.co.taldanex.flareapp.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import th.co.taldanex.flareapp.data.models.Campaign;

/**
 * The driver's campaign and the state of the application: status is "pending",
 * "wrapping", "ongoing", "finished", "canceled" or "rejected".
 */
public class CampaignResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("campaign")
    @Expose
    private Campaign campaign;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }
}
