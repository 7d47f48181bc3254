package io.realm;

/**
 * Accessor contract for a country record in Realm. It has the same fields as the city record
 * except the country link, and adds a flagImage string.
 */
public interface CountryRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$nameEn();
    public void realmSet$nameEn(String value);
    public String realmGet$nameLocal();
    public void realmSet$nameLocal(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    /**
     * order is a boxed Integer and may be null.
     */
    public Integer realmGet$order();
    public void realmSet$order(Integer value);
    public String realmGet$flagImage();
    public void realmSet$flagImage(String value);
}
