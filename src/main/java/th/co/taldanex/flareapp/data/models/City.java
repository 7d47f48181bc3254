/*
 * City record that Gson parses and Realm stores, with a link to its Country. It has no
 * @PrimaryKey, so Realm cannot update a city in place by id; storing it again, alone or inside a
 * Driver or Campaign, adds a new row.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A city of one country. Its id is what the areas endpoint and the campaigns query take.
 */
public class City extends RealmObject {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("nameEn")
    @Expose
    private String nameEn;
    @SerializedName("nameLocal")
    @Expose
    private String nameLocal;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Boxed Integer, so a reply without order leaves it null, and a Realm sort on it puts the null
     * values together at one end.
     */
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("country")
    @Expose
    private Country country;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }
}
