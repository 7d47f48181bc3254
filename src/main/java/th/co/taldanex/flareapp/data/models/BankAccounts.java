/*
 * Bank account record that Gson parses and Realm stores, tied to a Bank only through the bankId
 * number rather than a Realm link. It has no @PrimaryKey, so every stored copy is a new row;
 * saving a list of two accounts twice gives four rows.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One bank account of the driver. accountInfo holds the account number.
 */
public class BankAccounts extends RealmObject {
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Holds the id of a Bank from the banks reply; nothing here checks that such a bank exists.
     */
    @SerializedName("bankId")
    @Expose
    private Integer bankId;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    @SerializedName("ownerName")
    @Expose
    private String ownerName;
    @SerializedName("accountInfo")
    @Expose
    private String accountInfo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getBankId() {
        return bankId;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(String accountInfo) {
        this.accountInfo = accountInfo;
    }
}
