/*
 * Runs the driver-license upload and campaign-apply screen. Each public method checks that a view
 * is attached, starts a DataManager call on the io scheduler, and delivers the result on the
 * Android main thread to UploadLicenseMvpView. All subscriptions go into one shared
 * CompositeSubscription, and every callback returns early once the view is gone, so detachView can
 * cancel pending work. Downloaded Driver objects are written to the injected Realm, which
 * detachView closes. getProfile first subscribes to the Realm copy of the profile and then to the
 * network copy.
 */
package th.co.taldanex.flareapp.ui.campaign;

import android.app.Activity;
import android.content.Context;

import io.realm.Realm;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Campaign;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

public class UploadLicensePresenter extends BasePresenter<UploadLicenseMvpView> {
  private final DataManager dataManager;
  private final Retrofit retrofit;
  /**
   * Used only for its application context when reading the profile from Realm.
   */
  private Activity activity;
  private Realm realm;
  /**
   * Shared by every call, so unsubscribing it cancels them all. An RxJava CompositeSubscription
   * that is already unsubscribed also unsubscribes anything added to it later straight away.
   */
  private CompositeSubscription subscription;

  @Inject UploadLicensePresenter(DataManager dataManager, Retrofit retrofit, Activity activity,
      Realm realm, CompositeSubscription subscription) {
    this.activity = activity;
    this.dataManager = dataManager;
    this.retrofit = retrofit;
    this.realm = realm;
    this.subscription = subscription;
  }

  /**
   * After unsubscribe no Subscriber here receives further callbacks. saveDriverInformationToRealm
   * also refuses to write to the closed Realm.
   */
  @Override public void detachView() {
    realm.close();
    if (subscription != null) subscription.unsubscribe();
    super.detachView();
  }

  /**
   * Shows the progress dialog before uploading. On error it hides the dialog and shows the detail
   * taken from AppUtils.getError. The null checks cover a view that was detached while the request
   * was running.
   */
  public void uploadImage(final Context context, MultipartBody.Part file) {
    checkViewAttached();
    getMvpView().showProgressDialog(true);
    subscription.add(dataManager.uploadDriverLicenseImage(context, file)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Driver>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            e.printStackTrace();
            if (getMvpView() == null) {
              return;
            }
            getMvpView().showProgressDialog(false);
            getMvpView().showAlertDialog(AppUtils.getError(context, e, retrofit).getDetail());
          }

          @Override public void onNext(Driver driver) {
            if (getMvpView() == null) {
              return;
            }
            // The analytics event is logged only on success and only while the view is still
            // attached.
            FirebaseUtils.logEvent(context, FirebaseUtils.REGISTER_DRIVER_LICENSE_FOR_CAMPAIGN);
            getMvpView().showProgressDialog(false);

            // A successful upload hides the progress dialog and stores the returned driver.
            // Nothing is passed to the view.
            saveDriverInformationToRealm(driver);
          }
        }));
  }

  /**
   * Stores nothing when the Realm was never provided or has already been closed by detachView.
   */
  private void saveDriverInformationToRealm(Driver driver) {
    if (realm != null && !realm.isClosed()) {
      dataManager.copyToRealmOrUpdate(realm, driver);
    }
  }

  /**
   * Does not show the progress dialog itself: getProfileFromRealm shows it when no cached driver
   * exists, and the network callbacks below hide it.
   */
  public void getProfile(final Context context) {
    checkViewAttached();
    getProfileFromRealm();
    subscription.add(dataManager.getProfile(context)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Driver>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            e.printStackTrace();
            if (getMvpView() == null) {
              return;
            }
            AppUtils.ApiError error = AppUtils.getError(context, e, retrofit);
            String message = error.getDetail();
            getMvpView().showProgressDialog(false);
            getMvpView().showAlertDialog(message);
          }

          @Override public void onNext(Driver driver) {
            if (getMvpView() == null) {
              return;
            }
            // The fresh driver is saved to Realm but is not handed to the view in this callback.
            getMvpView().showProgressDialog(false);

            saveDriverInformationToRealm(driver);
          }
        }));
  }

  private void getProfileFromRealm() {
    // There is no subscribeOn/observeOn here, so the Realm query runs on the calling thread. This
    // matters because a Realm instance may only be used on the thread that opened it.
    subscription.add(
        dataManager.getProfileFromRealm(activity.getApplicationContext(), realm)
            .subscribe(new Subscriber<Driver>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {
                e.printStackTrace();
                if (getMvpView() == null) {
                  return;
                }
                getMvpView().showProgressDialog(false);
              }

              @Override public void onNext(Driver driver) {
                if (getMvpView() == null) {
                  return;
                }
                // A null driver means nothing is cached yet, so the progress dialog is shown until
                // the network call in getProfile answers.
                if (driver != null) {
                  getMvpView().getProfileSuccess(driver);
                } else {
                  getMvpView().showProgressDialog(true);
                }
              }
            }));
  }

  /**
   * The progress dialog is hidden in this method only on the error path. On success only
   * campaignApplySuccess is called.
   */
  public void campaignApply(final Context context, Integer campaignId, Integer wrappingId) {
    checkViewAttached();
    getMvpView().showProgressDialog(true);
    subscription.add(dataManager.campaignApply(context, campaignId, wrappingId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Campaign>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            e.printStackTrace();
            if (getMvpView() == null) {
              return;
            }
            getMvpView().showProgressDialog(false);
            // Passes the whole ApiError to the view, unlike the other error paths, which show only
            // its detail text.
            getMvpView().applyCampaignError(AppUtils.getError(context, e, retrofit));
          }

          @Override public void onNext(Campaign campaign) {
            if (getMvpView() == null) {
              return;
            }
            getMvpView().campaignApplySuccess();
          }
        }));
  }
}
