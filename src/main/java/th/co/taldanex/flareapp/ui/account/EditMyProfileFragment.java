/*
 * Shows a driver's profile for editing and saves it through the presenter. onActivityCreated asks
 * the presenter for the profile. getProfileSuccess fills the fields and requests countries, and
 * the country, city and area spinners then load in a chain: each selection clears the ids below it
 * and requests the next list. Positions stored through setCountryPosition, setCityPosition and
 * setAreaPosition decide which entry each list preselects. The toolbar Done button validates the
 * fields in order and sends them with the selected ids to updateProfile. The avatar menu routes a
 * picked or captured image back through loadImageUri for upload.
 */
package th.co.taldanex.flareapp.ui.account;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import okhttp3.MultipartBody;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.ui.home.ImageSelectorInterface;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.DateUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;
import th.co.taldanex.flareapp.utils.ImageUtils;
import th.co.taldanex.flareapp.utils.LocaleHelper;

public class EditMyProfileFragment extends BaseDialogFragment implements
        EditMyProfileMvpView,
        DatePickerDialog.OnDateSetListener, ImageSelectorInterface {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.et_first_name)
    AppcompatClearableEditText etFisrtName;

    @BindView(R.id.et_last_name)
    AppcompatClearableEditText etLastName;

    @BindView(R.id.tv_date_of_birth)
    AppCompatTextView tvDateOfBirth;

    @BindView(R.id.et_mobile)
    AppcompatClearableEditText etMobile;

    @BindView(R.id.sp_main_driving_area)
    AppCompatSpinner spMainDrivingArea;

    @BindView(R.id.sp_country)
    AppCompatSpinner spCountry;

    @BindView(R.id.sp_city)
    AppCompatSpinner spCity;

    @Inject
    EditMyProfilePresenter presenter;

    @BindColor(R.color.colorPrimary)
    int colorPrimary;

    @BindDrawable(R.drawable.ic_clear)
    Drawable icClear;

    @BindString(R.string.edit_profile)
    String title;

    @BindString(R.string.fisrt_name_invalid)
    String firstNameInvalid;

    @BindString(R.string.last_name_invalid)
    String lastNameInvalid;

    @BindString(R.string.wrong_format_mobile)
    String wrongFormatMobile;

    @BindString(R.string.wrong_date_of_birth)
    String wrongDateOfBirth;

    @BindString(R.string.date_of_birth)
    String dateOfBirthStr;

    @BindString(R.string.you_must_be_years_or_older)
    String youMustBeYearsOrOlder;

    @BindString(R.string.you_need_to_select_main_driving_area)
    String youNeedToSelectMainDrivingArea;

    /**
     * Birth date from the profile or from the picker. chooseDate opens at this date, or at today
     * while it is null.
     */
    private Date date;
    private Driver driver;
    /**
     * Ids of the current selections, sent on save. A new country clears cityId and areaId, and a
     * new city clears areaId, so ids left over from an old parent are never sent. An empty areaId
     * blocks saving.
     */
    private String areaId;
    private String cityId;
    private String countryCode;
    /**
     * -1 means there is nothing to preselect. Countries and cities skip preselection below 0;
     * areas skip it at 0 or below.
     */
    private Integer countryPosition = -1;
    private Integer cityPosition = -1;
    private Integer areaPosition = -1;
    /**
     * Read from the default locale in getProfileSuccess and passed to every list request. On save
     * it chooses between the app language and LocaleHelper.LOCALE_ENG.
     */
    private boolean isLanguageSupport = false;
    /**
     * Lives in HomeActivity's toolbar, so it outlasts this view, and onDestroyView hides it again.
     */
    private AppCompatButton buttonDone;
    private KeyboardVisibilityEventListener keyboardVisibilityEventListener;
    private Unregistrar keyboardUnregistrar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_my_profile, container, false);
        // Binding must come before the clear icons are set because it fills the view fields.
        // Injection must come before attachView because the presenter field is empty until then.
        ButterKnife.bind(this, view);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        etFisrtName.setClearTextIcon(icClear);
        etLastName.setClearTextIcon(icClear);
        etMobile.setClearTextIcon(icClear);
        // Pressing Next in the last name opens the date picker instead of moving focus, and
        // returning true consumes that action. Any other action gets the default handling.
        etLastName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    chooseDate();
                    return true;
                }
                return false;
            }
        });
        // The messages take the length bounds of isFirstNameInValid and isLastNameInValid.
        firstNameInvalid = String.format(firstNameInvalid, Consts.NAME_CHARACTERS_MIN, Consts.NAME_CHARACTERS_MAX);
        lastNameInvalid = String.format(lastNameInvalid, Consts.NAME_CHARACTERS_MIN, Consts.NAME_CHARACTERS_MAX);

        return view;
    }

    @Override
    protected void setupDialogTitle() {
        // Both inherited dialogs carry this screen's title.
        progressDialog.setTitle(title);
        alertDialog.setTitle(title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) activity).getSupportActionBar().setTitle(title);
        ((HomeActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The Done button belongs to HomeActivity's toolbar, not to this layout; this screen shows
        // it and sends its click to onButtonSaveClick. Each cast in this method assumes the host
        // is HomeActivity.
        buttonDone = ((HomeActivity) activity).getToolbar().findViewById(R.id.bt_done);
        buttonDone.setVisibility(View.VISIBLE);
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonSaveClick();
            }
        });

        // Created once per fragment instance and registered while the view exists; it hides the
        // bottom bar while the keyboard is open. onDestroyView unregisters it.
        if (keyboardVisibilityEventListener == null) {
            keyboardVisibilityEventListener = new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean isOpen) {
                    ((HomeActivity) activity).setVisibleBottomBar(!isOpen);
                }
            };
        }
        // Registered again each time the view is created. The handle is kept so onDestroyView can
        // remove the listener.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(activity, keyboardVisibilityEventListener);

        // Starts the load chain; nothing else fills the form.
        presenter.getProfile(activity);
    }

    /**
     * Called back through ImageSelectorInterface after a gallery pick or a capture. It shows the
     * image at once, then uploads it as a multipart part named "profile_image". When no part can
     * be built, an error is shown and nothing is uploaded, although the avatar already shows the
     * new image.
     */
    @Override
    public void loadImageUri(Uri imageUri) {
        Glide.with(getContext()).load(imageUri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(ivAvatar);

        MultipartBody.Part fileImage = ImageUtils.getMultipartBodyForImage(getContext(), imageUri, "profile_image");
        if (fileImage != null) {
            presenter.uploadImage(activity, fileImage);
        } else {
            AppUtils.showErrorMessage(activity, getString(R.string.cannot_retrieve_cropped_image));
        }
    }

    @OnClick(R.id.layout_avatar)
    public void onAvatarClick() {
        // The menu is anchored to the avatar. Both items register this fragment as HomeActivity's
        // image receiver before launching, so the result reaches loadImageUri.
        PopupMenu popupMenu = new PopupMenu(getActivity(), ivAvatar);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu_image, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.select_from_gallery:
                        ((HomeActivity) activity).setImageSelectorInterface(EditMyProfileFragment.this);
                        ((HomeActivity) activity).usingGalleryFragment(1, 1);
                        return true;
                    case R.id.capture_an_image:
                        ((HomeActivity) activity).setImageSelectorInterface(EditMyProfileFragment.this);
                        ((HomeActivity) activity).usingCamera(1, 1);
                        return true;
                }
                // Other menu items are left unhandled.
                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void getProfileSuccess(Driver driver) {
        // Kept for the spinner listeners, which read the saved country, city and area from it.
        this.driver = driver;

        Glide.with(getContext()).load(driver.getProfileImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivAvatar);
        etFisrtName.setText(driver.getFirstName());
        etLastName.setText(driver.getLastName());
        tvDateOfBirth.setText(driver.getDateOfBirth());
        etMobile.setText(driver.getPhoneNumber());

        // Only the parsed date seeds the picker; the text field shows the server string as it is.
        this.date = DateUtils.parseDate(driver.getDateOfBirth(), "yyyy-MM-dd");
        this.isLanguageSupport = LocaleHelper.getIsLanguageSupport(Locale.getDefault());
        // Continues the chain, passing along the saved country.
        presenter.getCountries(isLanguageSupport, driver.getCountry());
    }

    @OnClick(R.id.tv_date_of_birth)
    public void chooseDate() {
        // Opens at the stored birth date, or at today when none could be parsed.
        Calendar now = Calendar.getInstance();
        if (date != null) {
            now.setTime(date);
        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        dpd.setAccentColor(colorPrimary);
        dpd.showYearPickerFirst(true);
        dpd.vibrate(false);

        // The date-of-birth label also serves as the dialog's fragment tag.
        dpd.show(getActivity().getFragmentManager(), dateOfBirthStr);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // picked keeps the current time of day. monthOfYear is zero-based like Calendar.MONTH,
        // matching what chooseDate passed in.
        Calendar picked = Calendar.getInstance();

        picked.set(Calendar.YEAR, year);
        picked.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        picked.set(Calendar.MONTH, monthOfYear);

        Date selectDate = picked.getTime();
        // The chosen birth date must be at least 18 full years ago; the same day 18 years back
        // passes
        Calendar eighteenYearsAgo = Calendar.getInstance();
        eighteenYearsAgo.add(Calendar.YEAR, -Consts.AGE_LIMIT);
        if (!selectDate.after(eighteenYearsAgo.getTime())) {
            // On success both the date and the text are updated and focus moves to the mobile
            // field. A too-recent date leaves both as they were and only shows a warning.
            this.date = picked.getTime();
            tvDateOfBirth.setText(DateUtils.formatDateTime(picked.getTime(), "yyyy-MM-dd"));
            etMobile.requestFocus();
        } else {
            AppUtils.showWarningMessage(activity, String.format(youMustBeYearsOrOlder, Consts.AGE_LIMIT));
        }
    }

    @Override
    public void getCountriesSuccess(ArrayList<String> listData, ArrayList<String> listCountryCode) {
        // listData and listCountryCode are parallel: the name at a position belongs to the code at
        // the same index.
        EditProfileAdapter editProfileAdapter = new EditProfileAdapter(activity, listData);
        spCountry.setAdapter(editProfileAdapter);

        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spCity.setAdapter(null);
                spMainDrivingArea.setAdapter(null);
                cityId = null;
                areaId = null;

                countryPosition = position;
                countryCode = listCountryCode.get(countryPosition);
                presenter.getCities(isLanguageSupport, driver.getCity(), listCountryCode.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // With no saved country, no stored position or no codes, nothing is preselected and
        // countryCode stays null. Cities then wait for a selection event.
        if (driver.getCountry() == null || countryPosition < 0 || listCountryCode.size() <= 0) {
            this.countryCode = null;
            return;
        }

        // Set default countryPosition
        try {
            spCountry.setSelection(countryPosition);
            countryCode = listCountryCode.get(countryPosition);
            presenter.getCities(isLanguageSupport, driver.getCity(), listCountryCode.get(countryPosition));
        } catch (Exception e) {
            // If the stored position is past the end of the list, get throws and the first country
            // is used instead; for example, position 4 with three codes falls back to index 0. The
            // size check above ensures index 0 exists.
            countryPosition = 0;
            spCountry.setSelection(countryPosition);
            countryCode = listCountryCode.get(countryPosition);
            presenter.getCities(isLanguageSupport, driver.getCity(), listCountryCode.get(countryPosition));
        }
    }

    @Override
    public void getCitiesSuccess(ArrayList<String> listData, ArrayList<String> listCityId) {
        EditProfileAdapter editProfileAdapter = new EditProfileAdapter(activity, listData);
        spCity.setAdapter(editProfileAdapter);

        spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spMainDrivingArea.setAdapter(null);
                areaId = null;

                cityPosition = position;
                cityId = listCityId.get(cityPosition);
                presenter.getAreas(isLanguageSupport, driver.getArea(), listCityId.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // With no saved city, no stored position or no ids, cityId stays null until a selection
        // event.
        if (driver.getCity() == null || cityPosition < 0 || listCityId.size() <= 0) {
            this.cityId = null;
            return;
        }

        try {
            // Set default city position
            spCity.setSelection(cityPosition);
            cityId = listCityId.get(cityPosition);
            presenter.getAreas(isLanguageSupport, driver.getArea(), listCityId.get(cityPosition));
        } catch (Exception e) {
            // An out-of-range position falls back to the first city; index 0 is present because of
            // the size check.
            cityPosition = 0;
            spCity.setSelection(cityPosition);
            cityId = listCityId.get(cityPosition);
            presenter.getAreas(isLanguageSupport, driver.getArea(), listCityId.get(cityPosition));
        }
    }

    @Override
    public void setCountryPosition(int position) {
        // Stored for getCountriesSuccess to preselect; it does not change a list already shown.
        countryPosition = position;
    }

    @Override
    public void setCityPosition(int position) {
        // Read by getCitiesSuccess as the city to preselect.
        cityPosition = position;
    }

    @Override
    public void getAreasSuccess(ArrayList<String> listData, ArrayList<String> listAreaId) {
        // The last level: a selection only records areaId, since no further list depends on the
        // area.
        EditProfileAdapter editProfileAdapter = new EditProfileAdapter(activity, listData);
        spMainDrivingArea.setAdapter(editProfileAdapter);

        spMainDrivingArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                areaPosition = position;
                areaId = listAreaId.get(areaPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Unlike the levels above, a stored position of 0 also returns here. That leaves areaId
        // null until the spinner reports a selection.
        if (driver.getArea() == null || areaPosition <= 0 || listAreaId.size() <= 0) {
            areaId = null;
            return;
        }

        // Set default areaPosition
        try {
            spMainDrivingArea.setSelection(areaPosition);
            areaId = listAreaId.get(areaPosition);
        } catch (Exception e) {
            // An out-of-range position falls back to the first area.
            areaPosition = 0;
            spMainDrivingArea.setSelection(areaPosition);
            areaId = listAreaId.get(areaPosition);
        }
    }

    @Override
    public void setAreaPosition(int position) {
        // Read by getAreasSuccess as the area to preselect.
        areaPosition = position;
    }

    /**
     * Reached from the toolbar Done button. The birth date is sent as the text shown, which is
     * yyyy-MM-dd after a pick and the server string otherwise. The analytics event is logged once
     * the request is sent, whatever its outcome.
     */
    public void onButtonSaveClick() {
        if (allFieldValid()) {
            String language = LocaleHelper.LOCALE_ENG;
            if (isLanguageSupport) {
                language = LocaleHelper.getLanguage(getContext());
            }
            presenter.updateProfile(activity,
                    etFisrtName.getText().toString(),
                    etLastName.getText().toString(),
                    etMobile.getText().toString(),
                    tvDateOfBirth.getText().toString(),
                    countryCode,
                    cityId,
                    areaId, language);
            FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.UPDATE_PROFILE);
        }
    }

    private boolean allFieldValid() {
        // Old errors are cleared first so only the current failure is marked. The checks run in
        // order and stop at the first failure, so at most one message shows.
        etFisrtName.setError(null);
        etLastName.setError(null);
        etMobile.setError(null);

        if (isFirstNameInValid()) {
            etFisrtName.setError(firstNameInvalid);
            etFisrtName.requestFocus();
        } else if (isLastNameInValid()) {
            etLastName.setError(lastNameInvalid);
            etLastName.requestFocus();
        } else if (isPhoneNumberInvalid()) {
            etMobile.setError(wrongFormatMobile);
            etMobile.requestFocus();
        } else if (!DateUtils.isValidDate(tvDateOfBirth.getText().toString())) {
            AppUtils.showWarningMessage(activity, wrongDateOfBirth);
        } else if (TextUtils.isEmpty(areaId)) {
            AppUtils.showWarningMessage(activity, youNeedToSelectMainDrivingArea);
        } else {
            // Passing validation moves focus to the avatar, off the edit fields.
            ivAvatar.requestFocus();
            return true;
        }
        return false;
    }

    private boolean isPhoneNumberInvalid() {
        // Only the length is checked, with both bounds inclusive; the characters themselves are
        // not checked.
        return TextUtils.isEmpty(etMobile.getText())
                || etMobile.getText().toString().length() < Consts.PHONE_NUMBER_LENGHT_MIN
                || etMobile.getText().toString().length() > Consts.PHONE_NUMBER_LENGHT_MAX;
    }

    private boolean isFirstNameInValid() {
        // Any space fails, including one between words, so "a b" is rejected. Both length bounds
        // are inclusive.
        return TextUtils.isEmpty(etFisrtName.getText())
                || etFisrtName.getText().toString().length() < Consts.NAME_CHARACTERS_MIN
                || etFisrtName.getText().toString().length() > Consts.NAME_CHARACTERS_MAX
                || etFisrtName.getText().toString().contains(" ");
    }

    private boolean isLastNameInValid() {
        return TextUtils.isEmpty(etLastName.getText())
                || etLastName.getText().toString().length() < Consts.NAME_CHARACTERS_MIN
                || etLastName.getText().toString().length() > Consts.NAME_CHARACTERS_MAX
                || etLastName.getText().toString().contains(" ");
    }

    @Override
    public void onDestroyView() {
        // The button belongs to the activity's toolbar, so it is hidden here; otherwise it would
        // remain on the next screen.
        if (buttonDone != null) {
            buttonDone.setVisibility(View.GONE);
        }
        if (keyboardUnregistrar != null) {
            // The listener no longer shows the bottom bar when the keyboard closes.
            keyboardUnregistrar.unregister();
            ((HomeActivity) activity).setVisibleBottomBar(true);
        }
        // Detaches before super so the presenter stops calling into views that are being torn
        // down.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

}
