/*
 * Names the app's C2D_MESSAGE permission string as a constant.
 */
package th.co.taldanex.flareapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "th.co.taldanex.flareapp.permission.C2D_MESSAGE";
  }
}
