/*
 * MVP view contract that adds creating, showing and dismissing progress and alert dialogs.
 */
package th.co.taldanex.flareapp.ui.base;

public interface BaseMvpView extends MvpView {

    void showProgressDialog(boolean show);

    void showAlertDialog(String message);

    void dismissDialog();

    void createProgressDialog();

    void createAlertDialog();
}
