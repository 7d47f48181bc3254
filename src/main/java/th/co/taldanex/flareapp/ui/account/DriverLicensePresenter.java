/*
 * Drives the driver-license screen: it uploads a license or bike-taxi license image and loads the
 * driver profile, showing a progress dialog while work runs. Each network request runs on an IO
 * thread and returns on the main thread. It then saves the returned Driver into the injected Realm
 * through DataManager, and the view is touched only while still attached. All subscriptions go
 * into one CompositeSubscription. detachView unsubscribes it after closing the Realm, so
 * detachView should be the last call.
 */
package th.co.taldanex.flareapp.ui.account;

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
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;

public class DriverLicensePresenter extends BasePresenter<DriverLicenseMvpView> {

	private final DataManager dataManager;
	private final Retrofit retrofit;
	private Activity activity;
	private Realm realm;
	private CompositeSubscription subscription;

	@Inject
	DriverLicensePresenter(DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm, CompositeSubscription subscription) {
		this.activity = activity;
		this.dataManager = dataManager;
		this.retrofit = retrofit;
		this.realm = realm;
		this.subscription = subscription;
	}

	/**
	 * Closes the Realm first, then cancels every pending request so no callback runs after this,
	 * then lets the base class drop the view.
	 */
	@Override
	public void detachView() {
		realm.close();
		if (subscription != null) subscription.unsubscribe();
		super.detachView();
	}

	/**
	 * body is the image part sent through DataManager; the dialog opened here is closed by onNext
	 * on success or by onError on failure, as long as the view is still attached.
	 */
	public void uploadDriverLicenseImage(Context context, MultipartBody.Part body) {
		checkViewAttached();
		getMvpView().showProgressDialog(true);

		subscription.add(dataManager.uploadDriverLicenseImage(context, body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Driver>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();

						// The view may have detached while the request was in flight, so it is
						// checked before the dialog is closed and the error shown.
						if (getMvpView() == null) {
							return;
						}

						getMvpView().showProgressDialog(false);
						// The message is the detail of what AppUtils.getError builds from the
						// throwable, the activity and the Retrofit instance.
						getMvpView().showAlertDialog(AppUtils.getError(activity, e, retrofit).getDetail());
					}

					@Override
					public void onNext(Driver driver) {

						// The driver is saved before the view check, so the upload result is
						// stored even when the screen has already gone.
						dataManager.copyToRealmOrUpdate(realm, driver);

						if (getMvpView() == null) {
							return;
						}

						getMvpView().showProgressDialog(false);
					}

				}));

	}

	/**
	 * Same flow as uploadDriverLicenseImage, but body goes through DataManager's bike-taxi upload
	 * call.
	 */
	public void uploadBiketaxiLicenseImage(Context context, MultipartBody.Part body) {
		checkViewAttached();
		getMvpView().showProgressDialog(true);

		subscription.add(dataManager.uploadBiketaxiLicenseImage(context, body)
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
						getMvpView().showAlertDialog(AppUtils.getError(activity, e, retrofit).getDetail());
					}

					@Override
					public void onNext(Driver driver) {

						dataManager.copyToRealmOrUpdate(realm, driver);

						if (getMvpView() == null) {
							return;
						}

						getMvpView().showProgressDialog(false);
					}

				}));

	}

	/**
	 * Unlike the uploads, a missing view makes this a silent no-op. The cached profile is read
	 * first, so the view gets data without waiting. The network result is then only written to
	 * Realm, and the dialog is closed by the cached read, not by this request.
	 */
	public void getDriverLicense(Context context) {
		if (getMvpView() == null) {
			return;
		}

		getMvpView().showProgressDialog(true);
		getProfileFromRealm();
		subscription.add(dataManager.getProfile(context)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Driver>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// A network failure is only logged here; closing the dialog is left to the
						// cached read.
						e.printStackTrace();
					}

					@Override
					public void onNext(Driver driver) {

						dataManager.copyToRealmOrUpdate(realm, driver);
					}

				}));
	}

	/**
	 * No schedulers are applied, so subscription happens on the calling thread, unlike the network
	 * calls; a Realm instance may only be used on the thread that opened it.
	 */
	private void getProfileFromRealm() {

		subscription.add(dataManager.getProfileFromRealm(activity.getApplicationContext(), realm)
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
					}

					@Override
					public void onNext(Driver driver) {
						if (getMvpView() == null) {
							return;
						}

						getMvpView().showProgressDialog(false);

						// A null driver still closes the dialog but is not passed to the view.
						if (driver != null) {
							getMvpView().getDriverSuccess(driver);

						}

					}
				}));
	}


}
