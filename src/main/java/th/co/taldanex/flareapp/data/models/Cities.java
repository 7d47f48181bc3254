/*
 * Gson wrapper for the cities reply. Its City items stay unmanaged until copied into Realm, and an
 * absent items key leaves the list null.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the cities endpoint: {items:[...]}.
 */
public class Cities {
    @SerializedName("items")
    @Expose
    private List<City> items;

    public List<City> getItems() {
        return items;
    }

    public void setItems(List<City> items) {
        this.items = items;
    }
}
