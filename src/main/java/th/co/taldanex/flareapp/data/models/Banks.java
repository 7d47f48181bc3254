/*
 * Gson wrapper for the banks reply, holding Bank objects in memory only. An absent items key makes
 * getItems() return null.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the banks endpoint: {items:[...]}.
 */
public class Banks {
    @SerializedName("items")
    @Expose
    private List<Bank> items;

    public List<Bank> getItems() {
        return items;
    }

    public void setItems(List<Bank> items) {
        this.items = items;
    }
}
