/*
 * Drives the sign-up and profile-editing screens. Each public method checks that a view is
 * attached, starts a DataManager request on the io scheduler, receives results on the Android main
 * thread and reports back through EditProfileMvpView callbacks. All requests go into one shared
 * CompositeSubscription, and profile results are written to the injected Realm, so both must stay
 * usable until detachView closes the Realm and unsubscribes everything. The country, city and area
 * lookups each flatten a response into single items and build two index-aligned lists of display
 * names and codes or ids, handed to the view only when the stream completes. Failures become an
 * alert message via AppUtils.getError, except in getProfile, which reports an unsuccessful load
 * instead.
 */
package th.co.taldanex.flareapp.ui.signup;

import android.app.Activity;

import io.realm.Realm;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Area;
import th.co.taldanex.flareapp.data.models.Areas;
import th.co.taldanex.flareapp.data.models.Cities;
import th.co.taldanex.flareapp.data.models.City;
import th.co.taldanex.flareapp.data.models.Countries;
import th.co.taldanex.flareapp.data.models.Country;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.request.SignInResponse;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;

/**
 * The type Edit profile presenter.
 */
public class EditProfilePresenter extends BasePresenter<EditProfileMvpView> {

    private final DataManager dataManager;
    private final Retrofit retrofit;
    /**
     * Shared by every request in this presenter. Once detachView unsubscribes it, RxJava
     * unsubscribes any subscription later added to it at once, so the presenter cannot be reused
     * after detach.
     */
    private CompositeSubscription subscription;
    /**
     * Target of profile writes. It is closed in detachView, which is why
     * saveDriverInformationToRealm checks isClosed before writing.
     */
    private Realm realm;
    /**
     * Context for DataManager calls and error parsing. Inside updateProfile, that method's own
     * Activity parameter shadows this field.
     */
    private Activity activity;

    /**
     * Instantiates a new Edit profile presenter.
     *
     * @param dataManager  the data manager
     * @param retrofit     the retrofit
     * @param realm        the realm
     * @param subscription the subscription
     * @param activity     the activity
     */
    @Inject
    EditProfilePresenter(DataManager dataManager, Retrofit retrofit, Realm realm, CompositeSubscription subscription, Activity activity) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.subscription = subscription;
        this.realm = realm;
        this.activity = activity;
    }

    @Override
    public void detachView() {
        // Closes the Realm and cancels every pending request before handing off to the base class.
        // The null check guards only the unsubscribe, not the Realm close.
        realm.close();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.detachView();
    }

    /**
     * Sign up.
     *
     * @param email       the email
     * @param password    the password
     * @param firstName   the first name
     * @param lastName    the last name
     * @param phoneNumber the phone number
     * @param countryCode the country code
     * @param cityId      the city id
     * @param dateOfBirth the date of birth
     * @param mainAreaId  the main area id
     * @param language    the language
     */
    public void signUp(String email, String password, String firstName, String lastName, String phoneNumber, String countryCode, String cityId, String dateOfBirth, String mainAreaId, String language) {
        checkViewAttached();
        // The dialog is shown before subscribing. onError hides it again, while on success control
        // passes to userSignUpSuccess.
        getMvpView().showProgressDialog(true);
        subscription.add(dataManager.signUp(activity, email, password, firstName, lastName, phoneNumber, countryCode, cityId, dateOfBirth, mainAreaId, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SignInResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Guards against a view detached while the request was running. The stack
                        // trace above is printed either way.
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().showProgressDialog(false);
                        // AppUtils.getError turns the throwable into an error object, using
                        // retrofit, and its detail text becomes the alert message.
                        String errorDetail = AppUtils.getError(activity, e, retrofit).getDetail();
                        getMvpView().showAlertDialog(errorDetail);
                    }

                    @Override
                    public void onNext(SignInResponse signInResponse) {
                        // Email and access token are saved before the view check, so a successful
                        // sign-up is stored even if the screen has already gone away.
                        saveAccountInfor(email, signInResponse.getAccessToken());
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().userSignUpSuccess();
                    }
                }));

    }


    private void saveAccountInfor(String email, String accessToken) {
        dataManager.saveAccountInfor(activity, email, accessToken);
    }

    /**
     * Get countries.
     *
     * @param isLanguageSupport the is language support
     */
    public void getCountries(boolean isLanguageSupport) {
        // New lists are made for each call, so repeated calls do not accumulate. They are filled
        // on the main thread in onNext and passed on only in onCompleted, so an error drops
        // whatever was collected.
        final ArrayList<String> listName = new ArrayList<>();
        final ArrayList<String> listCountryCode = new ArrayList<>();
        checkViewAttached();
        subscription.add(dataManager.getCountries()
                .flatMap(new Func1<Countries, Observable<Country>>() {
                    @Override
                    public Observable<Country> call(Countries countries) {
                        // Splits the single Countries response into one emission per item. With
                        // zero items, onCompleted still fires and the view gets two empty lists.
                        return Observable.from(countries.getItems());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Country>() {
                    @Override
                    public void onCompleted() {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().getCountriesSuccess(listName, listCountryCode);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().showAlertDialog(AppUtils.getError(activity, e, retrofit).getDetail());
                    }

                    @Override
                    public void onNext(Country country) {
                        // The flag picks the local or the English name. Both lists grow together,
                        // so items with codes "TH" then "JP" give codes ["TH","JP"] and their
                        // names at the same indices.
                        if (isLanguageSupport) {
                            listName.add(country.getNameLocal());
                        } else {
                            listName.add(country.getNameEn());
                        }
                        listCountryCode.add(country.getCode());
                    }
                }));
    }

    /**
     * Get profile.
     */
    public void getProfile() {
        checkViewAttached();
        subscription.add(dataManager.getProfile(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Driver>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other requests, an error here is not shown as an alert. It is
                        // reported as a failed profile load and the dialog is hidden.
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().showProgressDialog(false);
                        getMvpView().getProfileSuccess(false, null);

                    }

                    @Override
                    public void onNext(Driver driver) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().showProgressDialog(false);
                        // A driver without an id counts as no profile: nothing is stored and the
                        // view gets false with null.
                        if (driver.getId() != null) {
                            // Order matters: the driver is stored first, then its id is saved
                            // under the application context, and only then is the view told of
                            // success.
                            saveDriverInformationToRealm(driver);
                            dataManager.setDriverId(activity.getApplicationContext(), driver.getId());
                            getMvpView().getProfileSuccess(true, driver);
                        } else {
                            getMvpView().getProfileSuccess(false, null);
                        }
                    }
                }));
    }

    private void saveDriverInformationToRealm(Driver driver) {
        // Writes only while the Realm is open. If detachView has already closed it, the view is
        // told the profile load failed instead of the driver being stored.
        if (realm != null && !realm.isClosed()) {
            dataManager.copyToRealmOrUpdate(realm, driver);
        } else {
            getMvpView().getProfileSuccess(false, null);
        }
    }

    /**
     * Get cities.
     *
     * @param isLanguageSupport the is language support
     * @param countryCode       the country code
     */
    public void getCities(boolean isLanguageSupport, String countryCode) {
        // Same accumulate-then-deliver pattern as getCountries. Numeric city ids are turned into
        // strings so both lists hold Strings aligned by index.
        final ArrayList<String> listName = new ArrayList<>();
        final ArrayList<String> listCityId = new ArrayList<>();
        checkViewAttached();
        subscription.add(dataManager.getCities(countryCode)
                .flatMap(new Func1<Cities, Observable<City>>() {
                    @Override
                    public Observable<City> call(Cities cities) {
                        return Observable.from(cities.getItems());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<City>() {
                    @Override
                    public void onCompleted() {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().getCitiesSuccess(listName, listCityId);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().showAlertDialog(AppUtils.getError(activity, e, retrofit).getDetail());
                    }

                    @Override
                    public void onNext(City city) {
                        if (isLanguageSupport) {
                            listName.add(city.getNameLocal());
                        } else {
                            listName.add(city.getNameEn());
                        }
                        listCityId.add(String.valueOf(city.getId()));
                    }
                }));
    }

    /**
     * Get areas.
     *
     * @param isLanguageSupport the is language support
     * @param cityId            the city id
     */
    public void getAreas(boolean isLanguageSupport, String cityId) {
        final ArrayList<String> listName = new ArrayList<>();
        final ArrayList<String> listAreaId = new ArrayList<>();
        // Requests the areas of one city id and delivers names and ids aligned by index, as in
        // getCities.
        checkViewAttached();
        subscription.add(dataManager.getAreas(cityId)
                .flatMap(new Func1<Areas, Observable<Area>>() {
                    @Override
                    public Observable<Area> call(Areas areas) {
                        return Observable.from(areas.getItems());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Area>() {
                    @Override
                    public void onCompleted() {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().getAreasSuccess(listName, listAreaId);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().showAlertDialog(AppUtils.getError(activity, e, retrofit).getDetail());
                    }

                    @Override
                    public void onNext(Area area) {
                        if (isLanguageSupport) {
                            listName.add(area.getNameLocal());
                        } else {
                            listName.add(area.getNameEn());
                        }
                        listAreaId.add(String.valueOf(area.getId()));
                    }
                }));
    }

    /**
     * Update profile.
     *
     * @param activity    the activity
     * @param firstName   the first name
     * @param lastName    the last name
     * @param phoneNumber the phone number
     * @param dateOfBirth the date of birth
     * @param countryCode the country code
     * @param cityId      the city id
     * @param mainAreaId  the main area id
     * @param language    the language
     */
    public void updateProfile(Activity activity, String firstName, String lastName, String phoneNumber, String dateOfBirth, String countryCode, String cityId, String mainAreaId, String language) {
        checkViewAttached();
        getMvpView().showProgressDialog(true);
        // Uses the activity parameter, not the field. Inside the subscriber below, that same
        // parameter is what getError and setDriverId receive.
        subscription.add(dataManager.updateProfile(activity, firstName, lastName, phoneNumber, dateOfBirth, countryCode, cityId, mainAreaId, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Driver>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().showProgressDialog(false);
                        String errorDetail = AppUtils.getError(activity, e, retrofit).getDetail();
                        getMvpView().showAlertDialog(errorDetail);
                    }

                    @Override
                    public void onNext(Driver driver) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().showProgressDialog(false);
                        // Here the driver is stored and its id saved without the null-id check
                        // that getProfile makes, and updateProfileSuccess follows the Realm write.
                        saveDriverInformationToRealm(driver);
                        dataManager.setDriverId(activity.getApplicationContext(), driver.getId());
                        getMvpView().updateProfileSuccess();
                    }
                }));
    }
}
