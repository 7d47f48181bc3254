/*
 * Callbacks for the start and done actions of a drive, implemented by MileageFragment.
 */
package th.co.taldanex.flareapp.ui.mileage;

public interface MileageInterface {
    void onButtonStartClick();
    void onButtonDoneClick();
}
