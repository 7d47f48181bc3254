package th.co.taldanex.flareapp.ui.base;

import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;

import th.co.taldanex.flareapp.utils.AppUtils;

/**
 * An activity with one progress dialog and one alert dialog. Both are made in onCreate; their
 * titles are set by setupDialogTitle in onPostCreate, after the subclass has bound its strings.
 * The alert is the same instance each time, so a dismiss listener set on it stays.
 */
public abstract class BaseDialogActivity extends BaseActivity implements BaseMvpView {

    protected MaterialDialog progressDialog;

    protected MaterialDialog alertDialog;

    protected abstract void setupDialogTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createProgressDialog();
        createAlertDialog();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupDialogTitle();
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Hides the progress dialog and shows the message in the alert.
     */
    @Override
    public void showAlertDialog(String message) {
        progressDialog.dismiss();
        alertDialog.message(null, message, null);
        alertDialog.show();
    }

    @Override
    public void dismissDialog() {
        progressDialog.dismiss();
        alertDialog.dismiss();
    }

    @Override
    public void createProgressDialog() {
        progressDialog = AppUtils.createProgress(this, "");
    }

    @Override
    public void createAlertDialog() {
        alertDialog = AppUtils.createAlertDialog(this, "");
    }
}
