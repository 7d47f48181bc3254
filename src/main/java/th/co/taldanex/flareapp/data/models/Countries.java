/*
 * Gson wrapper for the countries reply. Its Country items stay unmanaged until copied into Realm,
 * and an absent items key leaves the list null.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the countries endpoint: {items:[...]}.
 */
public class Countries {
    @SerializedName("items")
    @Expose
    private List<Country> items;

    public List<Country> getItems() {
        return items;
    }

    public void setItems(List<Country> items) {
        this.items = items;
    }
}
