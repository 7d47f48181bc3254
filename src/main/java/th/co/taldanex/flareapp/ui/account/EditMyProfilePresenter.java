/*
 * Drives the edit-profile screen. It loads the driver profile from Realm and from the server,
 * fills three location pickers from country, city and area lists, and sends profile and avatar
 * updates. Every request except the Realm read runs on the io scheduler and reports back on the
 * main thread, where each callback that touches the view first checks that a view is still
 * attached. Server profiles are written back to the shared Realm instance, and a profile already
 * shown from the cache is not replaced by the server copy. A new country, city or area request
 * cancels the previous one of its kind, and detachView closes Realm and unsubscribes all work.
 */
package th.co.taldanex.flareapp.ui.account;

import android.app.Activity;
import android.content.Context;

import io.realm.Realm;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Area;
import th.co.taldanex.flareapp.data.models.Areas;
import th.co.taldanex.flareapp.data.models.Cities;
import th.co.taldanex.flareapp.data.models.City;
import th.co.taldanex.flareapp.data.models.Countries;
import th.co.taldanex.flareapp.data.models.Country;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;

public class EditMyProfilePresenter extends BasePresenter<EditMyProfileMvpView> {

    /**
     * Held outside compositeSubscription, so getCountries and detachView must unsubscribe it
     * directly.
     */
    private Subscription countrySubscription;
    /**
     * The live city and area requests are kept so that a new getCities or getAreas call can remove
     * them from compositeSubscription before it starts again.
     */
    private Subscription citySubscription;
    private Subscription areaSubscription;
    private final DataManager dataManager;
    private final Retrofit retrofit;
    private CompositeSubscription compositeSubscription;
    private Realm realm;
    private Activity activity;
    /**
     * Set once the cached profile reaches the view. After that, getProfile's server result still
     * updates Realm but does not call getProfileSuccess again.
     */
    private boolean isProfileShown = false;

@Inject
EditMyProfilePresenter(DataManager dataManager, Retrofit retrofit, Realm realm,
                       CompositeSubscription compositeSubscription, Activity activity) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.compositeSubscription = compositeSubscription;
        this.realm = realm;
        this.activity = activity;
        }

/**
 * Realm is closed first, so saveDriverInformationToRealm, which checks isClosed, skips writes from
 * results that arrive late. Once unsubscribed, a CompositeSubscription unsubscribes anything added
 * to it later, so requests started after this call stop at once.
 */
@Override
public void detachView() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
            }

            if (compositeSubscription != null) {
        compositeSubscription.unsubscribe();
        }

            if (countrySubscription != null) {
        countrySubscription.unsubscribe();
        }
        super.detachView();
        }

public void getProfile(Context context) {
        checkViewAttached();
        getMvpView().showProgressDialog(true);

        // Show the cached profile first while the remote one loads
        getProfileFromRealm();

        // The server result is written to Realm, and fills the view when nothing was cached. The
        // progress dialog closes only when this request finishes or fails.
        compositeSubscription.add(dataManager.getProfile(context)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Driver>() {
@Override
public void onCompleted() {
        }

@Override
public void onError(Throwable e) {
        e.printStackTrace();

        if (getMvpView() == null) {
        return;
        }

        getMvpView().showProgressDialog(false);

        // AppUtils builds an error object from the throwable with the help of retrofit, and only
        // its detail text reaches the alert.
        String message = AppUtils.getError(activity, e, retrofit).getDetail();
        getMvpView().showAlertDialog(message);
        }

@Override
public void onNext(Driver driver) {
        if (getMvpView() == null) {
        return;
        }

        getMvpView().showProgressDialog(false);
        // A Driver without an id is neither saved nor shown, although the dialog above has already
        // closed.
        if (driver.getId() != null) {
        saveDriverInformationToRealm(driver);
        if (!isProfileShown) {
        getMvpView().getProfileSuccess(driver);
        }
        }
        }
        }));
        }

/**
 * Reads on the calling thread, with no scheduler switch, so the Realm instance is used on the
 * thread that owns it. take(1) uses only the first emitted Driver and then ends the subscription.
 */
private void getProfileFromRealm() {
        compositeSubscription.add(dataManager.getProfileFromRealm(activity.getApplicationContext(), realm)
        .take(1)
        .subscribe(new Subscriber<Driver>() {
@Override
public void onCompleted() {
        }

@Override
public void onError(Throwable e) {
        e.printStackTrace();

        if (getMvpView() == null) {
        return;
        }

        getMvpView().showProgressDialog(false);
        }

@Override
public void onNext(Driver driver) {
        if (getMvpView() == null) {
        return;
        }

        // A non-null driver marks the profile as shown. A null one means nothing is cached, so the
        // dialog stays up until getProfile's server request succeeds or fails.
        if (driver != null) {
        isProfileShown = true;
        getMvpView().getProfileSuccess(driver);
        } else {
        getMvpView().showProgressDialog(true);
        }
        }
        })
        );
        }

/**
 * Skips the write when Realm is missing or already closed, as after detachView.
 * copyToRealmOrUpdate inserts the driver or replaces the stored object that has the same primary
 * key.
 */
private void saveDriverInformationToRealm(final Driver driver) {
        if (realm != null && !realm.isClosed()) {
        realm.executeTransaction(new Realm.Transaction() {
@Override
public void execute(Realm realm) {
        realm.copyToRealmOrUpdate(driver);
        }
        });
        }
        }

/**
 * Splits the country list into single items and collects display names and codes in matching
 * order. It hands both lists to the view on completion. When a country is given, the view also
 * receives the index of the entry with the same id. Any previous country request is unsubscribed
 * first, so only one request fills the view.
 */
public void getCountries(boolean isLanguageSupport, Country country) {
        final ArrayList<String> listName = new ArrayList<>();
        final ArrayList<String> listCountryCode = new ArrayList<>();

        checkViewAttached();

        if (countrySubscription != null) {
        countrySubscription.unsubscribe();
        }

        countrySubscription = dataManager.getCountries().flatMap(new Func1<Countries, Observable<Country>>() {
@Override
public Observable<Country> call(Countries countries) {
        return Observable.from(countries.getItems());
        }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Country>() {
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
public void onNext(Country item) {
        // listName.size() before the add is the index the match is about to take. With two
        // countries already collected, a match on the third gives position 2, and
        // setCountryPosition arrives before getCountriesSuccess.
        if (country != null && country.getId().equals(item.getId())) {
        if (getMvpView() == null) {
        return;
        }
        getMvpView().setCountryPosition(listName.size());
        }

        // isLanguageSupport picks local names over English ones. The codes list is the same either
        // way.
        if (isLanguageSupport) {
        listName.add(item.getNameLocal());
        } else {
        listName.add(item.getNameEn());
        }
        listCountryCode.add(item.getCode());
        }
        });
        }

/**
 * Works like getCountries, but for the cities of countryCode. The collected ids go to
 * getCitiesSuccess, and the index of the matching city goes to setCityPosition.
 */
public void getCities(boolean isLanguageSupport, City city, String countryCode) {
        final ArrayList<String> listName = new ArrayList<>();
        final ArrayList<String> listCityId = new ArrayList<>();

        checkViewAttached();

        // As with countries, a new call cancels the previous city request, and the area request of
        // the previous city, so their lists cannot reach the view late.
        compositeSubscription.remove(citySubscription);
        compositeSubscription.remove(areaSubscription);
        // Assigning inside add keeps the field pointing at the live request, ready for the next
        // remove.
        compositeSubscription.add(citySubscription = dataManager.getCities(countryCode).flatMap(new Func1<Cities, Observable<City>>() {
@Override
public Observable<City> call(Cities items) {
        return Observable.from(items.getItems());
        }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<City>() {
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
public void onNext(City item) {
        // Same index rule as for countries: the position is reported before the name is added.
        if (city != null && city.getId().equals(item.getId())) {
        if (getMvpView() == null) {
        return;
        }
        getMvpView().setCityPosition(listName.size());
        }

        if (isLanguageSupport) {
        listName.add(item.getNameLocal());
        } else {
        listName.add(item.getNameEn());
        }
        // Ids are stored as strings, in the same order as listName, so listCityId.get(i) belongs
        // to listName.get(i).
        listCityId.add(String.valueOf(item.getId()));
        }
        })
        );
        }

/**
 * Works like getCities, but for the areas of cityId. It cancels only the previous area request and
 * leaves any city request running.
 */
public void getAreas(boolean isLanguageSupport, Area area, String cityId) {
        final ArrayList<String> listName = new ArrayList<>();
        final ArrayList<String> listAreaId = new ArrayList<>();

        checkViewAttached();

        compositeSubscription.remove(areaSubscription);
        compositeSubscription.add(areaSubscription = dataManager.getAreas(cityId).flatMap(new Func1<Areas, Observable<Area>>() {
@Override
public Observable<Area> call(Areas items) {
        return Observable.from(items.getItems());
        }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Area>() {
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
public void onNext(Area item) {
        if (area != null && area.getId().equals(item.getId())) {
        if (getMvpView() == null) {
        return;
        }
        // With no earlier areas collected, a match on the first item reports position 0.
        getMvpView().setAreaPosition(listName.size());
        }

        if (isLanguageSupport) {
        listName.add(item.getNameLocal());
        } else {
        listName.add(item.getNameEn());
        }
        listAreaId.add(String.valueOf(item.getId()));
        }
        })
        );
        }

/**
 * The activity parameter hides the field of the same name, so the callbacks below take their
 * strings and error messages from the activity passed here.
 */
public void updateProfile(Activity activity, String firstName, String lastName, String phoneNumber, String dateOfBirth, String countryCode,
                          String cityId, String areaId, String language) {
        checkViewAttached();
        getMvpView().showProgressDialog(true);

        compositeSubscription.add(dataManager.updateProfile(activity, firstName, lastName, phoneNumber, dateOfBirth, countryCode, cityId, areaId, language)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber< Driver >() {
@Override
public void onCompleted() {
        }

@Override
public void onError(Throwable e) {
        if (getMvpView() == null) {
        return;
        }

        getMvpView().showProgressDialog(false);

        getMvpView().showAlertDialog(AppUtils.getError(activity, e, retrofit).getDetail());
        }

@Override
public void onNext(Driver profile) {
        if (getMvpView() == null) {
        return;
        }

        getMvpView().showProgressDialog(false);
        // On success the update string is shown through AppUtils, and the returned profile is
        // saved only when it has an id.
        String message = activity.getString(R.string.update);
        AppUtils.showSuccessMessage(activity, message);
        if (profile.getId() != null) {
        saveDriverInformationToRealm(profile);
        }
        }
        })
        );
        }

/**
 * The progress dialog closes on success or failure. Failure shows the error, and the new profile
 * is written through DataManager.
 */
public void uploadImage (Context context, MultipartBody.Part imageFile) {
        // The view must be attached before the dialog opens. The dialog stays up until the upload
        // returns a profile or fails.
        checkViewAttached();
        getMvpView().showProgressDialog(true);

        compositeSubscription.add(dataManager.uploadProfileAvatar(context, imageFile)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber< Driver >() {
@Override
public void onCompleted() {
        }

@Override
public void onError(Throwable e) {
        e.printStackTrace();
        if (getMvpView() == null) {
        return;
        }
        getMvpView().showProgressDialog(false);
        getMvpView().showAlertDialog(AppUtils.getError(activity, e, retrofit).getDetail());
        }

@Override
public void onNext(Driver profile) {
        if (getMvpView() == null) {
        return;
        }
        getMvpView().showProgressDialog(false);
        // The view itself is not sent the new profile here; only the stored copy changes.
        dataManager.copyToRealmOrUpdate(realm, profile);
        }
        })
        );
        }
}
