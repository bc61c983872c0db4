/*
 * Language picker in settings: a RadioGroup shows the current language and records the user's
 * choice in selectedLanguage, and the toolbar's check button saves it. The listener is set before
 * the current button is checked, so selectedLanguage starts equal to the stored language. Saving
 * stores the choice through LanguageHelper, then restarts and recreates the activity, but only
 * when the choice differs.
 */
package ro.weldanix.android.client.usecase.menu.settings.language.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import util.LanguageHelper;

import languagepresenter.LanguagePresenter;
import languagepresenter.LanguagePresenterImpl;

import languageview.LanguageView;

import ro.weldanix.android.client.R;

import base.BaseMvpFragment;

public class LanguageFragment
        extends BaseMvpFragment<LanguagePresenter>
        implements LanguageView {

    @BindView(R.id.tv_toolbar_title) protected AppCompatTextView toolbarTitle;
    @BindView(R.id.btn_primary) protected AppCompatImageView btnPrimary;
    @BindView(R.id.btn_secondary) protected AppCompatImageView btnSecondary;
    @BindView(R.id.toolbar) protected LinearLayout llToolbar;
    @BindView(R.id.lang_switcher) protected RadioGroup rgLangSwitcher;

    /**
     * Holds the last checked code; it keeps its initial value if the stored language matches no
     * radio button and the user picks none.
     */
    private String selectedLanguage = "";

    @Override
    protected LanguagePresenter createPresenter() {
        return new LanguagePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.language_fragment;
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupLanguageSwitcher();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a toolbar, the back button, save button and title setup are skipped.
        if (getToolbar() == null) {
            return;
        }

        getToolbar().showBackButton();
        getToolbar().setSecondaryButton(R.drawable.ic_check_black, this::saveLanguage);
        getToolbar().setTitle(getString(R.string.select_lang_title));
    }

    private void saveLanguage(View v) {
        String currentLanguage = LanguageHelper.getLanguage();

        // An unchanged choice does nothing, so no restart happens.
        if (!currentLanguage.equals(selectedLanguage)) {
            LanguageHelper.setLanguage(selectedLanguage);
            getNavigator().restartActivity();
            getActivity().recreate();
        }
    }

    private void setupLanguageSwitcher() {
        // Registered before the check below so that checking the current language fires
        // onLanguageChecked and seeds selectedLanguage; a stored "ro" checks rb_lang_rom and sets
        // "ro".
        rgLangSwitcher.setOnCheckedChangeListener(this::onLanguageChecked);
        switch (LanguageHelper.getLanguage()) {
            case "en":
                RadioButton rbLangEng = rgLangSwitcher.findViewById(R.id.rb_lang_eng);
                rbLangEng.setChecked(true);
                break;
            case "ro":
                RadioButton rbLangRom = rgLangSwitcher.findViewById(R.id.rb_lang_rom);
                rbLangRom.setChecked(true);
                break;
        }
    }

    private void onLanguageChecked(RadioGroup group, int checkedId) {
        // Ids other than the two buttons leave selectedLanguage unchanged.
        switch (checkedId) {
            case R.id.rb_lang_eng:
                selectedLanguage = "en";
                break;
            case R.id.rb_lang_rom:
                selectedLanguage = "ro";
                break;
        }
    }

}
