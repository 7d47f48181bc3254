/*
 * Root Dagger component for app-wide singletons, built from ApplicationModule alone. Its provision
 * methods are the only bindings a dependent component can see, so removing one breaks any
 * activity-level injection needing that type.
 */
package th.co.taldanex.flareapp.injection.component;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

import th.co.taldanex.flareapp.data.DataManager;
import th.co.taldanex.flareapp.data.remote.RetrofitService;
import th.co.taldanex.flareapp.injection.ApplicationContext;
import th.co.taldanex.flareapp.injection.module.ApplicationModule;
import th.co.taldanex.flareapp.ui.fcm.FlareFirebaseMessagingService;
import th.co.taldanex.flareapp.ui.fcm.RegistrationIntentService;

@Singleton
@Component(modules = ApplicationModule.class)
//If we have only one module we can state it here
public interface ApplicationComponent { //Root dependency

    void inject(FlareFirebaseMessagingService flareFirebaseMessagingService);

    void inject(RegistrationIntentService registrationIntentService);

    Application application();

    /**
     * The qualifier must match the module's provider; an unqualified Context request would not
     * resolve here.
     */
    @ApplicationContext
    Context context();

    Retrofit retrofit();

    /**
     * Dagger matches on return type, so the method name has no effect on the binding returned.
     */
    RetrofitService inploiService();

    DataManager dataManager();

    DatabaseReference databaseReference();

    FirebaseAnalytics firebaseAnalytics();
    //List anything here that will be injectable from the graph
}
