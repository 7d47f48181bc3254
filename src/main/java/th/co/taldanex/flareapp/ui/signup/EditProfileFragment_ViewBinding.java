/*
 * Connects EditProfileFragment's annotated fields to the inflated layout. The constructor finds
 * each view by id, casts it to the field's type, attaches the two click handlers and reads the
 * colour and strings from resources. unbind reverses the view part by nulling the view fields and
 * removing the listeners, and it may run only once per binding.
 */
package th.co.taldanex.flareapp.ui.signup;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  /**
   * Kept so that unbind can remove the listeners installed on these two views.
   */
  private View viewTvDob;

  private View viewBtnSignUp;

  /**
   * A missing id or a view of the wrong type makes the lookup throw with the quoted field
   * description, so a renamed layout id fails here at bind time instead of later.
   */
  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    target.edtFisrtName = Utils.findRequiredViewAsType(source, R.id.edt_fisrt_name, "field 'edtFisrtName'", AppcompatClearableEditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", AppcompatClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dob, "field 'tvDob' and method 'chooseDate'");
    target.tvDob = Utils.castView(view, R.id.tv_dob, "field 'tvDob'", AppCompatTextView.class);
    viewTvDob = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a double tap does not open two pickers or send two sign-ups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseDate();
      }
    });
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", AppcompatClearableEditText.class);
    target.spMainDrivingArea = Utils.findRequiredViewAsType(source, R.id.sp_main_driving_area, "field 'spMainDrivingArea'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignUp' and method 'onButtonSignUpClick'");
    target.btnSignUp = Utils.castView(view, R.id.btn_signup, "field 'btnSignUp'", AppCompatButton.class);
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSignUpClick();
      }
    });
    target.tvTermsOfuse = Utils.findRequiredViewAsType(source, R.id.tv_terms_of_use, "field 'tvTermsOfuse'", AppCompatTextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.spCountry = Utils.findRequiredViewAsType(source, R.id.sp_country, "field 'spCountry'", AppCompatSpinner.class);
    target.spCity = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'spCity'", AppCompatSpinner.class);

    // Colour and strings are read once per bind; onActivityCreated later replaces firstNameInvalid
    // and lastNameInvalid with formatted copies.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.title = res.getString(R.string.edit_profile);
    target.stringByContinuingYouAcceptTheTermsOfUseAndPrivacyPolicy = res.getString(R.string.by_continuing_you_accept_the_terms_of_use_and_privacy_policy);
    target.stringTermsOfuse = res.getString(R.string.terms_of_use);
    target.stringPrivacyPolicy = res.getString(R.string.privacy_policy);
    target.firstNameInvalid = res.getString(R.string.fisrt_name_invalid);
    target.lastNameInvalid = res.getString(R.string.last_name_invalid);
    target.wrongFormatMobile = res.getString(R.string.wrong_format_mobile);
    target.wrongDateOfBirth = res.getString(R.string.wrong_date_of_birth);
    target.dateOfBirthStr = res.getString(R.string.date_of_birth);
    target.youMustBeYearsOrOlder = res.getString(R.string.you_must_be_years_or_older);
    target.youNeedToSelectMainDrivingArea = res.getString(R.string.you_need_to_select_main_driving_area);
    target.mainDrivingArea = res.getString(R.string.main_driving_area);
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references and listeners are released; the resource fields keep their values.
    target.edtFisrtName = null;
    target.edtLastName = null;
    target.tvDob = null;
    target.edtPhoneNumber = null;
    target.spMainDrivingArea = null;
    target.btnSignUp = null;
    target.tvTermsOfuse = null;
    target.bottomView = null;
    target.spCountry = null;
    target.spCity = null;

    viewTvDob.setOnClickListener(null);
    viewTvDob = null;
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
  }
}
