/*
 * Supplies PreferenceHelper instances to Dagger. create returns one shared, stateless factory, and
 * each get call builds a new helper through the no-argument constructor.
 */
package th.co.taldanex.flareapp.data.local;

import dagger.internal.Factory;

public final class PreferenceHelper_Factory implements Factory<PreferenceHelper> {
  private static final PreferenceHelper_Factory INSTANCE =
      new PreferenceHelper_Factory();

  @Override
  public PreferenceHelper get() {
    return new PreferenceHelper();
  }

  public static Factory<PreferenceHelper> create() {
    return INSTANCE;
  }
}
