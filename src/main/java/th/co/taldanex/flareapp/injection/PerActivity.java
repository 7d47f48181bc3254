package th.co.taldanex.flareapp.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope giving one instance per ActivityComponent, which carries this annotation.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME) //It will be available in runtime
public @interface PerActivity {
}
