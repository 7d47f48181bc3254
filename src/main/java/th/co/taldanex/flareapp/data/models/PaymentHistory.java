/*
 * Holds one payment row as Gson fills it from the server's JSON and Realm stores it. Each field is
 * read from the key named in its @SerializedName, and @Expose lets a Gson that honours only
 * exposed fields include it. Every field is a boxed type, so a key missing from the JSON leaves
 * that field null.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One payment made to the driver. date is text in the form yyyy-MM-dd.
 */
public class PaymentHistory extends RealmObject {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("date")
    @Expose
    private String date;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * PaymentHistoryAdapter shows this amount next to currencyCode.
     */
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
