package io.realm;

import th.co.taldanex.flareapp.data.models.Area;
import th.co.taldanex.flareapp.data.models.BankAccounts;
import th.co.taldanex.flareapp.data.models.Car;
import th.co.taldanex.flareapp.data.models.City;
import th.co.taldanex.flareapp.data.models.Country;

/**
 * Accessor contract for a driver record in Realm, the largest here. It covers personal details,
 * location links, licence image strings, the driver's Car and bank accounts, and the accessToken,
 * locale and password values. Location is held as three single links, to Country, City and Area,
 * not as lists.
 */
public interface DriverRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public Country realmGet$country();
    public void realmSet$country(Country value);
    public City realmGet$city();
    public void realmSet$city(City value);
    public Area realmGet$area();
    public void realmSet$area(Area value);
    public String realmGet$profileImage();
    public void realmSet$profileImage(String value);
    /**
     * The three licence images are separate String fields, one per licence kind. dateOfBirth is
     * also stored as text rather than as a date type.
     */
    public String realmGet$bikedriverLicenceImage();
    public void realmSet$bikedriverLicenceImage(String value);
    public String realmGet$driverLicenceImage();
    public void realmSet$driverLicenceImage(String value);
    public String realmGet$biketaxiLicenceImage();
    public void realmSet$biketaxiLicenceImage(String value);
    public String realmGet$dateOfBirth();
    public void realmSet$dateOfBirth(String value);
    /**
     * The car is a single object link here, while Car separately stores a driverId integer.
     * Nothing in these contracts ties the two together, so whoever sets them must keep them in
     * step.
     */
    public Car realmGet$car();
    public void realmSet$car(Car value);
    /**
     * Bank accounts form a to-many RealmList, the only list on the driver.
     */
    public RealmList<BankAccounts> realmGet$bankAccounts();
    public void realmSet$bankAccounts(RealmList<BankAccounts> value);
    /**
     * accessToken, locale and password are plain String fields, persisted with the rest of the
     * profile.
     */
    public String realmGet$accessToken();
    public void realmSet$accessToken(String value);
    public String realmGet$locale();
    public void realmSet$locale(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
}
