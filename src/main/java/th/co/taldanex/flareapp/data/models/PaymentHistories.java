package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Paged list of the driver's payments, parsed from JSON and stored in Realm like
 * request.Campaigns.
 */
public class PaymentHistories extends RealmObject {
    @SerializedName("hasNext")
    @Expose
    private Boolean hasNext;
    @SerializedName("offset")
    @Expose
    private Integer offset;
    @SerializedName("limit")
    @Expose
    private Integer limit;
    @SerializedName("items")
    @Expose
    private RealmList<PaymentHistory> items;
    /**
     * Set by the app before storing, so the list can be found by driver. The server does
     * not send it.
     */
    private Integer driverId;

    public Boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public RealmList<PaymentHistory> getItems() {
        return items;
    }

    public void setItems(RealmList<PaymentHistory> items) {
        this.items = items;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }
}
