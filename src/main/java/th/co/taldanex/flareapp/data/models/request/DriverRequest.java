/*
 * Holds the email sign-in fields that Gson writes out under their serialized names; grant_type is
 * fixed to "password" by its initializer, and the constructor supplies every other value.
 */
package th.co.taldanex.flareapp.data.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body for token, the email sign-in. Like LoginFacebook it has no getters and is only read by Gson
 * through the serialized names.
 */
public class DriverRequest {

    @SerializedName("grant_type")
    private String grantType = "password";
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("client_secret")
    private String clientSecret;
    /**
     * An int, so Gson writes client_id as a JSON number, not as text.
     */
    @SerializedName("client_id")
    private int clientId;
    @SerializedName("device_platform")
    private String devicePlatform;
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("os_version")
    private String osVersion;

    public DriverRequest(String email, String password, String clientSecret, String clientId
            , String devicePlatform, String deviceName, String osVersion){
        this.email = email;
        this.password = password;
        this.clientSecret = clientSecret;
        // The client id arrives as text and is parsed here, so "12" becomes 12; null, empty or
        // non-numeric text throws NumberFormatException and no request is built.
        this.clientId = Integer.parseInt(clientId);
        this.devicePlatform = devicePlatform;
        this.deviceName = deviceName;
        this.osVersion = osVersion;
    }
}
