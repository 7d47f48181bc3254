package th.co.taldanex.flareapp.ui.login;

import th.co.taldanex.flareapp.ui.base.BaseMvpView;

/**
 * Callbacks the forgot-password presenter makes into its screen.
 */
public interface ForgotPasswordMvpView extends BaseMvpView {

    /**
     * The server accepted the email and sends the reset mail.
     */
    void resetPasswordSuccess();
}
