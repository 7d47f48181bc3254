/*
 * Declares the callbacks LoginPresenter uses to drive the login screen, on top of the dialog
 * methods inherited from BaseMvpView.
 */
package th.co.taldanex.flareapp.ui.login;

import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface LoginMvpView extends BaseMvpView {

    void loginSuccess();

    void getProfileSuccess(boolean existedDriverInfor, Driver driver);

    void signUpEmailDuplicate(boolean emailDuplicate);

    void setButtonLoginEnable(boolean enable);
}
