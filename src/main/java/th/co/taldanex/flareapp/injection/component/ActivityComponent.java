/*
 * Declares a per-activity Dagger injector whose graph combines ActivityModule with the app-wide
 * bindings that ApplicationComponent publishes through its provision methods. Screens call the
 * matching inject overload and Dagger fills their @Inject members from that graph. Anything a
 * screen injects must therefore be bound in ActivityModule or exposed by ApplicationComponent,
 * otherwise the graph fails to compile.
 */
package th.co.taldanex.flareapp.injection.component;

import dagger.Component;

import th.co.taldanex.flareapp.injection.PerActivity;
import th.co.taldanex.flareapp.injection.module.ActivityModule;
import th.co.taldanex.flareapp.ui.account.AccountFragment;
import th.co.taldanex.flareapp.ui.account.DriverLicenseFragment;
import th.co.taldanex.flareapp.ui.account.EditMyProfileFragment;
import th.co.taldanex.flareapp.ui.account.MyCarFragment;
import th.co.taldanex.flareapp.ui.account.PaymentFragment;
import th.co.taldanex.flareapp.ui.campaign.CampaignDetailFragment;
import th.co.taldanex.flareapp.ui.campaign.CampaignFragment;
import th.co.taldanex.flareapp.ui.campaign.ChooseYourWrapFragment;
import th.co.taldanex.flareapp.ui.campaign.UploadCarPhotoFragment;
import th.co.taldanex.flareapp.ui.campaign.UploadLicenseFragment;
import th.co.taldanex.flareapp.ui.gateway.GatewayActivity;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.ui.login.ForgotPasswordActivity;
import th.co.taldanex.flareapp.ui.login.LoginActivity;
import th.co.taldanex.flareapp.ui.message.MessageDetailActivity;
import th.co.taldanex.flareapp.ui.message.MessageFragment;
import th.co.taldanex.flareapp.ui.mileage.MileageFragment;
import th.co.taldanex.flareapp.ui.mileage.MonthlyEarningAmountFragment;
import th.co.taldanex.flareapp.ui.mileage.StartMileageFragment;
import th.co.taldanex.flareapp.ui.mileage.TodayEarningAmountFragment;
import th.co.taldanex.flareapp.ui.signup.EditProfileFragment;
import th.co.taldanex.flareapp.ui.signup.SignUpFragment;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Overloads are chosen by the argument's static type and inject only that type's members, so
     * passing a subclass through a parent-typed reference skips the subclass's fields; each screen
     * needing injection needs its own entry here.
     */
    void inject(LoginActivity loginActivity);

    void inject(HomeActivity homeActivity);

    void inject(MileageFragment mileageFragment);

    void inject(TodayEarningAmountFragment todayEarningAmountFragment);

    void inject(MonthlyEarningAmountFragment monthlyEarningAmountFragment);

    void inject(StartMileageFragment startMileageFragment);

    void inject(CampaignFragment campaignFragment);

    void inject(CampaignDetailFragment campaignDetailFragment);

    void inject(ChooseYourWrapFragment chooseYourWrapFragment);

    void inject(UploadCarPhotoFragment uploadCarPhotoFragment);

    void inject(UploadLicenseFragment uploadLicenseFragment);

    void inject(MessageFragment messageFragment);

    void inject(AccountFragment accountFragment);

    void inject(ForgotPasswordActivity forgotPasswordActivity);

    void inject(EditMyProfileFragment editMyProfileFragment);

    void inject(GatewayActivity gatewayActivity);

    void inject(MessageDetailActivity messageDetailActivity);

    void inject(MyCarFragment myCarFragment);

    void inject(DriverLicenseFragment driverLicenseFragment);

    void inject(PaymentFragment paymentFragment);

    void inject(SignUpFragment signUpFragment);

    void inject(EditProfileFragment editProfileFragment);

}
