package th.co.taldanex.flareapp.ui.account;

import java.util.ArrayList;

import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.PaymentHistories;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface PaymentMvpView extends BaseMvpView {

    void getListPaymentHistorySuccess(PaymentHistories paymentHistories);

    /**
     * Parallel lists in server order: the name at an index belongs to the id at that index.
     */
    void updateListBank(ArrayList<String> bankNames, ArrayList<Integer> bankIds);

    void updateBankAccountInfo(Driver driverObj);

    /**
     * Index of the driver's bank in the lists; called before updateListBank.
     */
    void setBankPosition(int position);

    void updateBankAccountSuccess();
}
