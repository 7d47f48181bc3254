/*
 * A base activity that lazily builds a Dagger activity component and swaps fragments into a
 * container. The public helpers all target R.id.container and differ only in the direction
 * constant they pass to the three-argument replaceFragment, which picks the slide animations. Each
 * replacement goes onto the back stack under the fragment's simple class name.
 */
package th.co.taldanex.flareapp.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import th.co.taldanex.flareapp.MyApplication;
import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.injection.component.ActivityComponent;
import th.co.taldanex.flareapp.injection.component.DaggerActivityComponent;
import th.co.taldanex.flareapp.injection.module.ActivityModule;

public class BaseActivity extends AppCompatActivity {

    /**
     * Direction codes read by replaceFragment; 0 means no custom animation.
     */
    private static final int WITHOUT_ANIMATION = 0;

    private static final int IN_RIGHT_OUT_LEFT = 1;

    private static final int IN_LEFT_OUT_RIGHT = -1;

    ActivityComponent mActivityComponent;

    /**
     * Get Activity component to inject (Dagger)
     */
    public ActivityComponent getActivityComponent() {
        // Built on first call and cached, using the application-wide component from MyApplication
        // as its parent.
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(MyApplication.get(this).getComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return mActivityComponent;
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, R.id.container, IN_LEFT_OUT_RIGHT);
    }

    public void replaceFragmentWithoutAnimation(final Fragment fragment) {
        replaceFragment(fragment, R.id.container, WITHOUT_ANIMATION);
    }

    protected void replaceFragment(Fragment fragment, int containerId) {
        replaceFragment(fragment, containerId, IN_LEFT_OUT_RIGHT);
    }

    public void replaceFragmentInRightOutLeft(Fragment fragment) {
        replaceFragment(fragment, R.id.container, IN_RIGHT_OUT_LEFT);
    }

    protected void replaceFragment(Fragment fragment, int containerId, int inOutState) {
        // A null fragment makes this a no-op.
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            // Any other code, such as WITHOUT_ANIMATION, leaves the default transition.
            if (inOutState == IN_RIGHT_OUT_LEFT) {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
            } else if (inOutState == IN_LEFT_OUT_RIGHT) {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
            }

            fragmentTransaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
            // commitAllowingStateLoss does not throw after onSaveInstanceState, but such a
            // transaction can be lost if the activity is later restored. Fragments of the same
            // class share one tag and one back stack name.
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

}
