/*
 * Wires screen presenters into activities and fragments by building each presenter from two
 * sources. An ApplicationComponent supplies app-wide objects: the data manager, the Retrofit
 * instance and a database reference. An ActivityModule supplies the activity itself, a Realm and a
 * composite subscription. A caller first obtains a Builder, sets both sources and calls build; the
 * component then exposes one inject overload per screen type. Each public inject call forwards to
 * a private helper that requests every dependency, null-checks it, constructs the presenter and
 * stores it on the target through that screen's members injector. Nothing is cached in this class,
 * so every inject call asks the sources again.
 */
package th.co.taldanex.flareapp.injection.component;

import dagger.internal.Preconditions;

import th.co.taldanex.flareapp.injection.module.ActivityModule;
import th.co.taldanex.flareapp.injection.module.ActivityModule_ProvideCompositeSubscriptionFactory;
import th.co.taldanex.flareapp.injection.module.ActivityModule_ProvideRealmFactory;
import th.co.taldanex.flareapp.ui.account.AccountFragment;
import th.co.taldanex.flareapp.ui.account.AccountFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.account.AccountPresenter_Factory;
import th.co.taldanex.flareapp.ui.account.DriverLicenseFragment;
import th.co.taldanex.flareapp.ui.account.DriverLicenseFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.account.DriverLicensePresenter_Factory;
import th.co.taldanex.flareapp.ui.account.EditMyProfileFragment;
import th.co.taldanex.flareapp.ui.account.EditMyProfileFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.account.EditMyProfilePresenter_Factory;
import th.co.taldanex.flareapp.ui.account.MyCarFragment;
import th.co.taldanex.flareapp.ui.account.MyCarFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.account.MyCarPresenter_Factory;
import th.co.taldanex.flareapp.ui.account.PaymentFragment;
import th.co.taldanex.flareapp.ui.account.PaymentFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.account.PaymentPresenter_Factory;
import th.co.taldanex.flareapp.ui.campaign.CampaignDetailFragment;
import th.co.taldanex.flareapp.ui.campaign.CampaignDetailFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.campaign.CampaignDetailPresenter_Factory;
import th.co.taldanex.flareapp.ui.campaign.CampaignFragment;
import th.co.taldanex.flareapp.ui.campaign.CampaignFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.campaign.CampaignPresenter_Factory;
import th.co.taldanex.flareapp.ui.campaign.ChooseYourWrapFragment;
import th.co.taldanex.flareapp.ui.campaign.ChooseYourWrapFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.campaign.ChooseYourWrapPresenter_Factory;
import th.co.taldanex.flareapp.ui.campaign.UploadCarPhotoFragment;
import th.co.taldanex.flareapp.ui.campaign.UploadCarPhotoFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.campaign.UploadCarPhotoPresenter_Factory;
import th.co.taldanex.flareapp.ui.campaign.UploadLicenseFragment;
import th.co.taldanex.flareapp.ui.campaign.UploadLicenseFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.campaign.UploadLicensePresenter_Factory;
import th.co.taldanex.flareapp.ui.gateway.GatewayActivity;
import th.co.taldanex.flareapp.ui.gateway.GatewayActivity_MembersInjector;
import th.co.taldanex.flareapp.ui.gateway.GatewayPresenter_Factory;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.ui.home.HomeActivity_MembersInjector;
import th.co.taldanex.flareapp.ui.home.HomePresenter_Factory;
import th.co.taldanex.flareapp.ui.login.FacebookLoginPresenter;
import th.co.taldanex.flareapp.ui.login.ForgotPasswordActivity;
import th.co.taldanex.flareapp.ui.login.ForgotPasswordActivity_MembersInjector;
import th.co.taldanex.flareapp.ui.login.ForgotPasswordPresenter_Factory;
import th.co.taldanex.flareapp.ui.login.LoginActivity;
import th.co.taldanex.flareapp.ui.login.LoginActivity_MembersInjector;
import th.co.taldanex.flareapp.ui.login.LoginPresenter_Factory;
import th.co.taldanex.flareapp.ui.message.MessageDetailActivity;
import th.co.taldanex.flareapp.ui.message.MessageDetailActivity_MembersInjector;
import th.co.taldanex.flareapp.ui.message.MessageDetailPresenter_Factory;
import th.co.taldanex.flareapp.ui.message.MessageFragment;
import th.co.taldanex.flareapp.ui.message.MessageFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.message.MessagePresenter_Factory;
import th.co.taldanex.flareapp.ui.mileage.MileageFragment;
import th.co.taldanex.flareapp.ui.mileage.MileageFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.mileage.MileagePresenter_Factory;
import th.co.taldanex.flareapp.ui.mileage.MonthlyEarningAmountFragment;
import th.co.taldanex.flareapp.ui.mileage.MonthlyEarningAmountFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.mileage.MonthlyEarningAmountPresenter_Factory;
import th.co.taldanex.flareapp.ui.mileage.StartMileageFragment;
import th.co.taldanex.flareapp.ui.mileage.StartMileageFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.mileage.StartMileagePresenter_Factory;
import th.co.taldanex.flareapp.ui.mileage.TodayEarningAmountFragment;
import th.co.taldanex.flareapp.ui.mileage.TodayEarningAmountFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.mileage.TodayEarningAmountPresenter_Factory;
import th.co.taldanex.flareapp.ui.signup.EditProfileFragment;
import th.co.taldanex.flareapp.ui.signup.EditProfileFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.signup.EditProfilePresenter_Factory;
import th.co.taldanex.flareapp.ui.signup.SignUpFragment;
import th.co.taldanex.flareapp.ui.signup.SignUpFragment_MembersInjector;
import th.co.taldanex.flareapp.ui.signup.SignUpPresenter_Factory;

/**
 * Instances exist only through Builder.build, because the constructor is private. They hold no
 * state beyond the two dependency sources captured at construction.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of the data manager, Retrofit and database reference values; a null from it is rejected
   * with the "component method" message. It is set once in initialize and never reassigned
   * afterwards, so one component always draws from the same application-level source.
   */
  private ApplicationComponent applicationComponent;

  private ActivityModule activityModule;

  /**
   * Private so that the Builder's checks in build always run before a component can exist.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A fresh Builder starts with both sources unset, so activityModule and applicationComponent
   * must each be called before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's two references into this component. Because build has already rejected
   * missing values, both fields are non-null once this returns. Replacing a source on the builder
   * afterwards does not affect a component that was already built, since it holds its own
   * references.
   */
  private void initialize(final Builder builder) {

    this.applicationComponent = builder.applicationComponent;
    this.activityModule = builder.activityModule;
  }

  /**
   * Each public inject overload only forwards to its private helper and drops the returned
   * instance; the caller already holds the screen, so the return value matters only inside this
   * class. The overload is chosen by the argument's static type, so a subclass passed as its
   * declared parent type is injected as that parent.
   */
  @Override
  public void inject(GatewayActivity activity) {
    injectGatewayActivity(activity);
  }

  /**
   * LoginActivity is the only target here that receives two presenters; its helper sets them one
   * after the other.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * The forgot-password screen gets the smallest dependency set of any target here; see its helper
   * for which providers are skipped.
   */
  @Override
  public void inject(ForgotPasswordActivity activity) {
    injectForgotPasswordActivity(activity);
  }

  @Override
  public void inject(SignUpFragment fragment) {
    injectSignUpFragment(fragment);
  }

  /**
   * Home, message and message-detail are the targets whose presenters also receive the
   * application-wide database reference.
   */
  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(CampaignFragment fragment) {
    injectCampaignFragment(fragment);
  }

  @Override
  public void inject(EditProfileFragment fragment) {
    injectEditProfileFragment(fragment);
  }

  @Override
  public void inject(CampaignDetailFragment fragment) {
    injectCampaignDetailFragment(fragment);
  }

  @Override
  public void inject(ChooseYourWrapFragment fragment) {
    injectChooseYourWrapFragment(fragment);
  }

  @Override
  public void inject(UploadCarPhotoFragment fragment) {
    injectUploadCarPhotoFragment(fragment);
  }

  @Override
  public void inject(UploadLicenseFragment fragment) {
    injectUploadLicenseFragment(fragment);
  }

  @Override
  public void inject(PaymentFragment fragment) {
    injectPaymentFragment(fragment);
  }

  @Override
  public void inject(MessageFragment fragment) {
    injectMessageFragment(fragment);
  }

  @Override
  public void inject(AccountFragment fragment) {
    injectAccountFragment(fragment);
  }

  @Override
  public void inject(MessageDetailActivity activity) {
    injectMessageDetailActivity(activity);
  }

  @Override
  public void inject(EditMyProfileFragment fragment) {
    injectEditMyProfileFragment(fragment);
  }

  @Override
  public void inject(MyCarFragment fragment) {
    injectMyCarFragment(fragment);
  }

  @Override
  public void inject(DriverLicenseFragment fragment) {
    injectDriverLicenseFragment(fragment);
  }

  /**
   * Mileage and the three earning or start-mileage screens below get presenters built without a
   * composite subscription.
   */
  @Override
  public void inject(MileageFragment fragment) {
    injectMileageFragment(fragment);
  }

  @Override
  public void inject(TodayEarningAmountFragment fragment) {
    injectTodayEarningAmountFragment(fragment);
  }

  @Override
  public void inject(MonthlyEarningAmountFragment fragment) {
    injectMonthlyEarningAmountFragment(fragment);
  }

  @Override
  public void inject(StartMileageFragment fragment) {
    injectStartMileageFragment(fragment);
  }

  /**
   * Builds a GatewayPresenter from data manager, Retrofit, Realm, composite subscription and
   * activity, in that order, and stores it on the activity. Java evaluates arguments left to
   * right, so the providers are called in exactly that order. For example, if the Realm provider
   * returned null, checkNotNull would throw a NullPointerException before the subscription or
   * activity were ever requested, and no presenter would be set.
   */
  private GatewayActivity injectGatewayActivity(GatewayActivity instance) {
    // Each dependency is wrapped in checkNotNull with a message naming its source kind: "component
    // method" for values from applicationComponent and "@Provides method" for values from
    // activityModule. The argument order here must match the factory's parameter order, so
    // changing one requires changing the other.
    GatewayActivity_MembersInjector.injectPresenter(instance, GatewayPresenter_Factory.newGatewayPresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method")));
    // Returns the same object it received, now carrying its presenter.
    return instance;
  }

  /**
   * Sets two presenters on the login screen, first a FacebookLoginPresenter and then a
   * LoginPresenter. The two are built independently, each with its own provider calls, so the
   * activity, data manager, Retrofit and subscription providers are each called twice per
   * injection. Whether both presenters end up sharing the same subscription object depends on what
   * those sources return on repeated calls.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Constructed directly with new, so each inject call creates a fresh FacebookLoginPresenter.
    // It takes the activity first, then the data manager, Retrofit and subscription, and no Realm.
    // If any of these is null, the NullPointerException stops the method here and the
    // LoginPresenter below is never set either.
    LoginActivity_MembersInjector.injectMFacebookLoginPresenter(instance, new FacebookLoginPresenter(Preconditions.checkNotNull(
        activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
        applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
        ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
            activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    // The second presenter uses the same five dependencies in the same order as the gateway one:
    // data manager, Retrofit, Realm, subscription, activity. It is the only one of the two that
    // asks for a Realm.
    LoginActivity_MembersInjector.injectLoginPresenter(instance, LoginPresenter_Factory.newLoginPresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * This presenter needs only the data manager, Retrofit and the composite subscription. Neither
   * the Realm nor the activity is requested, so a null from those two providers cannot make this
   * injection fail.
   */
  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    ForgotPasswordActivity_MembersInjector.injectPresenter(instance, ForgotPasswordPresenter_Factory.newForgotPasswordPresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * The sign-up presenter takes the data manager, Retrofit, Realm and subscription, but not the
   * activity.
   */
  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    SignUpFragment_MembersInjector.injectPresenter(instance, SignUpPresenter_Factory.newSignUpPresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * The home presenter takes six dependencies, with the database reference last. Here the activity
   * comes before the Realm, unlike the gateway and login presenters.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // The database reference is requested only after all activity-scoped values have been checked.
    // A null there therefore surfaces only once the other five providers have already run
    // successfully.
    HomeActivity_MembersInjector.injectPresenter(instance, HomePresenter_Factory.newHomePresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.retrofit(),
            "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideActivity(),
            "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule),
            "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(activityModule),
            "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            applicationComponent.databaseReference(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * The campaign, edit-profile, campaign-detail and edit-my-profile presenters share the gateway's
   * order: data manager, Retrofit, Realm, subscription, activity.
   */
  private CampaignFragment injectCampaignFragment(CampaignFragment instance) {
    // The activity is the last value requested, so a null activity is detected only after the
    // Realm and subscription providers have already been called.
    CampaignFragment_MembersInjector.injectPresenter(instance, CampaignPresenter_Factory.newCampaignPresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
    EditProfileFragment_MembersInjector.injectPresenter(instance, EditProfilePresenter_Factory.newEditProfilePresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  private CampaignDetailFragment injectCampaignDetailFragment(CampaignDetailFragment instance) {
    CampaignDetailFragment_MembersInjector.injectPresenter(instance, CampaignDetailPresenter_Factory.newCampaignDetailPresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * The choose-your-wrap, upload-car-photo, upload-license, payment, account, my-car and
   * driver-license presenters all take the activity before the Realm: data manager, Retrofit,
   * activity, Realm, subscription.
   */
  private ChooseYourWrapFragment injectChooseYourWrapFragment(ChooseYourWrapFragment instance) {
    ChooseYourWrapFragment_MembersInjector.injectPresenter(instance, ChooseYourWrapPresenter_Factory.newChooseYourWrapPresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * Same dependency set and order as the choose-your-wrap presenter; only the factory and injector
   * differ.
   */
  private UploadCarPhotoFragment injectUploadCarPhotoFragment(UploadCarPhotoFragment instance) {
    UploadCarPhotoFragment_MembersInjector.injectPresenter(instance, UploadCarPhotoPresenter_Factory.newUploadCarPhotoPresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  private UploadLicenseFragment injectUploadLicenseFragment(UploadLicenseFragment instance) {
    UploadLicenseFragment_MembersInjector.injectPresenter(instance, UploadLicensePresenter_Factory.newUploadLicensePresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * Follows the same five-argument pattern, with the activity as the third argument.
   */
  private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
    PaymentFragment_MembersInjector.injectPresenter(instance, PaymentPresenter_Factory.newPaymentPresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * The message presenter does not take Retrofit. It receives the data manager, activity, Realm,
   * subscription and database reference, so the Retrofit provider is never called for this screen.
   */
  private MessageFragment injectMessageFragment(MessageFragment instance) {
    // The argument order differs from the home presenter: the activity comes second, directly
    // after the data manager, and the database reference comes last.
    MessageFragment_MembersInjector.injectPresenter(instance, MessagePresenter_Factory.newMessagePresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(),
            "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityModule.provideActivity(),
            "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule),
            "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(activityModule),
            "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            applicationComponent.databaseReference(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private AccountFragment injectAccountFragment(AccountFragment instance) {
    AccountFragment_MembersInjector.injectPresenter(instance, AccountPresenter_Factory.newAccountPresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * The message-detail presenter takes all six dependencies in an order used nowhere else here:
   * data manager, Realm, database reference, subscription, activity, Retrofit.
   */
  private MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
    // Because arguments are evaluated left to right, the database reference is requested before
    // the subscription and activity, and Retrofit is requested last. A null Realm therefore stops
    // the injection before the database reference is ever requested.
    MessageDetailActivity_MembersInjector.injectPresenter(instance, MessageDetailPresenter_Factory.newMessageDetailPresenter(Preconditions.checkNotNull(
                    applicationComponent.dataManager(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule),
                    "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
                    applicationComponent.databaseReference(),
                    "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                    activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
                    activityModule.provideActivity(),
                    "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(applicationComponent.retrofit(),
                    "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Uses the campaign presenter's order, with the activity last.
   */
  private EditMyProfileFragment injectEditMyProfileFragment(EditMyProfileFragment instance) {
    EditMyProfileFragment_MembersInjector.injectPresenter(instance, EditMyProfilePresenter_Factory.newEditMyProfilePresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  private MyCarFragment injectMyCarFragment(MyCarFragment instance) {
    MyCarFragment_MembersInjector.injectPresenter(instance, MyCarPresenter_Factory.newMyCarPresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  private DriverLicenseFragment injectDriverLicenseFragment(DriverLicenseFragment instance) {
    DriverLicenseFragment_MembersInjector.injectPresenter(instance, DriverLicensePresenter_Factory.newDriverLicensePresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
                activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * Like the today-earning, monthly-earning and start-mileage presenters, this one takes the data
   * manager, Retrofit, activity and Realm, and no composite subscription.
   */
  private MileageFragment injectMileageFragment(MileageFragment instance) {
    // With no subscription requested, a null from the subscription provider cannot make any of
    // these four injections fail.
    MileageFragment_MembersInjector.injectPresenter(instance, MileagePresenter_Factory.newMileagePresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * Same four dependencies in the same order as the mileage presenter.
   */
  private TodayEarningAmountFragment injectTodayEarningAmountFragment(
      TodayEarningAmountFragment instance) {
    TodayEarningAmountFragment_MembersInjector.injectPresenter(instance, TodayEarningAmountPresenter_Factory.newTodayEarningAmountPresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * Same four-dependency shape as the mileage presenter: data manager, Retrofit, activity, Realm.
   */
  private MonthlyEarningAmountFragment injectMonthlyEarningAmountFragment(
      MonthlyEarningAmountFragment instance) {
    MonthlyEarningAmountFragment_MembersInjector.injectPresenter(instance, MonthlyEarningAmountPresenter_Factory.newMonthlyEarningAmountPresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * The last of the four presenters built without a composite subscription.
   */
  private StartMileageFragment injectStartMileageFragment(StartMileageFragment instance) {
    StartMileageFragment_MembersInjector.injectPresenter(instance, StartMileagePresenter_Factory.newStartMileagePresenter(Preconditions.checkNotNull(
            applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(
            activityModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(
            ActivityModule_ProvideRealmFactory.proxyProvideRealm(activityModule), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * Collects the two required sources. The setters return this so calls can be chained. Each
   * setter may be called more than than once, and the last non-null value is the one used.
   */
  public static final class Builder {
    /**
     * Stays null until applicationComponent is called; build rejects the builder while this is
     * null.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Stays null until activityModule is called; build checks this field first.
     */
    private ActivityModule activityModule;

    /**
     * Private so that builders can only be obtained from DaggerActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * Validates both sources, then constructs the component. Each failure throws an
     * IllegalStateException whose message is the missing type's canonical class name followed by "
     * must be set".
     */
    public ActivityComponent build() {
      // The module is checked before the application component, so when neither was set the
      // exception names ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Hands this builder to the private constructor, which copies its two references. Calling
      // build again yields another, separate component over the same two sources.
      return new DaggerActivityComponent(this);
    }

    /**
     * Sets the activity-scoped source. A null argument fails at once with a NullPointerException
     * from checkNotNull, so the field never silently stays unset until build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Sets the application-level source under the same rule: null is rejected immediately, and a
     * later call replaces the earlier value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
