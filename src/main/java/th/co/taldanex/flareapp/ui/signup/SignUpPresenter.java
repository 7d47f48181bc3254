/*
 * Runs the sign-up request for a SignUpMvpView. signUp shows a progress dialog, subscribes to the
 * DataManager call and keeps that subscription in the injected composite. onError turns a failure
 * into either a duplicate-email verdict or an alert. detachView closes the Realm and cancels the
 * composite, so signUp is meant to run only while a view is attached.
 */
package th.co.taldanex.flareapp.ui.signup;

import android.content.Context;

import io.realm.Realm;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.request.SignInResponse;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;

public class SignUpPresenter extends BasePresenter<SignUpMvpView> {


  private final DataManager dataManager;
  private final Retrofit retrofit;
  private CompositeSubscription subscription;
  private Realm realm;

  @Inject SignUpPresenter(DataManager dataManager, Retrofit retrofit, Realm realm, CompositeSubscription subscription) {
    this.dataManager = dataManager;
    this.retrofit = retrofit;
    this.subscription = subscription;
    this.realm = realm;
  }

  /**
   * Once the composite is unsubscribed, RxJava unsubscribes anything added to it later, so a
   * signUp after detachView is cancelled at once.
   */
  @Override public void detachView() {
    realm.close();
    if (subscription != null) subscription.unsubscribe();
    super.detachView();
  }


  public void signUp(Context context, String email, String password, String countryCode, String language) {
    checkViewAttached();
    getMvpView().showProgressDialog(true);

    // Only email, password, countryCode and language are supplied; every other slot is null. Work
    // runs on io and results arrive on the main thread.
    subscription.add(dataManager.signUp(context, email, password, null, null, null, countryCode, null, null, null, language)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Subscriber<SignInResponse>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
          e.printStackTrace();
          // The view may have detached before the failure arrives; then there is nothing to
          // update.
          if (getMvpView() == null) {
            return;
          }
          getMvpView().showProgressDialog(false);
          AppUtils.ApiError apiError = AppUtils.getError(context, e, retrofit);
          // A non-HTTP failure yields an ApiError with an empty invalidParams list, so it takes
          // the alert branch and shows the detail text chosen by getError.
          if (apiError.getInvalidParams() != null && apiError.getInvalidParams().size() > 0) {
            // Only the first invalid parameter is checked: its code string is compared with
            // "4003", the text form of SIGNUP_EMAIL_DUPLICATE.
            if(apiError.getInvalidParams().get(0).getMessage().getCode().equals(String.valueOf(AppUtils.SIGNUP_EMAIL_DUPLICATE)))
              getMvpView().signUpEmailDuplicate(true);
            else
              getMvpView().signUpEmailDuplicate(false);
          }
          else
            getMvpView().showAlertDialog(apiError.getDetail());
        }

        @Override
        public void onNext(SignInResponse signInResponse) {

        }
      }));
  }


}
