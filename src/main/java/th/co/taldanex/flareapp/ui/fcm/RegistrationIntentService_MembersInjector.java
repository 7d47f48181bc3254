/*
 * Fills the @Inject dataManager field of RegistrationIntentService. injectMembers asks the
 * provider for a DataManager on each call and assigns it straight to the field. For that direct
 * assignment to compile, the field must stay visible within the package rather than private.
 */
package th.co.taldanex.flareapp.ui.fcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import th.co.taldanex.flareapp.data.DataManager;

@SuppressWarnings({"unchecked","rawtypes"})
public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<DataManager> dataManagerProvider;

  public RegistrationIntentService_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RegistrationIntentService> create(Provider<DataManager> dataManagerProvider) {    
    return new RegistrationIntentService_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {    
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(RegistrationIntentService instance, DataManager dataManager) {    
    // Plain field assignment, with no check: a null DataManager is stored as it is.
    instance.dataManager = dataManager;
  }
}
