/*
 * Gson wrapper for the areas reply. Its Area items stay unmanaged until copied into Realm, and an
 * absent items key makes getItems() return null.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the areas endpoint: {items:[...]}.
 */
public class Areas {
    @SerializedName("items")
    @Expose
    private List<Area> items;

    public List<Area> getItems() {
        return items;
    }

    public void setItems(List<Area> items) {
        this.items = items;
    }
}
