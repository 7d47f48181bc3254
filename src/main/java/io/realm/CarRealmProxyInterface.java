package io.realm;

/**
 * Accessor contract for a car record in Realm, with one getter and setter pair per field.
 */
public interface CarRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$carModel();
    public void realmSet$carModel(String value);
    public String realmGet$licensePlateNumber();
    public void realmSet$licensePlateNumber(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    /**
     * Year of manufacture is typed String, not a number.
     */
    public String realmGet$yearOfManufacture();
    public void realmSet$yearOfManufacture(String value);
    /**
     * The car points to its driver by a plain Integer id rather than a Realm link, so no Driver
     * object is reached through it, and the id may be null.
     */
    public Integer realmGet$driverId();
    public void realmSet$driverId(Integer value);
}
