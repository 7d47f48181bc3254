/*
 * Driver record that Gson fills from the reply and Realm stores by id, with links to country,
 * city, area, car and bank accounts. An update copy with the same id overwrites every field, links
 * included, so a partial reply stored that way clears whatever it leaves out. On a managed
 * instance Realm routes these getters and setters to the database, so other code must use them
 * rather than the fields.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in driver, as returned by the me endpoints and stored in Realm by id.
 */
public class Driver extends RealmObject {
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("country")
    @Expose
    private Country country;
    @SerializedName("city")
    @Expose
    private City city;
    /**
     * Area, like City and Country, has no primary key, so each update copy of the Driver links to
     * newly created rows rather than reusing the old ones.
     */
    @SerializedName("area")
    @Expose
    private Area area;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    /**
     * The image fields hold text only; nothing here uploads or loads them.
     */
    @SerializedName("driverLicenceImage")
    @Expose
    private String driverLicenceImage;
    @SerializedName("bikedriverLicenceImage")
    @Expose
    private String bikedriverLicenceImage;
    @SerializedName("biketaxiLicenceImage")
    @Expose
    private String biketaxiLicenceImage;
    /**
     * Text in the form yyyy-MM-dd.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    /**
     * Car has a primary key, so unlike the other links it is updated in place by id.
     */
    @SerializedName("car")
    @Expose
    private Car car;
    /**
     * BankAccounts rows have no key, so an update copy rebuilds this list from new rows; a reply
     * without the key leaves it null.
     */
    @SerializedName("bankAccounts")
    @Expose
    private RealmList<BankAccounts> bankAccounts;
    /**
     * Free text as sent, with no checks; an absent key means null.
     */
    @SerializedName("locale")
    @Expose
    private String locale;
    /**
     * accessToken and password are stored fields of the Realm schema; the server never
     * sends them and they have no serialized name.
     */
    private String accessToken;
    private String password;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getDriverLicenceImage() {
        return driverLicenceImage;
    }

    public void setDriverLicenceImage(String driverLicenceImage) {
        this.driverLicenceImage = driverLicenceImage;
    }

    public String getBikedriverLicenceImage() {
        return bikedriverLicenceImage;
    }

    public void setBikedriverLicenceImage(String bikedriverLicenceImage) {
        this.bikedriverLicenceImage = bikedriverLicenceImage;
    }

    public String getBiketaxiLicenceImage() {
        return biketaxiLicenceImage;
    }

    public void setBiketaxiLicenceImage(String biketaxiLicenceImage) {
        this.biketaxiLicenceImage = biketaxiLicenceImage;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Stored exactly as given; the setter does no parsing or validation.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Car getCar() {
        return car;
    }

    public void setCar(Car car) {
        this.car = car;
    }

    public RealmList<BankAccounts> getBankAccounts() {
        return bankAccounts;
    }

    public void setBankAccounts(RealmList<BankAccounts> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * A Driver built by Gson carries a token only if Gson's rules map this unannotated field and
     * the reply has it. Otherwise the token is null, and an update copy stores that null over the
     * saved token. The password field behaves the same way.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
