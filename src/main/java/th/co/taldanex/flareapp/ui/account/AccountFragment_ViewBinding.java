/*
 * Connects AccountFragment to its inflated layout. The constructor looks up two text views and
 * eight clickable rows in the source view, wires each row to its fragment handler through a
 * debouncing listener, and reads three strings from resources. It keeps the row views in its own
 * fields so that unbind can remove their listeners later. unbind may run only once, because it
 * clears the target reference and a second call throws.
 */
package th.co.taldanex.flareapp.ui.account;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both text views; the field name in the message identifies which lookup
    // failed.
    target.tvDriverLicense = Utils.findRequiredViewAsType(source, R.id.tv_driver_license, "field 'tvDriverLicense'", AppCompatTextView.class);
    target.tvMyCar = Utils.findRequiredViewAsType(source, R.id.tv_my_car, "field 'tvMyCar'", AppCompatTextView.class);
    // One local holds each row in turn, so every row is also copied into its own field, because
    // the local is overwritten by the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.edit_profile_row, "method 'onEditProfileClick'");
    editProfileRow = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_row, "method 'onPaymentClick'");
    paymentRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_license_row, "method 'onDriverLicenseClick'");
    driverLicenseRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriverLicenseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_car_row, "method 'onMyCarClick'");
    myCarRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.language_row, "method 'onLanguageClick'");
    languageRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out_row, "method 'onLogOutClick'");
    logOutRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_setting_row, "method 'onGuideClick'");
    batterySettingRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick();
      }
    });
    // The regulation row is wired like the others even though updateCountry may hide it; a hidden
    // view keeps its listener.
    view = Utils.findRequiredView(source, R.id.regulation, "method 'onRegulationClick'");
    regulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegulationClick();
      }
    });

    // The strings come from the source view's context, so they follow that context's resource
    // configuration.
    Resources res = source.getContext().getResources();
    target.title = res.getString(R.string.account);
    target.textDriverLicenseBike = res.getString(R.string.driver_license_bike);
    target.textMyBike = res.getString(R.string.my_bike);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A repeated unbind fails loudly here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDriverLicense = null;
    target.tvMyCar = null;

    // Listeners are removed before the fields are nulled, so the views no longer hold the
    // anonymous listeners that reference the fragment.
    editProfileRow.setOnClickListener(null);
    editProfileRow = null;
    paymentRow.setOnClickListener(null);
    paymentRow = null;
    driverLicenseRow.setOnClickListener(null);
    driverLicenseRow = null;
    myCarRow.setOnClickListener(null);
    myCarRow = null;
    languageRow.setOnClickListener(null);
    languageRow = null;
    logOutRow.setOnClickListener(null);
    logOutRow = null;
    batterySettingRow.setOnClickListener(null);
    batterySettingRow = null;
    regulation.setOnClickListener(null);
    regulation = null;
  }

  /**
   * These fields exist only so unbind can reach the rows; the fragment itself has no fields for
   * them.
   */
  private View editProfileRow;
  private View paymentRow;
  private View driverLicenseRow;
  private View myCarRow;
  private View languageRow;
  private View logOutRow;
  private View batterySettingRow;
  private View regulation;
}
