/*
 * Car record that Gson parses, Realm stores by id and Driver links to. Because it has a
 * @PrimaryKey, saving a Driver with an update copy updates the Car row with the same id in place
 * instead of adding a second one. A Car with a null id can occupy only one row.
 */
package th.co.taldanex.flareapp.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The driver's car. The app sets driverId itself before storing, so the car can be found and
 * deleted by driver.
 */
public class Car extends RealmObject {
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Read from the driverId key when the reply has it; otherwise it stays null until set, and a
     * Realm query by driverId then misses this car.
     */
    @SerializedName("driverId")
    @Expose
    private Integer driverId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("carModel")
    @Expose
    private String carModel;
    @SerializedName("licensePlateNumber")
    @Expose
    private String licensePlateNumber;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The year is kept as text, such as "2015", so any age or range check must parse it first.
     */
    @SerializedName("yearOfManufacture")
    @Expose
    private String yearOfManufacture;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getYearOfManufacture() {
        return yearOfManufacture;
    }

    public void setYearOfManufacture(String yearOfManufacture) {
        this.yearOfManufacture = yearOfManufacture;
    }
}
