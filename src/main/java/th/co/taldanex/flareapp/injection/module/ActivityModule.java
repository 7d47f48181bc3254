package th.co.taldanex.flareapp.injection.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import rx.subscriptions.CompositeSubscription;

/**
 * Per-screen sources. One ActivityComponent injects an activity and all its fragments, and each
 * presenter closes its own Realm and unsubscribes its own subscription when detached, so every
 * call hands out a new one.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return activity;
    }

    @Provides
    Realm provideRealm() {
        return Realm.getDefaultInstance();
    }

    @Provides
    CompositeSubscription provideCompositeSubscription() {
        return new CompositeSubscription();
    }
}
