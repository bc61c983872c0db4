/*
 * Help menu screen with four tappable titles: contact opens the contact screen through the
 * navigator, while FAQ, privacy policy and terms each open a web page whose URL carries the
 * current language code.
 */
package ro.weldanix.android.client.usecase.menu.help.view;

import butterknife.OnClick;

import utils.LanguageUtils;

import config.UrlConstants;

import helppresenter.HelpPresenter;
import helppresenter.HelpPresenterImpl;

import helpview.HelpView;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.usecase.menu.contact.view.ContactFragment;
import ro.weldanix.android.client.usecase.webview.view.WebViewFragment;

import base.BaseMvpFragment;

public final class HelpFragment extends BaseMvpFragment<HelpPresenter> implements HelpView {

    @OnClick(R.id.tv_title_contact)
    protected void onContactClicked() {
        getNavigator().openFragment(ContactFragment.class, true);
    }

    @OnClick(R.id.tv_title_faq)
    protected void onFaqClicked() {
        // The %s takes the language code, so a code "en" gives a URL ending in "?lang=en".
        openWebPage(String.format("https://www.ride-app.example/app-faq/?lang=%s", LanguageUtils.getLanguageCode()));
    }

    @OnClick(R.id.tv_title_privacy_policy)
    protected void onPrivacyClicked() {
        // The privacy URL pattern comes from UrlConstants and receives the same language code.
        openWebPage(String.format(UrlConstants.privacyPageUrl, LanguageUtils.getLanguageCode()));
    }

    @OnClick(R.id.tv_title_terms_and_conditions)
    protected void onTocClicked() {
        openWebPage(String.format("https://www.ride-app.example/app-tc/?lang=%s", LanguageUtils.getLanguageCode()));
    }

    private void openWebPage(String pageUrl) {
        // All three web links open the same WebViewFragment with the URL passed through
        // createArguments; only the URL differs.
        getNavigator().showFragment(WebViewFragment.class, WebViewFragment.createArguments(pageUrl), true, true, null, null, null, null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.menu_help_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar state is set on each resume, showing the menu button and the help title.
        getToolbarHost().showMenuButton();
        getToolbarHost().setTitle(getString(R.string.menu_help));
    }

    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenterImpl(this);
    }
}
