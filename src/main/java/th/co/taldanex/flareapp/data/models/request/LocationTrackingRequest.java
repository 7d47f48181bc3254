/*
 * Request body that posts a batch of tracked points, serialized by Gson with the snake_case keys
 * shown. The trajectory list is created once and filled through setTrajectory, and sessionId
 * defaults to 0.
 */
package th.co.taldanex.flareapp.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LocationTrackingRequest {

    @SerializedName("campaign_id")
    @Expose
    private Integer campaignId;
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("session_id")
    @Expose
    private Integer sessionId;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("trajectory_hash")
    @Expose
    private String trajectoryHash;

    /**
     * Initialized here so the list is never null before setTrajectory. The setter copies into this
     * same list, so the reference returned by getTrajectory does not change.
     */
    @SerializedName("trajectory")
    @Expose
    private List<Trajectory> trajectory = new ArrayList<>();

    /**
     * Starting at 0 rather than null means Gson writes session_id even when it is never set,
     * because Gson leaves null fields out by default.
     */
    public LocationTrackingRequest(){
        this.sessionId= 0;
    }

    public Integer getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Integer campaignId) {
        this.campaignId = campaignId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrajectoryHash() {
        return trajectoryHash;
    }

    public void setTrajectoryHash(String trajectoryHash) {
        this.trajectoryHash = trajectoryHash;
    }

    public List<Trajectory> getTrajectory() {
        return trajectory;
    }

    /**
     * Clears first and then copies, so passing the list returned by getTrajectory() leaves it
     * empty. A null argument throws NullPointerException after the list has already been cleared.
     */
    public void setTrajectory(Collection<Trajectory> trajectory) {
        this.trajectory.clear();
        this.trajectory.addAll(trajectory);
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }
}
