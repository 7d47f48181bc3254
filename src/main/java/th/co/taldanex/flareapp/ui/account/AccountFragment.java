/*
 * Shows the account screen as a list of rows that either open another screen inside HomeActivity
 * or run an action. When the activity is created, the fragment asks the presenter for the stored
 * profile. The presenter answers through updateCountry, which shows or hides the payment and
 * regulation rows by country code. The row navigation and the action bar setup cast the host
 * activity to HomeActivity, so the fragment only works when hosted there.
 */
package th.co.taldanex.flareapp.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thefinestartist.finestwebview.FinestWebView;

import javax.inject.Inject;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.consts.Consts;
import th.co.taldanex.flareapp.data.models.Country;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.utils.FirebaseUtils;
import th.co.taldanex.flareapp.utils.LocaleHelper;

public class AccountFragment extends BaseDialogFragment implements AccountMvpView {

    @Inject
    AccountPresenter presenter;

    @BindString( R.string.driver_license_bike ) String textDriverLicenseBike;
    @BindString( R.string.my_bike ) String textMyBike;

    @BindView( R.id.tv_driver_license ) AppCompatTextView tvDriverLicense;
    @BindView( R.id.tv_my_car ) AppCompatTextView tvMyCar;

    @BindString( R.string.account ) String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Views are bound first, then the presenter is injected and attached; attachView has to
        // run before presenter.getCountry in onActivityCreated so the callback has a view to
        // reach.
        ButterKnife.bind( this, view );
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The answer comes back asynchronously through updateCountry rather than as a return
        // value.
        presenter.getCountry();
        ((HomeActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((HomeActivity) activity).getSupportActionBar().setTitle(title);

    }

    @Override
    public void updateCountry(Country country){
        // The code is compared ignoring case, so "TH" and "th" both hide the payment row and show
        // the regulation row, and any other code does the reverse. Both rows are looked up through
        // the activity, so they must be in the activity's current view hierarchy.
        if(country.getCode().equalsIgnoreCase("th")){
            activity.findViewById(R.id.payment_row).setVisibility(View.GONE);
            activity.findViewById(R.id.regulation).setVisibility(View.VISIBLE);

        }else{
            activity.findViewById(R.id.payment_row).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.regulation).setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupDialogTitle() {
        // Both dialogs share the account title so messages raised from this screen are labelled
        // with it.
        alertDialog.setTitle( title );
        progressDialog.setTitle( title );
    }

    /**
     * Each navigation row swaps the current fragment for a new instance of the target screen
     * through HomeActivity.replaceFragmentInRightOutLeft, so no state is carried over from a
     * previous visit.
     */
    @OnClick( R.id.edit_profile_row)
    public void onEditProfileClick() {
        ( (HomeActivity) activity ).replaceFragmentInRightOutLeft(new EditMyProfileFragment());
    }

    @OnClick( R.id.payment_row)
    public void onPaymentClick() {
        ( (HomeActivity) activity ).replaceFragmentInRightOutLeft(new PaymentFragment());
    }

    @OnClick( R.id.driver_license_row)
    public void onDriverLicenseClick() {
        ( (HomeActivity) activity ).replaceFragmentInRightOutLeft(new DriverLicenseFragment());
    }

    @OnClick( R.id.my_car_row )
    public void onMyCarClick() {
        ( (HomeActivity) activity ).replaceFragmentInRightOutLeft(new MyCarFragment());
    }

    @OnClick( R.id.language_row )
    public void onLanguageClick() {
        ( (HomeActivity) activity ).replaceFragmentInRightOutLeft(new LanguageFragment());
    }

    @OnClick( R.id.log_out_row )
    public void onLogOutClick() {
        // The logout event is logged first, and then the actual logout is handed to the host
        // activity.
        FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.LOGOUT);
        ((HomeActivity) activity).logout();
    }

    @OnClick( R.id.battery_setting_row )
    public void onGuideClick() {
        // The page address is built by concatenating the web endpoint string, Consts.SUPPORT_PART
        // and the language from LocaleHelper, so the guide page follows the app's current
        // language.
        new FinestWebView.Builder( getActivity() ).show(getString(R.string.web_end_point)+Consts.SUPPORT_PART+ LocaleHelper.getLanguage(getContext()) );
    }

    @OnClick(R.id.regulation)
    public void onRegulationClick(){
        // Opens a fixed page in an in-app web view; the row is only visible after updateCountry
        // has seen the "th" code.
        new FinestWebView.Builder( getActivity() ).show("https://rideapp.example/regulation");
    }
}
