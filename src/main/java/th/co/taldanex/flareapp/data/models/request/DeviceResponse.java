/*
 * Holds the server's reply as Gson parses it: id and deviceToken come from the keys of the same
 * name and stay null when absent. It is not a RealmObject, so nothing here stores it.
 */
package th.co.taldanex.flareapp.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to registering the device token for push messages.
 */
public class DeviceResponse {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
