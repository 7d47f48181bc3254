/*
 * Callback through which the presenter hands over a car image URL, or null when none exists.
 */
package th.co.taldanex.flareapp.ui.account;

import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface MyCarMvpView extends BaseMvpView {

    void getCarImageSuccess(String imageUrl);
}
