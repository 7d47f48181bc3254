/*
 * Drives the payment screen for a PaymentMvpView. getMyBankAccount reads the stored driver and
 * then chains into getListBank, getListPaymentHistory fetches past payments, and updateBankAccount
 * sends a new account and stores the reply. Network calls run on the io scheduler and deliver on
 * the main thread. Every subscription goes into one CompositeSubscription so that detachView can
 * cancel them all while closing the Realm, and callbacks check the view first because a reply may
 * arrive after the screen has gone.
 */
package th.co.taldanex.flareapp.ui.account;

import android.app.Activity;

import io.realm.Realm;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.models.Bank;
import th.co.taldanex.flareapp.data.models.Banks;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.PaymentHistories;
import th.co.taldanex.flareapp.ui.base.BasePresenter;
import th.co.taldanex.flareapp.utils.AppUtils;

/**
 * Loads the bank list, the driver's bank account (from the Driver stored in Realm) and the payment
 * history, and saves a new bank account.
 */
public class PaymentPresenter extends BasePresenter<PaymentMvpView> {

    private final DataManager dataManager;
    private final Retrofit retrofit;
    /**
     * Used as the context for the DataManager calls and for the error text that AppUtils.getError
     * builds.
     */
    private Activity activity;
    /**
     * Owned by this presenter: it is closed in detachView, and updateBankAccount checks isClosed
     * before writing.
     */
    private Realm realm;
    /**
     * Holds every request started here, so one unsubscribe cancels them all.
     */
    private CompositeSubscription subscription;

    @Inject
    PaymentPresenter(DataManager dataManager, Retrofit retrofit, Activity activity, Realm realm,
                     CompositeSubscription subscription) {
        this.dataManager = dataManager;
        this.retrofit = retrofit;
        this.activity = activity;
        this.realm = realm;
        this.subscription = subscription;
    }

    @Override
    public void detachView() {
        realm.close();
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later, so
        // requests started after this deliver nothing.
        if (subscription != null) subscription.unsubscribe();
        super.detachView();
    }

    /**
     * Reads the stored driver on the calling thread (the Realm's), shows its bank account, then
     * fetches the banks and preselects the driver's one.
     */
    public void getMyBankAccount() {
        checkViewAttached();
        // take(1) keeps only the first Driver emitted, so later emissions, if the source sends
        // any, do not start another bank request.
        subscription.add(dataManager.getProfileFromRealm(activity.getApplicationContext(), realm)
                .take(1)
                .subscribe(new Subscriber<Driver>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Driver driver) {
                        // Guards against a view that has detached before the stored driver
                        // arrives.
                        if (getMvpView() == null) return;
                        getMvpView().updateBankAccountInfo(driver);
                        Integer bankId = null;
                        // Only the first bank account's bank is preselected. With no accounts,
                        // bankId stays null and matches no bank in the list.
                        if (driver.getBankAccounts() != null && driver.getBankAccounts().size() > 0) {
                            bankId = driver.getBankAccounts().get(0).getBankId();
                        }
                        // The bank request starts only after the driver is shown, so the position
                        // it computes uses this driver's bank.
                        getListBank(bankId);
                    }
                }));
    }

    /**
     * Its only caller has already checked the view, so the view is used here without a null check.
     */
    private void getListBank(final Integer driverBankId) {
        // The progress dialog shown here is hidden in both onNext and onError.
        getMvpView().showProgressDialog(true);
        subscription.add(dataManager.getListBank(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Banks>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        getMvpView().showAlertDialog(AppUtils.getError(activity, e, retrofit).getDetail());
                    }

                    @Override
                    public void onNext(Banks banks) {
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);

                        ArrayList<String> bankNames = new ArrayList<>();
                        ArrayList<Integer> bankIds = new ArrayList<>();
                        // Names and ids are added in the same step, so index i in both lists
                        // refers to the same bank.
                        for (Bank bank : banks.getItems()) {
                            bankNames.add(bank.getName());
                            bankIds.add(bank.getId());
                        }
                        // A bank missing from the list sets no position, and the view then selects
                        // the first bank.
                        int position = bankIds.indexOf(driverBankId);
                        // For example, ids [3, 7, 9] with driver bank 7 give position 1. indexOf
                        // compares with equals, so boxed ids above 127 still match.
                        if (position >= 0) {
                            getMvpView().setBankPosition(position);
                        }
                        getMvpView().updateListBank(bankNames, bankIds);
                    }
                }));
    }

    public void getListPaymentHistory() {
        checkViewAttached();
        // Unlike the other requests this one shows no progress dialog, so its error path has none
        // to hide.
        subscription.add(dataManager.getListPaymentHistory(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaymentHistories>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) return;
                        getMvpView().showAlertDialog(AppUtils.getError(activity, e, retrofit).getDetail());
                    }

                    @Override
                    public void onNext(PaymentHistories paymentHistories) {
                        if (getMvpView() == null) return;
                        getMvpView().getListPaymentHistorySuccess(paymentHistories);
                    }
                }));
    }

    /**
     * By position the values reach bank_id, branch_name, owner_name and account_info. The returned
     * Driver replaces the stored one.
     */
    public void updateBankAccount(Integer bankId, String bankName, String owner, String accountNo) {
        checkViewAttached();
        // The progress dialog goes up before the request is queued and comes down in both
        // callbacks.
        getMvpView().showProgressDialog(true);
        subscription.add(dataManager.updateBankAccount(activity, bankId, bankName, owner, accountNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Driver>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        getMvpView().showAlertDialog(AppUtils.getError(activity, e, retrofit).getDetail());
                    }

                    @Override
                    public void onNext(Driver driver) {
                        if (getMvpView() == null) return;
                        getMvpView().showProgressDialog(false);
                        // The reply is stored only when it carries an id and the Realm is still
                        // open; either way, the view is told that the save succeeded.
                        if (driver.getId() != null && realm != null && !realm.isClosed()) {
                            dataManager.copyToRealmOrUpdate(realm, driver);
                        }
                        getMvpView().updateBankAccountSuccess();
                    }
                }));
    }
}
