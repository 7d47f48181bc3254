/*
 * Connects a PaymentFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, attaches listeners that forward to the fragment's handlers,
 * and loads a drawable and strings. unbind() reverses this and may run only once; after it the
 * fragment's view fields are null and no listener can call back into it.
 */
package th.co.taldanex.flareapp.ui.account;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;

/**
 * Binds the payment screen's views, its two text watchers, the save click and its resources.
 * The watched and clicked views are kept here so unbind() can detach the listeners.
 */
public class PaymentFragment_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null and uses that null to detect a second call.
   */
  private PaymentFragment target;

  /**
   * The watched and clicked views are held separately from the fragment's fields because those
   * fields are cleared first in unbind.
   */
  private View etOwnerView;

  private TextWatcher etOwnerTextWatcher;

  private View etAccountNoView;

  private TextWatcher etAccountNoTextWatcher;

  private View btnSaveView;

  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description text names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.et_owner, "field 'etOwner' and method 'onEditTextOwnerTextChanged'");
    // castView throws if the view it found is not an AppcompatClearableEditText.
    target.etOwner = Utils.castView(view, R.id.et_owner, "field 'etOwner'", AppcompatClearableEditText.class);
    etOwnerView = view;
    // Only onTextChanged forwards to the fragment. It runs on every change, including text that
    // the fragment sets itself, not only on typing.
    etOwnerTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEditTextOwnerTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etOwnerTextWatcher);
    // Bound the same way as the owner field, with its own watcher so the two handlers stay
    // separate.
    view = Utils.findRequiredView(source, R.id.et_account_no, "field 'etAccountNo' and method 'onEditTextAccountNoTextChanged'");
    target.etAccountNo = Utils.castView(view, R.id.et_account_no, "field 'etAccountNo'", AppcompatClearableEditText.class);
    etAccountNoView = view;
    etAccountNoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEditTextAccountNoTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etAccountNoTextWatcher);
    // The spinner, the label and the list get no listener here, so unbind only has to null them.
    target.spListBank = Utils.findRequiredViewAsType(source, R.id.sp_list_bank, "field 'spListBank'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onButtonSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", AppCompatButton.class);
    btnSaveView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls onButtonSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSaveClick();
      }
    });
    target.tvYourBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_your_bank_account, "field 'tvYourBankAccount'", AppCompatTextView.class);
    target.rvPaymentHistory = Utils.findRequiredViewAsType(source, R.id.rv_payment_history, "field 'rvPaymentHistory'", RecyclerView.class);

    // Resources are read once at bind time from the layout's context, so they reflect the
    // configuration that was current when binding happened.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.icClear = ContextCompat.getDrawable(context, R.drawable.ic_clear);
    target.title = res.getString(R.string.payment);
    target.successStr = res.getString(R.string.success);
    target.ownerInvalid = res.getString(R.string.you_need_to_input_owner);
    target.accountNoInvalid = res.getString(R.string.you_need_to_input_account_no);
    target.bankIdInvalid = res.getString(R.string.you_need_to_select_the_bank);
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    // A second unbind throws rather than removing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to it.
    target.etOwner = null;
    target.etAccountNo = null;
    target.spListBank = null;
    target.btnSave = null;
    target.tvYourBankAccount = null;
    target.rvPaymentHistory = null;

    ((TextView) etOwnerView).removeTextChangedListener(etOwnerTextWatcher);
    // Each watcher is removed from its view before its reference is dropped, because the anonymous
    // watcher holds the fragment through target.
    etOwnerTextWatcher = null;
    etOwnerView = null;
    ((TextView) etAccountNoView).removeTextChangedListener(etAccountNoTextWatcher);
    etAccountNoTextWatcher = null;
    etAccountNoView = null;
    // Clearing the click listener breaks the view's reference back to the fragment through the
    // anonymous listener.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
