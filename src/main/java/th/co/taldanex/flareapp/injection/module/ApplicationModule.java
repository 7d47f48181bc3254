/*
 * Supplies the app-wide objects that are built from the one Application it is given: the
 * application under two types, a Retrofit client and the RetrofitService built from it, a
 * RealmHelper, analytics and the database root. Methods marked @Singleton are built once per
 * component and shared. The unmarked ones run on every injection, so RealmHelper and
 * DatabaseReference are new each time.
 */
package th.co.taldanex.flareapp.injection.module;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

import th.co.taldanex.flareapp.data.local.RealmHelper;
import th.co.taldanex.flareapp.data.remote.RetrofitService;
import th.co.taldanex.flareapp.injection.ApplicationContext;

/**
 * Provides the application-wide sources. Only MyApplication builds it.
 */
@Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    @ApplicationContext
    Context provideApplicationContext() {
        // The @ApplicationContext qualifier keeps this Context apart from an activity Context, so
        // code that asks for it gets one that outlives any screen.
        return application;
    }

    /**
     * The network state is read once, when Retrofit is first built.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofitInstance() {
        return RetrofitService.Creator.newRetrofitInstance(application, NetworkUtils.isConnected());
    }

    @Provides
    @Singleton
    RetrofitService provideInnovatubeService(Retrofit retrofit) {
        // Built from the shared Retrofit, so the service uses the same client configuration as
        // every other user of that Retrofit.
        return retrofit.create(RetrofitService.class);
    }

    @Provides
    RealmHelper provideRealmHelper() {
        return new RealmHelper();
    }

    @Provides
    @Singleton
    FirebaseAnalytics provideFirebaseAnalytics() {
        // Passes the application rather than an activity, so the shared instance holds no screen.
        return FirebaseAnalytics.getInstance(application);
    }

    /**
     * The root of the Realtime Database.
     */
    @Provides
    DatabaseReference provideDatabaseReference() {
        return FirebaseDatabase.getInstance().getReference();
    }
}
