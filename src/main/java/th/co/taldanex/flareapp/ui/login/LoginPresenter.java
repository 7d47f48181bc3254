/*
 * Drives the login requests for a LoginMvpView with RxJava: each request runs on the io scheduler,
 * reports on the main thread, and is added to one CompositeSubscription. checkEmailDuplicate tests
 * whether an email is registered by sending a sign-up with only email and password. login stores
 * the username and token and reports success, and getProfile writes the driver to Realm and
 * records its id. detachView closes the Realm and unsubscribes the CompositeSubscription; anything
 * added to it afterwards is cancelled at once.
 */
package th.co.taldanex.flareapp.ui.login;

import android.app.Activity;

import io.realm.Realm;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.request.SignInResponse;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

public class LoginPresenter extends BasePresenter<LoginMvpView> {

    private final DataManager dataManager;
    private final Retrofit retrofit;
    private CompositeSubscription subscription;
    private Realm realm;
    private Activity activity;

    @Inject
    LoginPresenter(DataManager dataManager, Retrofit retrofit, Realm realm, CompositeSubscription subscription, Activity activity) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.subscription = subscription;
        this.realm = realm;
        this.activity = activity;
    }

    /**
     * Closing the Realm and unsubscribing before dropping the view stops pending results from
     * being delivered to getMvpView after detach.
     */
    @Override
    public void detachView() {
        realm.close();
        if (subscription != null) subscription.unsubscribe();
        super.detachView();
    }

    /**
     * The progress dialog stays up on success, because the view's loginSuccess starts getProfile,
     * whose callbacks hide it. On error the dialog is hidden, the server's detail is shown, and
     * the button is re-enabled.
     */
    public void login(final String username, final String password) {
        checkViewAttached();
        getMvpView().showProgressDialog(true);
        subscription.add(dataManager.login(this.activity, username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SignInResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String detail = AppUtils.getError(activity, e, retrofit).getDetail();
                        getMvpView().showProgressDialog(false);
                        getMvpView().showAlertDialog(detail);
                        getMvpView().setButtonLoginEnable(true);
                    }

                    @Override
                    public void onNext(SignInResponse loginInfo) {
                        // Storing the username lets the next onCreate prefill the email field.
                        saveAccountInfor(username, loginInfo.getAccessToken());
                        FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.LOGIN_BY_PASSWORD);
                        getMvpView().loginSuccess();
                    }
                }));
    }

    private void saveAccountInfor(String username, String accessToken) {
        dataManager.saveAccountInfor(this.activity, username, accessToken);
    }

    public String getAccountInforUsername() {
        return dataManager.getAccountInforUsername(this.activity);
    }

    /**
     * Shows no dialog itself and hides the progress dialog in both outcomes, ending the one that
     * login showed.
     */
    public void getProfile() {
        checkViewAttached();
        subscription.add(dataManager.getProfile(this.activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Driver>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showProgressDialog(false);
                        getMvpView().getProfileSuccess(false, null);
                    }

                    @Override
                    public void onNext(Driver driver) {
                        getMvpView().showProgressDialog(false);
                        // A profile without an id is reported like a failed request, as false and
                        // null. With an id, the driver is written to Realm before its id is stored
                        // and the view is told.
                        if (driver.getId() != null) {
                            saveDriverInformationToRealm(driver);
                            dataManager.setDriverId(activity.getApplicationContext(), driver.getId());
                            getMvpView().getProfileSuccess(true, driver);
                        } else {
                            getMvpView().getProfileSuccess(false, null);
                        }
                    }
                })
        );
    }

    /**
     * Writes only while this presenter's Realm is open; once detachView has closed it, the view is
     * sent the no-profile result instead.
     */
    private void saveDriverInformationToRealm(Driver driver) {
        if (realm != null && !realm.isClosed()) {
            dataManager.copyToRealmOrUpdate(realm, driver);
        } else {
            getMvpView().getProfileSuccess(false, null);
        }
    }

    /**
     * Reads the sign-up error as an existence check. An error whose first invalid parameter
     * carries the SIGNUP_EMAIL_DUPLICATE code reports true, another first code reports false, and
     * an error without invalid parameters is shown as an alert. For example, a registered email
     * fails sign-up with the duplicate code, so the view goes on to log in.
     */
    public void checkEmailDuplicate(final String email, final String password) {
        checkViewAttached();
        subscription.add(dataManager.signUp(this.activity, email, password, null, null
                , null, null, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SignInResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AppUtils.ApiError apiError = AppUtils.getError(activity, e, retrofit);
                        // Only the first invalid parameter is examined, and its code string is
                        // compared with the constant converted to a string.
                        if (apiError.getInvalidParams() != null && apiError.getInvalidParams().size() > 0) {
                            if (apiError.getInvalidParams().get(0).getMessage().getCode().equals(String.valueOf(AppUtils.SIGNUP_EMAIL_DUPLICATE))) {
                                getMvpView().signUpEmailDuplicate(true);
                            } else {
                                getMvpView().signUpEmailDuplicate(false);
                            }
                        } else {
                            getMvpView().showAlertDialog(apiError.getDetail());
                        }
                    }

                    @Override
                    public void onNext(SignInResponse loginInfo) {
                    }
                }));
    }
}
