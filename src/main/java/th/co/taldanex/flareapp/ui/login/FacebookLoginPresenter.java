package th.co.taldanex.flareapp.ui.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.request.SignInResponse;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

/**
 * Signs in with Facebook: the Facebook access token is posted to the server, and the server's
 * access token is stored as after an email login. The view then fetches the profile, so the same
 * routing as email login follows.
 */
public class FacebookLoginPresenter extends BasePresenter<LoginMvpView> {

    private final Activity activity;
    private final DataManager dataManager;
    private final Retrofit retrofit;
    private CompositeSubscription subscription;
    private CallbackManager callbackManager;

    public FacebookLoginPresenter(Activity activity, DataManager dataManager, Retrofit retrofit,
                                  CompositeSubscription subscription) {
        this.activity = activity;
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.subscription = subscription;

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                loginFacebook(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                if (getMvpView() == null) return;
                getMvpView().showAlertDialog(AppUtils.getError(activity, error, retrofit).getDetail());
            }
        });
    }

    /**
     * Unsubscribing drops a sign-in still running, so its result never reaches a detached view.
     */
    @Override
    public void detachView() {
        if (subscription != null) subscription.unsubscribe();
        super.detachView();
    }

    public void loginWithFacebook() {
        checkViewAttached();
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Progress stays up on success: the profile fetch that follows hides it. Error 4101 comes back
     * from getError as the facebook_register_fail text.
     */
    private void loginFacebook(String facebookToken) {
        if (getMvpView() == null) return;
        getMvpView().showProgressDialog(true);
        subscription.add(dataManager.loginFacebook(activity, facebookToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SignInResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        String detail = AppUtils.getError(activity, e, retrofit).getDetail();
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        getMvpView().showAlertDialog(detail);
                    }

                    @Override
                    public void onNext(SignInResponse loginInfo) {
                        // The username saved by an email login is kept, so the email field is still
                        // prefilled after a later sign-out.
                        dataManager.saveAccountInfor(activity,
                                dataManager.getAccountInforUsername(activity), loginInfo.getAccessToken());
                        FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.LOGIN_BY_FACEBOOK);
                        if (getMvpView() == null) return;
                        getMvpView().loginSuccess();
                    }
                }));
    }
}
