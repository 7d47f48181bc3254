/*
 * Gson model for a tracking result. It repeats the request's id, date, campaign id and trajectory,
 * and adds distance, revenue and a revenue currency code. Every field is read from the JSON key
 * named in its @SerializedName.
 */
package th.co.taldanex.flareapp.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationTrackingResponse {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("campaign_id")
    @Expose
    private Integer campaignId;
    /**
     * Boxed Double rather than double, so a missing or null key gives null and not 0.0.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("revenue")
    @Expose
    private Double revenue;
    /**
     * This key is camelCase in the JSON, unlike campaign_id.
     */
    @SerializedName("revenueCurrencyCode")
    @Expose
    private String revenueCurrencyCode;
    /**
     * Starts null, unlike the request's list, so getTrajectory returns null when the JSON has no
     * trajectory key.
     */
    @SerializedName("trajectory")
    @Expose
    private List<Trajectory> trajectory = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Integer campaignId) {
        this.campaignId = campaignId;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getRevenue() {
        return revenue;
    }

    public void setRevenue(Double revenue) {
        this.revenue = revenue;
    }

    public String getRevenueCurrencyCode() {
        return revenueCurrencyCode;
    }

    public void setRevenueCurrencyCode(String revenueCurrencyCode) {
        this.revenueCurrencyCode = revenueCurrencyCode;
    }

    public List<Trajectory> getTrajectory() {
        return trajectory;
    }

    /**
     * Keeps the caller's list by reference, while the request's setter copies elements into its
     * own list.
     */
    public void setTrajectory(List<Trajectory> trajectory) {
        this.trajectory = trajectory;
    }
}
