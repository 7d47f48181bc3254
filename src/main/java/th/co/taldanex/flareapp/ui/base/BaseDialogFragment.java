package th.co.taldanex.flareapp.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;

import th.co.taldanex.flareapp.injection.component.ActivityComponent;
import th.co.taldanex.flareapp.utils.AppUtils;

/**
 * A fragment with the dialogs of BaseDialogActivity. activity and the dialogs are set in onAttach;
 * the titles in onActivityCreated, after onCreateView has bound the strings.
 */
public abstract class BaseDialogFragment extends Fragment implements BaseMvpView {

    protected Activity activity;

    protected MaterialDialog progressDialog;

    protected MaterialDialog alertDialog;

    protected abstract void setupDialogTitle();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        createProgressDialog();
        createAlertDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupDialogTitle();
    }

    /**
     * The component of the hosting activity, which injects all its fragments.
     */
    public ActivityComponent getActivityComponent() {
        return ((BaseActivity) getActivity()).getActivityComponent();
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
        progressDialog = AppUtils.createProgress(activity, "");
    }

    @Override
    public void createAlertDialog() {
        alertDialog = AppUtils.createAlertDialog(activity, "");
    }
}
