/*
 * Holds one page of campaign results, filled by Gson from JSON and stored by Realm under a driver
 * id. The paging fields and items come from the response. driverId has no Gson annotations, so it
 * is set in code.
 */
package th.co.taldanex.flareapp.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import th.co.taldanex.flareapp.data.models.Campaign;

public class Campaigns extends RealmObject {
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
    private RealmList<Campaign> items;
    @PrimaryKey
    private Integer driverId;

    /**
     * Matches the driverId field name, for Realm calls that take field names as strings.
     */
    public static final String DRIVER_ID = "driverId";

    /**
     * Realm needs a public no-argument constructor. items starts null until setItems or Gson fills
     * it.
     */
    public Campaigns(){
        items = null;
    }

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

    public RealmList<Campaign> getItems() {
        return items;
    }

    public void setItems(RealmList<Campaign> items) {
        this.items = items;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }
}
