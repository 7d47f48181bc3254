/*
 * View contract for sign-up, adding the duplicate-email result callback.
 */
package th.co.taldanex.flareapp.ui.signup;

import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface SignUpMvpView extends BaseMvpView {
  void signUpEmailDuplicate(boolean emailDuplicate);
}
