/*
 * Sends the reset request for the screen and reports back through ForgotPasswordMvpView.
 * resetPassword shows progress, runs DataManager.resetPassword on the io scheduler and delivers
 * completion or error on the main thread. There, progress is hidden and either success or the
 * server's message is shown. Each request is held in the CompositeSubscription, which detachView
 * unsubscribes before dropping the view.
 */
package th.co.taldanex.flareapp.ui.login;

import android.content.Context;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

/**
 * Asks the server to send a password reset mail to an email the screen has already checked.
 */
public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordMvpView> {

    private final DataManager dataManager;
    private final Retrofit retrofit;
    private CompositeSubscription subscription;

    @Inject
    ForgotPasswordPresenter(DataManager dataManager, Retrofit retrofit, CompositeSubscription subscription) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.subscription = subscription;
    }

    @Override
    public void detachView() {
        // Unsubscribing first stops the callbacks of a request in flight. In RxJava an
        // unsubscribed CompositeSubscription also unsubscribes anything added to it afterwards, so
        // a request started after this never reports.
        if (subscription != null) subscription.unsubscribe();
        super.detachView();
    }

    /**
     * The reply has no body, so success is read from completion rather than from onNext.
     */
    public void resetPassword(final Context context, String email) {
        // Throws MvpViewNotAttachedException before attachView or after detachView.
        checkViewAttached();
        getMvpView().showProgressDialog(true);
        subscription.add(dataManager.resetPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // Logged before the view check, so the event is recorded even if the
                        // screen has gone.
                        FirebaseUtils.logEvent(context.getApplicationContext(), FirebaseUtils.POST_PASSWORD_RESET);
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        getMvpView().resetPasswordSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The message is worked out from context and Retrofit, before the view
                        // check.
                        String detail = AppUtils.getError(context, e, retrofit).getDetail();
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        getMvpView().showAlertDialog(detail);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                }));
    }
}
