/*
 * Lets the driver view and edit the bank account used for payment and lists past payments.
 * onActivityCreated sets up the action bar, a keyboard listener and the history list, then asks
 * the presenter for the bank account and the payment history; the view methods below take the
 * results. Choosing a spinner item stores bankId and bankName. Save checks the owner, the account
 * number and the bank in that order, and sends them to the presenter only when all three pass.
 */
package th.co.taldanex.flareapp.ui.account;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.data.models.PaymentHistories;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;

public class PaymentFragment extends BaseDialogFragment implements PaymentMvpView {

    @Inject
    PaymentPresenter presenter;
    @BindView(R.id.et_owner)
    AppcompatClearableEditText etOwner;
    @BindView(R.id.et_account_no)
    AppcompatClearableEditText etAccountNo;
    @BindView(R.id.sp_list_bank)
    AppCompatSpinner spListBank;
    @BindView(R.id.btn_save)
    AppCompatButton btnSave;
    @BindDrawable(R.drawable.ic_clear)
    Drawable icClear;
    @BindString(R.string.payment)
    String title;
    @BindString(R.string.success)
    String successStr;
    @BindString(R.string.you_need_to_input_owner)
    String ownerInvalid;
    @BindString(R.string.you_need_to_input_account_no)
    String accountNoInvalid;
    @BindString(R.string.you_need_to_select_the_bank)
    String bankIdInvalid;
    @BindView(R.id.tv_your_bank_account)
    AppCompatTextView tvYourBankAccount;
    private PaymentHistoryAdapter adapter;
    private Unregistrar keyboardUnregistrar;

    @BindView(R.id.rv_payment_history)
    RecyclerView rvPaymentHistory;

    /**
     * bankId and bankName are set only by the spinner listener and stay null until an item is
     * selected, which allFieldValid checks for bankId.
     */
    private Integer bankId;
    private String bankName;
    /**
     * Stored by setBankPosition and read by updateListBank to preselect a bank.
     */
    private Integer bankPosition;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_payment, container, false);
        ButterKnife.bind(this, v);
        getActivityComponent().inject(this);
        // As in the other account screens, binding comes first, then injection and attach, so the
        // views exist before any presenter callback.
        presenter.attachView(this);

        // Both fields show the same clear icon.
        etAccountNo.setClearTextIcon(icClear);
        etOwner.setClearTextIcon(icClear);
        return v;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((HomeActivity) activity).getSupportActionBar().setTitle(title);
        ((HomeActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hides the bottom bar while the keyboard is open and shows it again when the keyboard
        // closes, until onDestroyView unregisters it.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                ((HomeActivity)activity).setVisibleBottomBar(!isOpen);

            }
        });


        // The adapter is created before the presenter requests below, so
        // getListPaymentHistorySuccess has a list to fill.
        adapter = new PaymentHistoryAdapter();
        rvPaymentHistory.setLayoutManager(new LinearLayoutManager(activity));
        rvPaymentHistory.setAdapter(adapter);


        presenter.getMyBankAccount();
        presenter.getListPaymentHistory();

    }

    @Override
    protected void setupDialogTitle() {
        progressDialog.setTitle(title);
        alertDialog.setTitle(title);
    }

    @Override
    public void onDestroyView() {
        if (keyboardUnregistrar != null) {
            // The listener no longer shows the bottom bar when the keyboard closes.
            keyboardUnregistrar.unregister();
            ((HomeActivity) activity).setVisibleBottomBar(true);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void getListPaymentHistorySuccess(PaymentHistories paymentHistories) {
        adapter.setList(paymentHistories);
    }

    /**
     * bankNames and bankIds are parallel lists. The spinner index i picks from both, so they must
     * have the same length and order.
     */
    @Override
    public void updateListBank(ArrayList<String> bankNames, ArrayList<Integer> bankIds) {
        // The spinner shows bankNames, so item index i lines up with bankIds only through the rule
        // stated above.
        EditProfileAdapter bankAdapter = new EditProfileAdapter(activity, bankNames);
        spListBank.setAdapter(bankAdapter);

        spListBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The programmatic setSelection below also triggers this listener, which fills
                // bankId and bankName without a user tap.
                PaymentFragment.this.bankId = bankIds.get(i);
                PaymentFragment.this.bankName = bankNames.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // With an empty or null id list nothing is preselected, and bankId stays null until the
        // user picks a bank.
        if (bankIds != null && bankIds.size() > 0) {
            try {
                // bankPosition is an Integer; if setBankPosition has not run it is null, unboxing
                // throws a NullPointerException, and the catch selects the first bank instead.
                spListBank.setSelection(bankPosition);
            } catch (Exception ex) {
                spListBank.setSelection(0);
            }
        }
    }

    @Override
    public void updateBankAccountInfo(Driver driverObj) {
        // Only the first bank account of the driver is shown, and the fields are left as they are
        // when the driver has none.
        if(driverObj.getBankAccounts() !=null && driverObj.getBankAccounts().size()>0) {
            etOwner.setText(driverObj.getBankAccounts().get(0).getOwnerName());
            etAccountNo.setText(driverObj.getBankAccounts().get(0).getAccountInfo());
        }
    }

    @Override
    public void setBankPosition(int position) {
        bankPosition = position;
    }

    @Override
    public void updateBankAccountSuccess() {
        AppUtils.showSuccessMessage(activity, successStr);
    }

    @OnClick(R.id.btn_save)
    public void onButtonSaveClick() {

        // The analytics event is logged as soon as the request is sent; success is reported
        // separately through updateBankAccountSuccess.
        if (allFieldValid()) {
            presenter.updateBankAccount(bankId, bankName, etOwner.getText().toString(), etAccountNo.getText().toString());
            FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.UPDATE_PAYMENT);
        }
    }

    /**
     * Stops at the first failure in the order owner, account number, bank. For example, with both
     * fields empty only etOwner gets an error and the focus.
     */
    private boolean allFieldValid() {
        // Old errors are cleared first, so a field fixed since the last attempt does not keep its
        // message.
        etOwner.setError(null);
        etAccountNo.setError(null);

        if (TextUtils.isEmpty(etOwner.getText())) {
            etOwner.setError(ownerInvalid);
            etOwner.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(etAccountNo.getText())) {
            etAccountNo.setError(accountNoInvalid);
            etAccountNo.requestFocus();
            return false;
        }

        if (bankId == null) {
            AppUtils.showWarningMessage(activity, bankIdInvalid);
            return false;

        }

        // The keyboard is hidden and focus moves off the edit fields; the keyboard listener then
        // shows the bottom bar again.
        KeyboardUtils.hideSoftInput(activity);
        tvYourBankAccount.requestFocus();
        return true;
    }

    @OnTextChanged(R.id.et_owner)
    public void onEditTextOwnerTextChanged() {
        // The error clears as soon as any text is typed; deleting the text does not bring it back
        // until the next Save.
        if (!TextUtils.isEmpty(etOwner.getText())) {
            etOwner.setError(null);
        }
    }

    @OnTextChanged(R.id.et_account_no)
    public void onEditTextAccountNoTextChanged() {
        if (!TextUtils.isEmpty(etAccountNo.getText())) {
            etAccountNo.setError(null);
        }
    }
}
