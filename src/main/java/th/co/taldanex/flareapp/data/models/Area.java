/*
 * Area record that Gson parses and Realm stores, with a link to its City and a list of Trajectory
 * points. It has no @PrimaryKey, so Realm keeps every stored copy as a separate row: an area saved
 * twice with id 5 shows up twice in a query.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import th.co.taldanex.flareapp.data.models.request.Trajectory;

/**
 * A driving area inside a city. locationData is the outline of the area, drawn as a polygon
 * on the map.
 */
public class Area extends RealmObject {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("nameEn")
    @Expose
    private String nameEn;
    @SerializedName("nameLocal")
    @Expose
    private String nameLocal;
    /**
     * Stored as a link to a City row; a reply without the city key leaves it null.
     */
    @SerializedName("city")
    @Expose
    private City city;
    /**
     * A missing key leaves this null rather than an empty list, so readers must check it before
     * iterating.
     */
    @SerializedName("locationData")
    @Expose
    private RealmList<Trajectory> locationData;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameLocal() {
        return nameLocal;
    }

    public void setNameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public RealmList<Trajectory> getLocationData() {
        return locationData;
    }

    public void setLocationData(RealmList<Trajectory> locationData) {
        this.locationData = locationData;
    }
}
