/*
 * Shows a language chooser with four rows, marks the current app language with a tick, and
 * switches the locale when the user picks a different language. The current language is read from
 * LocaleHelper each time it is needed. A new pick stores the locale, logs a language-change event
 * and recreates the host activity, so its screens reload in that language.
 */
package th.co.taldanex.flareapp.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.ui.home.HomeActivity;
import th.co.taldanex.flareapp.utils.FirebaseUtils;
import th.co.taldanex.flareapp.utils.LocaleHelper;

public class LanguageFragment extends BaseDialogFragment {

    @BindString(R.string.language) String title;

    @BindView(R.id.tick_english) FrameLayout tickEng;
    @BindView(R.id.tick_ja) FrameLayout tickJa;
    @BindView(R.id.tick_kh) FrameLayout tickKh;
    @BindView(R.id.tick_thai) FrameLayout tickThai;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_language, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host must be a HomeActivity, or the casts below throw ClassCastException. The title
        // goes to its action bar together with an up button.
        super.onActivityCreated(savedInstanceState);

        ((HomeActivity) activity).getSupportActionBar().setTitle(title);
        ((HomeActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each tick is visible only when the stored language equals its constant, so a language
        // that matches none of the four leaves all ticks hidden.
        tickEng.setVisibility(LocaleHelper.getLanguage(activity.getBaseContext()).equals(LocaleHelper.LOCALE_ENG) ? View.VISIBLE : View.GONE);
        tickThai.setVisibility(LocaleHelper.getLanguage(activity.getBaseContext()).equals(LocaleHelper.LOCALE_TH) ? View.VISIBLE : View.GONE);
        tickJa.setVisibility(LocaleHelper.getLanguage(activity.getBaseContext()).equals(LocaleHelper.LOCALE_JP) ? View.VISIBLE : View.GONE);
        tickKh.setVisibility(LocaleHelper.getLanguage(activity.getBaseContext()).equals(LocaleHelper.LOCALE_KH) ? View.VISIBLE : View.GONE);
    }

    /**
     * Left empty: the title is set on the action bar in onActivityCreated, not on the dialog.
     */
    @Override
    protected void setupDialogTitle() {

    }

    @OnClick(R.id.english_row)
    public void englishRowClick() {
        // Picking the language already in use does nothing, so the activity is not recreated and
        // no event is logged.
        if (!LocaleHelper.getLanguage(activity.getBaseContext()).equals(LocaleHelper.LOCALE_ENG)) {
            LocaleHelper.setLocale(activity.getBaseContext(), LocaleHelper.LOCALE_ENG);
            FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.CHANGE_LANGUAGE);
            // recreate rebuilds the activity so that its resources load under the new locale.
            activity.recreate();
        }
    }

    @OnClick(R.id.thailand_row)
    public void thailandRowClick() {
        // Same flow as englishRowClick, for the Thai locale.
        if (!LocaleHelper.getLanguage(activity.getBaseContext()).equals(LocaleHelper.LOCALE_TH)) {
            LocaleHelper.setLocale(activity.getBaseContext(), LocaleHelper.LOCALE_TH);
            FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.CHANGE_LANGUAGE);
            activity.recreate();
        }
    }

    @OnClick(R.id.japan_row)
    public void japanRowClick() {
        // Same flow as englishRowClick, for the Japanese locale.
        if (!LocaleHelper.getLanguage(activity.getBaseContext()).equals(LocaleHelper.LOCALE_JP)) {
            LocaleHelper.setLocale(activity.getBaseContext(), LocaleHelper.LOCALE_JP);
            FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.CHANGE_LANGUAGE);
            activity.recreate();
        }
    }

    @OnClick(R.id.cambodia_row)
    public void cambodiaRowClick() {
        // Same flow as englishRowClick, for the LOCALE_KH locale.
        if (!LocaleHelper.getLanguage(activity.getBaseContext()).equals(LocaleHelper.LOCALE_KH)) {
            LocaleHelper.setLocale(activity.getBaseContext(), LocaleHelper.LOCALE_KH);
            FirebaseUtils.logEvent(activity.getApplicationContext(), FirebaseUtils.CHANGE_LANGUAGE);
            activity.recreate();
        }
    }
}
