/*
 * Runtime-retained qualifier; ApplicationComponent uses it to mark the Context it exposes.
 */
package th.co.taldanex.flareapp.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
