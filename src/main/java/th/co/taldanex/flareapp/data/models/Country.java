/*
 * Country record that Gson parses and Realm stores; other records link to it, but it owns no links
 * itself. It has no @PrimaryKey, so each stored copy is a separate row even when the id repeats.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A country as sent by the countries endpoint and linked from Driver, City and Campaign.
 * code is the lower-case country code ("th", "jp", "kh") that the cities endpoint takes.
 */
public class Country extends RealmObject {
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
     * Kept exactly as the server gives it; nothing here lowercases or validates it, so a plain
     * equals against it is case-sensitive.
     */
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Text only: nothing here checks its form, and an absent key leaves it null.
     */
    @SerializedName("flagImage")
    @Expose
    private String flagImage;
    /**
     * Boxed, so a missing value is null rather than 0.
     */
    @SerializedName("order")
    @Expose
    private Integer order;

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

    public String getFlagImage() {
        return flagImage;
    }

    public void setFlagImage(String flagImage) {
        this.flagImage = flagImage;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
