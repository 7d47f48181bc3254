/*
 * Campaign record that Gson fills from the reply and Realm stores by id, with links to dates,
 * country, cities, advertiser, areas and wrappings. An update copy replaces the row with the
 * matching id, while a plain copy of an id already present throws. Amounts and rates arrive as
 * text, so any arithmetic or numeric comparison must parse them first, and a null or non-numeric
 * value fails at that point.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An advertising campaign. The field names and types match CampaignRealmProxyInterface;
 * budget, rates and revenues are text. earningType is "flat-rate", "lot-rate" or another kind.
 */
public class Campaign extends RealmObject {
    /**
     * Boxed primary key: Realm accepts null here, but like any key value only for one row.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("clientAppType")
    @Expose
    private String clientAppType;
    /**
     * Free text: nothing here limits it to known kinds, and an absent key leaves it null.
     */
    @SerializedName("earningType")
    @Expose
    private String earningType;
    /**
     * Also text. Parsing "12.5" gives 12.5, but a null or empty value must be handled before
     * parsing.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * Because the minimum and maximum revenue are strings, a Realm sort on them is alphabetical,
     * so "100" comes before "20".
     */
    @SerializedName("minimumRevenue")
    @Expose
    private String minimumRevenue;
    @SerializedName("maximumRevenue")
    @Expose
    private String maximumRevenue;
    @SerializedName("budgetCurrencyCode")
    @Expose
    private String budgetCurrencyCode;
    /**
     * Its currency is held separately in budgetCurrencyCode, and nothing here ties a budget to a
     * code.
     */
    @SerializedName("budget")
    @Expose
    private String budget;
    @SerializedName("startDate")
    @Expose
    private StartDate startDate;
    /**
     * A linked object, so reading the end text means getEndDate().getDate(), which throws if the
     * reply had no endDate.
     */
    @SerializedName("endDate")
    @Expose
    private EndDate endDate;
    @SerializedName("country")
    @Expose
    private Country country;
    /**
     * A single city and a cities list are both kept. Each is filled independently from its own
     * key, and either may be absent.
     */
    @SerializedName("city")
    @Expose
    private City city;
    /**
     * Removing an item from this list or from areas and wrappings only drops the link; the linked
     * row stays in Realm until it is deleted itself.
     */
    @SerializedName("cities")
    @Expose
    private RealmList<City> cities;
    @SerializedName("advertiser")
    @Expose
    private Advertiser advertiser;
    /**
     * Plain text from the reply with no checks; an absent key means null.
     */
    @SerializedName("brandImage")
    @Expose
    private String brandImage;
    @SerializedName("areas")
    @Expose
    private RealmList<Area> areas;
    @SerializedName("wrappings")
    @Expose
    private RealmList<Wrapping> wrappings;
    /**
     * The rate bounds and earning caps are text too, so the same parsing rules as the revenue
     * fields apply.
     */
    @SerializedName("minimumRate")
    @Expose
    private String minimumRate;
    @SerializedName("maximumRate")
    @Expose
    private String maximumRate;
    @SerializedName("maximumEarningRate")
    @Expose
    private String maximumEarningRate;
    @SerializedName("maximumEarningAmount")
    @Expose
    private String maximumEarningAmount;
    /**
     * True when the campaign covers every area of its cities; areas is then not the whole
     * list.
     */
    @SerializedName("isAllAreas")
    @Expose
    private boolean isAllAreas;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClientAppType() {
        return clientAppType;
    }

    public void setClientAppType(String clientAppType) {
        this.clientAppType = clientAppType;
    }

    public String getEarningType() {
        return earningType;
    }

    public void setEarningType(String earningType) {
        this.earningType = earningType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMinimumRevenue() {
        return minimumRevenue;
    }

    public void setMinimumRevenue(String minimumRevenue) {
        this.minimumRevenue = minimumRevenue;
    }

    public String getMaximumRevenue() {
        return maximumRevenue;
    }

    public void setMaximumRevenue(String maximumRevenue) {
        this.maximumRevenue = maximumRevenue;
    }

    public String getBudgetCurrencyCode() {
        return budgetCurrencyCode;
    }

    public void setBudgetCurrencyCode(String budgetCurrencyCode) {
        this.budgetCurrencyCode = budgetCurrencyCode;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public StartDate getStartDate() {
        return startDate;
    }

    public void setStartDate(StartDate startDate) {
        this.startDate = startDate;
    }

    public EndDate getEndDate() {
        return endDate;
    }

    public void setEndDate(EndDate endDate) {
        this.endDate = endDate;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public RealmList<City> getCities() {
        return cities;
    }

    public void setCities(RealmList<City> cities) {
        this.cities = cities;
    }

    public Advertiser getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(Advertiser advertiser) {
        this.advertiser = advertiser;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public RealmList<Area> getAreas() {
        return areas;
    }

    public void setAreas(RealmList<Area> areas) {
        this.areas = areas;
    }

    public RealmList<Wrapping> getWrappings() {
        return wrappings;
    }

    public void setWrappings(RealmList<Wrapping> wrappings) {
        this.wrappings = wrappings;
    }

    public String getMinimumRate() {
        return minimumRate;
    }

    public void setMinimumRate(String minimumRate) {
        this.minimumRate = minimumRate;
    }

    public String getMaximumRate() {
        return maximumRate;
    }

    public void setMaximumRate(String maximumRate) {
        this.maximumRate = maximumRate;
    }

    public String getMaximumEarningRate() {
        return maximumEarningRate;
    }

    public void setMaximumEarningRate(String maximumEarningRate) {
        this.maximumEarningRate = maximumEarningRate;
    }

    public String getMaximumEarningAmount() {
        return maximumEarningAmount;
    }

    public void setMaximumEarningAmount(String maximumEarningAmount) {
        this.maximumEarningAmount = maximumEarningAmount;
    }

    /**
     * Gson reads the isAllAreas field directly, so the setter name setAllAreas plays no part in
     * parsing. The field is a primitive boolean, so an absent key reads as false, not null.
     */
    public boolean isAllAreas() {
        return isAllAreas;
    }

    public void setAllAreas(boolean isAllAreas) {
        this.isAllAreas = isAllAreas;
    }
}
