package io.realm;

import th.co.taldanex.flareapp.data.models.Country;

/**
 * Accessor contract for a city record in Realm, with English and local names, a code and an order
 * value.
 */
public interface CityRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$nameEn();
    public void realmSet$nameEn(String value);
    public String realmGet$nameLocal();
    public void realmSet$nameLocal(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public Integer realmGet$order();
    public void realmSet$order(Integer value);
    /**
     * Links to its Country as an object reference; Country has no link back to its cities.
     */
    public Country realmGet$country();
    public void realmSet$country(Country value);
}
