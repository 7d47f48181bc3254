/*
 * Advertiser record that Gson fills from the id and name keys and Realm stores. It has no
 * @PrimaryKey, so each stored copy becomes its own row, even with an equal id.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The advertiser behind a campaign.
 */
public class Advertiser extends RealmObject {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
