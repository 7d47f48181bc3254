/*
 * Carries tracking totals that Gson parses from a JSON reply, with each field taken from the key
 * in its @SerializedName. Unlike the payment models it does not extend RealmObject, so it is never
 * stored in Realm and lives only as a reply object. Its boxed fields stay null when the server
 * leaves a key out.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tracking totals of a day or a month. totalDistance is in km.
 */
public class Report {
    @SerializedName("totalDistance")
    @Expose
    private Double totalDistance;
    @SerializedName("totalEarning")
    @Expose
    private Double totalEarning;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Passed through as sent; nothing in this class checks or limits its value.
     */
    @SerializedName("earningType")
    @Expose
    private String earningType;

    public Double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(Double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public Double getTotalEarning() {
        return totalEarning;
    }

    public void setTotalEarning(Double totalEarning) {
        this.totalEarning = totalEarning;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getEarningType() {
        return earningType;
    }

    public void setEarningType(String earningType) {
        this.earningType = earningType;
    }
}
