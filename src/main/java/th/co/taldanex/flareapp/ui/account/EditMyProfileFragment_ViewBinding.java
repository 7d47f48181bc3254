/*
 * Connects an EditMyProfileFragment to its inflated layout. The constructor looks up each view by
 * id, casts it and stores it in the fragment's fields. It also sets debounced click listeners on
 * the birth date and the avatar, which call chooseDate and onAvatarClick, and loads the color,
 * drawable and strings from resources. unbind undoes the view part and may run only once.
 */
package th.co.taldanex.flareapp.ui.account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;

public class EditMyProfileFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that is how a second unbind is detected.
     */
    private EditMyProfileFragment target;

    /**
     * Kept so unbind can remove the click listeners set here.
     */
    private View viewDateOfBirth;
    private View viewLayoutAvatar;

    public EditMyProfileFragment_ViewBinding(EditMyProfileFragment target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, throws with the quoted field name in the
        // message, so the layout and the fields must agree.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.etFisrtName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFisrtName'", AppcompatClearableEditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", AppcompatClearableEditText.class);

        // The birth date view is both a field and a click target, so it is found once and then
        // cast.
        viewDateOfBirth = Utils.findRequiredView(source, R.id.tv_date_of_birth, "field 'tvDateOfBirth' and method 'chooseDate'");
        target.tvDateOfBirth = Utils.castView(viewDateOfBirth, R.id.tv_date_of_birth, "field 'tvDateOfBirth'", AppCompatTextView.class);
        // Debouncing drops further clicks until the main thread reaches its next task, so a quick
        // double tap calls chooseDate only once.
        viewDateOfBirth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseDate();
            }
        });

        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", AppcompatClearableEditText.class);
        target.spMainDrivingArea = Utils.findRequiredViewAsType(source, R.id.sp_main_driving_area, "field 'spMainDrivingArea'", AppCompatSpinner.class);
        target.spCountry = Utils.findRequiredViewAsType(source, R.id.sp_country, "field 'spCountry'", AppCompatSpinner.class);
        target.spCity = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'spCity'", AppCompatSpinner.class);

        viewLayoutAvatar = Utils.findRequiredView(source, R.id.layout_avatar, "method 'onAvatarClick'");
        viewLayoutAvatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAvatarClick();
            }
        });

        // Values come from the layout's context, so they follow its current configuration, such as
        // the locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        target.icClear = ContextCompat.getDrawable(context, R.drawable.ic_clear);
        target.title = res.getString(R.string.edit_profile);
        // These are the raw templates; onCreateView formats the name messages after this binding
        // runs.
        target.firstNameInvalid = res.getString(R.string.fisrt_name_invalid);
        target.lastNameInvalid = res.getString(R.string.last_name_invalid);
        target.wrongFormatMobile = res.getString(R.string.wrong_format_mobile);
        target.wrongDateOfBirth = res.getString(R.string.wrong_date_of_birth);
        target.dateOfBirthStr = res.getString(R.string.date_of_birth);
        target.youMustBeYearsOrOlder = res.getString(R.string.you_must_be_years_or_older);
        target.youNeedToSelectMainDrivingArea = res.getString(R.string.you_need_to_select_main_driving_area);

    }

    @Override
    public void unbind() {
        EditMyProfileFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; colors, drawables and strings stay on the fragment.
        target.ivAvatar = null;
        target.etFisrtName = null;
        target.etLastName = null;
        target.tvDateOfBirth = null;
        target.etMobile = null;
        target.spMainDrivingArea = null;
        target.spCountry = null;
        target.spCity = null;

        // Removing the listeners drops their references to the fragment.
        viewDateOfBirth.setOnClickListener(null);
        viewDateOfBirth = null;

        viewLayoutAvatar.setOnClickListener(null);
        viewLayoutAvatar = null;

    }
}
