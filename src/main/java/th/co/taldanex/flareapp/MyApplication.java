/*
 * Sets up the whole process in onCreate: it stores the running instance in a static field,
 * initialises the utility and Realm libraries, applies the locale, and then builds the Dagger
 * component that getComponent() hands out. get(), getInstance() and getComponent() only return
 * state that onCreate sets, so they are usable once the platform has created the application.
 */
package th.co.taldanex.flareapp;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import th.co.taldanex.flareapp.data.local.FlareMigration;
import th.co.taldanex.flareapp.injection.component.ApplicationComponent;
import th.co.taldanex.flareapp.injection.component.DaggerApplicationComponent;
import th.co.taldanex.flareapp.injection.module.ApplicationModule;
import th.co.taldanex.flareapp.utils.LocaleHelper;

/**
 * Builds the application graph, sets up Realm at the current schema version and reapplies the
 * language the user chose.
 */
public class MyApplication extends Application {

    /**
     * The schema FlareMigration brings older stores up to.
     */
    public static final long SCHEMA_VERSION = 2;

    private static MyApplication instance;

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);

        // Realm.init must run before the default configuration is set or any Realm is opened. If
        // the stored schema is below SCHEMA_VERSION, say 1, Realm calls FlareMigration on first
        // open to go from 1 to 2.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_VERSION)
                .migration(new FlareMigration())
                .build());

        LocaleHelper.init(this);
        LocaleHelper.onCreate(this);

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public static MyApplication get(Context context) {
        return (MyApplication) context.getApplicationContext();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }
}
