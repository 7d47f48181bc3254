/*
 * Driving-location block kept in Realm. No field has Gson annotations, so any JSON mapping depends
 * on how the app builds its Gson. Blocks are keyed by a String id: an update copy with an existing
 * id replaces that block, trajectory included, and a plain copy of it throws.
 */
package th.co.taldanex.flareapp.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import th.co.taldanex.flareapp.data.models.request.Trajectory;

/**
 * One block of location points recorded while driving, kept in Realm until it is
 * uploaded. The id is the block's start time in epoch seconds.
 */
public class LocationTracking extends RealmObject {
    @PrimaryKey
    private String id;
    /**
     * Boxed ids that stay null until set; a Realm equalTo query on one of them does not match rows
     * where it is null.
     */
    private Integer sessionId;
    private Integer campaignId;
    private String date;
    private Integer driverId;
    /**
     * A primitive boolean, so a new block counts as not uploaded until setUploaded(true) is
     * called.
     */
    private boolean uploaded;
    private RealmList<Trajectory> trajectory;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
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

    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public RealmList<Trajectory> getTrajectory() {
        return trajectory;
    }

    public void setTrajectory(RealmList<Trajectory> trajectory) {
        this.trajectory = trajectory;
    }
}
