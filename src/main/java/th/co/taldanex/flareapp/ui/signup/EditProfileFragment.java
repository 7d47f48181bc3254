/*
 * Collects a driver's first and last name, phone number, birth date and a country, city and area,
 * then either registers a new account with the username and password given to newInstance or, when
 * isFromLoginFB is set, updates the existing profile. The presenter is attached in onCreateView,
 * and onActivityCreated starts the country request. Each list result fills one spinner, and
 * picking an item there asks the presenter for the next level. The picked ids stay in countryCode,
 * cityId and areaId until the sign-up button reads them. Presenter results come back through the
 * EditProfileMvpView methods, and a finished flow moves to HomeActivity.
 */
package th.co.taldanex.flareapp.ui.signup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.account.EditProfileAdapter;
import th.co.taldanex.flareapp.ui.base.AppcompatClearableEditText;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.utils.AppUtils;
import th.co.taldanex.flareapp.utils.DateUtils;
import th.co.taldanex.flareapp.utils.FirebaseUtils;
import th.co.taldanex.flareapp.utils.LocaleHelper;

public class EditProfileFragment extends BaseDialogFragment implements EditProfileMvpView, DatePickerDialog.OnDateSetListener {

    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same constants or
     * the values read back are null.
     */
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";

    @Inject
    EditProfilePresenter presenter;
    @BindView(R.id.edt_fisrt_name)
    AppcompatClearableEditText edtFisrtName;
    @BindView(R.id.edt_last_name)
    AppcompatClearableEditText edtLastName;
    @BindView(R.id.tv_dob)
    AppCompatTextView tvDob;
    @BindView(R.id.edt_phone_number)
    AppcompatClearableEditText edtPhoneNumber;
    @BindView(R.id.sp_main_driving_area)
    AppCompatSpinner spMainDrivingArea;
    @BindView(R.id.btn_signup)
    AppCompatButton btnSignUp;
    @BindView(R.id.tv_terms_of_use)
    AppCompatTextView tvTermsOfuse;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    @BindView(R.id.sp_country)
    AppCompatSpinner spCountry;
    @BindView(R.id.sp_city)
    AppCompatSpinner spCity;

    @BindColor(R.color.colorPrimary)
    int colorPrimary;

    @BindString(R.string.edit_profile)
    String title;

    /**
     * Set in onActivityCreated from the device locale, sent with every country, city and area
     * request, and on submit it decides between the device language and LocaleHelper.LOCALE_ENG.
     */
    private boolean isLanguageSupport = false;

    @BindString(R.string.by_continuing_you_accept_the_terms_of_use_and_privacy_policy)
    String stringByContinuingYouAcceptTheTermsOfUseAndPrivacyPolicy;
    @BindString(R.string.terms_of_use)
    String stringTermsOfuse;
    @BindString(R.string.privacy_policy)
    String stringPrivacyPolicy;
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
    @BindString(R.string.main_driving_area)
    String mainDrivingArea;

    /**
     * Last birth date accepted by onDateSet; chooseDate reopens the picker on it, or on today
     * while it is still null.
     */
    private Date date;
    private String username;
    private String password;
    /**
     * Selects the profile-update path instead of sign-up in onActivityCreated, onButtonSignUpClick
     * and getProfileSuccess.
     */
    private boolean isFromLoginFB = false;

    /*location*/
    private String countryCode;
    /**
     * Together with countryCode these hold the ids picked in the three linked spinners; an empty
     * result list at one level sets the ids below it to null, so allFieldValid refuses to submit.
     */
    private String cityId;
    private String areaId;

    public EditProfileFragment() {
    }

    /**
     * Sign-up entry: the credentials go into the arguments and later pass unchanged to
     * presenter.signUp; isFromLoginFB reads back as false because its key is absent.
     */
    public static EditProfileFragment newInstance(String username, String password) {
        Bundle args = new Bundle();
        args.putString(USERNAME, username);
        args.putString(PASSWORD, password);
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Profile-completion entry: username and password stay null, and onActivityCreated fetches the
     * existing profile to prefill the form.
     */
    public static EditProfileFragment newInstance(boolean isFromLoginFB) {
        Bundle args = new Bundle();
        args.putBoolean(Consts.IS_FROM_LOGIN_FB, isFromLoginFB);
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive fragment recreation, so reading them here restores the mode and
        // credentials after a configuration change.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            username = bundle.getString(USERNAME);
            password = bundle.getString(PASSWORD);
            isFromLoginFB = bundle.getBoolean(Consts.IS_FROM_LOGIN_FB);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        ButterKnife.bind(this, view);
        // Injection assigns presenter, so it must run before the next line dereferences it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SignUpActivity) activity).getSupportActionBar().setTitle(title);

        // Fills the bound message templates with the length range that allFieldValid enforces.
        firstNameInvalid = String.format(firstNameInvalid, Consts.NAME_CHARACTERS_MIN, Consts.NAME_CHARACTERS_MAX);
        lastNameInvalid = String.format(lastNameInvalid, Consts.NAME_CHARACTERS_MIN, Consts.NAME_CHARACTERS_MAX);

        // Pressing Next on the keyboard in the last-name field opens the date picker instead of
        // moving focus; returning true consumes the action.
        edtLastName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    chooseDate();
                    return true;
                }
                return false;
            }
        });

        // Must be set before getCountries, which sends it with the request.
        isLanguageSupport = LocaleHelper.getIsLanguageSupport(Locale.getDefault());
        setSpannableString();
        presenter.getCountries(isLanguageSupport);

        // On the isFromLoginFB path the profile is fetched at once so that getProfileSuccess can
        // prefill the fields.
        if (isFromLoginFB) {
            presenter.getProfile();
        }

        FirebaseUtils.logEvent(getActivity().getApplicationContext(), FirebaseUtils.PROCEED_SIGN_UP);
    }

    @Override
    protected void setupDialogTitle() {
        progressDialog.setTitle(title);
        alertDialog.setTitle(title);
    }

    /**
     * Turns the consent sentence into two tappable links by locating each link phrase inside the
     * full sentence; e.g. if terms_of_use starts at index 25 and is 12 characters long, the click,
     * bold, underline and colour spans all cover 25 to 37.
     */
    private void setSpannableString() {

        int startTerms = stringByContinuingYouAcceptTheTermsOfUseAndPrivacyPolicy
                .indexOf(stringTermsOfuse);
        // When a translation lacks the phrase, the span starts at the beginning of the sentence
        // instead of at -1, which setSpan would reject.
        if (startTerms < 0) {
            startTerms = 0;
        }
        int endTerms = startTerms + stringTermsOfuse.length();

        int startPolicy = stringByContinuingYouAcceptTheTermsOfUseAndPrivacyPolicy
                .indexOf(stringPrivacyPolicy);
        if (startPolicy < 0) {
            startPolicy = 0;
        }
        int endPolicy = startPolicy + stringPrivacyPolicy.length();

        SpannableString ss = new SpannableString(stringByContinuingYouAcceptTheTermsOfUseAndPrivacyPolicy);
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onTermsOfuseClick();
            }
        };

        ClickableSpan clickableSpanPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onPrivacyPolicyClick();
            }
        };

        ss.setSpan(clickableSpanTerms, startTerms, endTerms, 0);
        ss.setSpan(clickableSpanPolicy, startPolicy, endPolicy, 0);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startTerms, endTerms, 0);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startPolicy, endPolicy, 0);
        ss.setSpan(new UnderlineSpan(), startTerms, endTerms, 0);
        ss.setSpan(new UnderlineSpan(), startPolicy, endPolicy, 0);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.spannable_text_color)), startTerms, endTerms, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.spannable_text_color)), startPolicy, endPolicy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpan handlers; without it the
        // links would render but not respond.
        tvTermsOfuse.setMovementMethod(LinkMovementMethod.getInstance());
        tvTermsOfuse.setText(ss, TextView.BufferType.SPANNABLE);
        tvTermsOfuse.setSelected(true);
    }

    @OnClick(R.id.btn_signup)
    public void onButtonSignUpClick() {
        if (allFieldValid()) {
            // The device language is sent only when LocaleHelper reports it as supported;
            // otherwise the English code is sent.
            String language = isLanguageSupport ? Locale.getDefault().getLanguage() : LocaleHelper.LOCALE_ENG;

            // The two presenter calls take the same values in different orders: updateProfile puts
            // the birth date before the location, while signUp puts it after cityId.
            if (isFromLoginFB) {
                presenter.updateProfile(activity,
                        edtFisrtName.getText().toString(),
                        edtLastName.getText().toString(),
                        edtPhoneNumber.getText().toString(),
                        tvDob.getText().toString(),
                        countryCode,
                        cityId,
                        areaId,
                        language
                );
            } else {
                presenter.signUp(username,
                        password,
                        edtFisrtName.getText().toString(),
                        edtLastName.getText().toString(),
                        edtPhoneNumber.getText().toString(),
                        countryCode,
                        cityId,
                        tvDob.getText().toString(),
                        areaId,
                        language
                );
            }
        }
    }

    /**
     * Checks the fields from top to bottom and stops at the first failure, so only one error shows
     * at a time; text fields get an inline error and focus, while birth-date and area problems
     * appear as a warning message.
     */
    private boolean allFieldValid() {
        //clear error
        edtFisrtName.setError(null);
        edtLastName.setError(null);
        edtPhoneNumber.setError(null);

        // A name passes only if its length is between NAME_CHARACTERS_MIN and NAME_CHARACTERS_MAX
        // inclusive and it contains no space; e.g. a name with a space is rejected whatever its
        // length.
        if (TextUtils.isEmpty(edtFisrtName.getText()) || edtFisrtName.getText().toString().length() < Consts.NAME_CHARACTERS_MIN || edtFisrtName.getText().toString().length() > Consts.NAME_CHARACTERS_MAX || edtFisrtName.getText().toString().contains(" ")) {
            edtFisrtName.setError(firstNameInvalid);
            edtFisrtName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(edtLastName.getText()) || edtLastName.getText().toString().length() < Consts.NAME_CHARACTERS_MIN || edtLastName.getText().toString().length() > Consts.NAME_CHARACTERS_MAX || edtLastName.getText().toString().contains(" ")) {
            edtLastName.setError(lastNameInvalid);
            edtLastName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(edtPhoneNumber.getText()) || edtPhoneNumber.getText().toString().length() < Consts.PHONE_NUMBER_LENGHT_MIN || edtPhoneNumber.getText().toString().length() > Consts.PHONE_NUMBER_LENGHT_MAX) {
            edtPhoneNumber.setError(wrongFormatMobile);
            edtPhoneNumber.requestFocus();
            return false;
        } else if (!DateUtils.isValidDate(tvDob.getText().toString())) {
            AppUtils.showWarningMessage(activity, wrongDateOfBirth);
            return false;
        } else if (TextUtils.isEmpty(areaId) || areaId.equals(mainDrivingArea)) {
            AppUtils.showWarningMessage(activity, youNeedToSelectMainDrivingArea);
            return false;
        }
        return true;
    }

    /**
     * Opens the page in whatever app handles ACTION_VIEW for the address.
     */
    private void onPrivacyPolicyClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/policy"));
        startActivity(intent);
    }

    private void onTermsOfuseClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms"));
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // The null check covers the case where injection never ran; detaching keeps late presenter
        // results from reaching views that are being torn down.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void userSignUpSuccess() {
        // After sign-up the profile is fetched, and getProfileSuccess moves to HomeActivity only
        // if the profile is complete; otherwise the screen stays open.
        presenter.getProfile();
        FirebaseUtils.logEvent(getActivity().getApplicationContext(), FirebaseUtils.COMPLETED_SIGN_UP);
    }

    @Override
    public void getCountriesSuccess(ArrayList<String> countryName, ArrayList<String> countryCodes) {
        // countryName and countryCodes are parallel lists: the spinner shows the names, and the
        // selected position indexes the codes.
        EditProfileAdapter spinnerArrayAdapter = new EditProfileAdapter(activity, countryName);

        spCountry.setAdapter(spinnerArrayAdapter);
        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Emptying both lower spinners before the city request keeps the previous
                // country's cities and areas from staying on screen.
                spCity.setAdapter(null);
                spMainDrivingArea.setAdapter(null);

                countryCode = countryCodes.get(position);
                presenter.getCities(isLanguageSupport, countryCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // With no countries, all three location ids are reset, so allFieldValid refuses to submit.
        if (countryCodes.size() <= 0) {
            countryCode = null;
            cityId = null;
            areaId = null;
        }

        // Preselects the country that matches the device locale; e.g. locale country TH becomes
        // th, and if th is in countryCodes that row is selected, and the selection change requests
        // its cities.
        String countryLocale = getResources().getConfiguration().locale.getCountry().toLowerCase();
        for (String code : countryCodes) {
            if (code.equals(countryLocale)) {
                countryCode = code;
                spCountry.setSelection(countryCodes.indexOf(countryCode));
            }
        }
    }


    @Override
    public void getProfileSuccess(boolean isProfileCompleted, Driver data) {
        if (isProfileCompleted) {
            if (isFromLoginFB) {
                loadProfileInformation(data);
            } else {
                gotoHomeScreen();
            }
        }
    }

    private void gotoHomeScreen() {
        startActivity(new Intent(activity, HomeActivity.class));
        // Finishing the host activity removes the sign-up screens, so Back from HomeActivity does
        // not return here.
        activity.finish();
    }

    /**
     * Only name, birth date and phone are prefilled; the location comes from the spinners, and
     * date stays null, so the picker still opens on today.
     */
    private void loadProfileInformation(Driver data) {
        edtFisrtName.setText(data.getFirstName());
        edtLastName.setText(data.getLastName());
        tvDob.setText(data.getDateOfBirth());
        edtPhoneNumber.setText(data.getPhoneNumber());
    }

    @OnClick(R.id.tv_dob)
    public void chooseDate() {
        Calendar now = Calendar.getInstance();
        if (date != null) {
            now.setTime(date);
        }

        // Calendar.MONTH is zero-based, like the monthOfYear that onDateSet receives, so the month
        // passes through without adjustment.
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.setAccentColor(colorPrimary);
        dpd.showYearPickerFirst(true);
        dpd.vibrate(false);

        // dateOfBirthStr serves as the dialog's fragment tag, and the dialog is shown through the
        // activity's FragmentManager.
        dpd.show(getActivity().getFragmentManager(), dateOfBirthStr);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // Starts from now and replaces only the year, day and month, so the time of day stays
        // current; e.g. a birthday exactly AGE_LIMIT years ago gives an instant a few milliseconds
        // before eighteenYearsAgo, which is created later, so it is not after it and is accepted.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DATE, dayOfMonth);
        calendar.set(Calendar.MONTH, monthOfYear);
        // the chosen birth date must be at least 18 full years ago
        Calendar eighteenYearsAgo = Calendar.getInstance();
        eighteenYearsAgo.add(Calendar.YEAR, -Consts.AGE_LIMIT);
        if (!calendar.after(eighteenYearsAgo)) {
            date = calendar.getTime();
            // Written as yyyy-MM-dd, the same text that is later validated and sent to the
            // presenter; focus then moves on to the phone field.
            tvDob.setText(DateUtils.formatDateTime(calendar.getTime(), "yyyy-MM-dd"));
            edtPhoneNumber.requestFocus();
        } else {
            AppUtils.showWarningMessage(activity, String.format(youMustBeYearsOrOlder, Consts.AGE_LIMIT));
        }
    }

    @Override
    public void getCitiesSuccess(ArrayList<String> citiesName, ArrayList<String> cityIds) {
        EditProfileAdapter spinnerArrayAdapter = new EditProfileAdapter(activity, citiesName);
        spCity.setAdapter(spinnerArrayAdapter);
        spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spMainDrivingArea.setAdapter(null);

                cityId = cityIds.get(position);
                presenter.getAreas(isLanguageSupport, cityId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // An empty city list sets cityId and areaId to null, and countryCode keeps its value.
        if (cityIds.size() <= 0) {
            cityId = null;
            areaId = null;
        }
    }

    @Override
    public void getAreasSuccess(ArrayList<String> areasName, ArrayList<String> areaIds) {
        // Last level: picking an area only records areaId and requests nothing further.
        EditProfileAdapter spinnerArrayAdapter = new EditProfileAdapter(activity, areasName);
        spMainDrivingArea.setAdapter(spinnerArrayAdapter);
        spMainDrivingArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                areaId = areaIds.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // An empty area list sets areaId to null, so submit is blocked until an area is picked.
        if (areasName.size() <= 0) {
            areaId = null;
        }
    }

    @Override
    public void updateProfileSuccess() {
        gotoHomeScreen();
    }

}
