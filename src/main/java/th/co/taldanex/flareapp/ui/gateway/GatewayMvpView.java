/*
 * View contract for the gateway screen that adds no methods to BaseMvpView; GatewayPresenter is
 * typed to it.
 */
package th.co.taldanex.flareapp.ui.gateway;

import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface GatewayMvpView extends BaseMvpView {

}
