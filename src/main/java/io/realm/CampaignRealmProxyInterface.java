/*
 * Declares the accessor contract for a campaign record kept in Realm, with one realmGet$/realmSet$
 * pair per stored field. Scalar fields are boxed types or strings, so each of them may hold null.
 * Linked records such as Country, City, Advertiser and the start and end dates are single object
 * references, and to-many links use RealmList.
 */
package io.realm;

import th.co.taldanex.flareapp.data.models.Advertiser;
import th.co.taldanex.flareapp.data.models.Area;
import th.co.taldanex.flareapp.data.models.City;
import th.co.taldanex.flareapp.data.models.Country;
import th.co.taldanex.flareapp.data.models.EndDate;
import th.co.taldanex.flareapp.data.models.StartDate;
import th.co.taldanex.flareapp.data.models.Wrapping;

public interface CampaignRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$brandImage();
    public void realmSet$brandImage(String value);
    public Country realmGet$country();
    public void realmSet$country(Country value);
    public City realmGet$city();
    public void realmSet$city(City value);
    public String realmGet$distance();
    public void realmSet$distance(String value);
    public EndDate realmGet$endDate();
    public void realmSet$endDate(EndDate value);
    public StartDate realmGet$startDate();
    public void realmSet$startDate(StartDate value);
    /**
     * Budget and the earning, rate and revenue amounts below are typed String rather than numeric,
     * so any arithmetic on them needs a parse step that can meet null or non-numeric text.
     */
    public String realmGet$budget();
    public void realmSet$budget(String value);
    public String realmGet$budgetCurrencyCode();
    public void realmSet$budgetCurrencyCode(String value);
    /**
     * isAllAreas is the only primitive in this contract, so unlike the boxed fields around it, it
     * cannot be null.
     */
    public boolean realmGet$isAllAreas();
    public void realmSet$isAllAreas(boolean value);
    /**
     * Areas and cities are to-many RealmList links, distinct from the single City reference
     * returned by realmGet$city.
     */
    public RealmList<Area> realmGet$areas();
    public void realmSet$areas(RealmList<Area> value);
    public RealmList<City> realmGet$cities();
    public void realmSet$cities(RealmList<City> value);
    public String realmGet$earningType();
    public void realmSet$earningType(String value);
    public String realmGet$maximumEarningRate();
    public void realmSet$maximumEarningRate(String value);
    public String realmGet$maximumEarningAmount();
    public void realmSet$maximumEarningAmount(String value);
    public String realmGet$minimumRate();
    public void realmSet$minimumRate(String value);
    public String realmGet$maximumRate();
    public void realmSet$maximumRate(String value);
    public String realmGet$minimumRevenue();
    public void realmSet$minimumRevenue(String value);
    public String realmGet$maximumRevenue();
    public void realmSet$maximumRevenue(String value);
    public String realmGet$clientAppType();
    public void realmSet$clientAppType(String value);
    public Advertiser realmGet$advertiser();
    public void realmSet$advertiser(Advertiser value);
    /**
     * Wrappings is a third to-many link, a RealmList of Wrapping.
     */
    public RealmList<Wrapping> realmGet$wrappings();
    public void realmSet$wrappings(RealmList<Wrapping> value);
}
