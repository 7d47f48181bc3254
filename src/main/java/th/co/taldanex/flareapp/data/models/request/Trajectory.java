/*
 * One tracked point: latitude, longitude and a time string. Realm can store it, and Gson maps it
 * to lat, lng and time inside the trajectory lists of the tracking request and response.
 */
package th.co.taldanex.flareapp.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Trajectory extends RealmObject {
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;
    /**
     * Kept as a plain string; nothing here parses or checks its format.
     */
    @SerializedName("time")
    @Expose
    private String time;

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
