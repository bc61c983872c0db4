/*
 * Shows the settings menu and turns its two tappable rows into navigation: one opens the language
 * screen, the other opens the privacy-settings link inside a CampaignFragment. Clicks reach the
 * handlers below through SettingsFragment_ViewBinding, which calls them directly, so the handlers
 * must keep their names and package-private visibility. Each resume resets the toolbar to default
 * navigation with the settings title, so the header is right again after returning from either
 * screen.
 */
package ro.weldanix.android.client.usecase.menu.settings.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import campaign.CampaignFragment;

import config.Constants;

import mvp.BaseMvpFragment;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.WeldaNixApp;
import ro.weldanix.android.client.repository.models.Campaign;
import ro.weldanix.android.client.repository.models.CampaignType;
import ro.weldanix.android.client.usecase.menu.settings.language.view.LanguageFragment;

import settingspresenter.SettingsPresenter;
import settingspresenter.SettingsPresenterImpl;

import settingsview.SettingsView;

import util.UserUtils;

public final class SettingsFragment extends BaseMvpFragment<SettingsPresenter> implements SettingsView {

  @OnClick(R.id.ll_language_container)
  void onLanguageClick() {
    // Opens the language screen with no arguments; the four trailing nulls leave all four
    // transition animations at their defaults.
    getNavigator().navigateTo(LanguageFragment.class, null, true, true, null, null, null,
      null);
  }

  @OnClick(R.id.ll_privacy_settings_container)
  void onPrivacySettingsClick() {
    // The format receives the current app language first and the user's token second, so the
    // placeholders in the format constant must follow that order.
    String link = String.format(Constants.PRIVACY_SETTINGS_URL_FORMAT, WeldaNixApp.getLanguage(),
      UserUtils.getToken());
    Campaign campaign = new Campaign(link, CampaignType.OPTIONAL);
    // Unlike the language screen, this passes false as the second flag and slides the page in
    // upward and out downward, with 0 for the two middle transitions.
    getNavigator().navigateTo(CampaignFragment.class, CampaignFragment.createArguments(campaign),
      true, false, R.anim.slide_in_up,
      0, 0, R.anim.slide_out_down);
  }

  @Override
  public void onResume() {
    super.onResume();
    getToolbar().showDefaultNavigation();
    getToolbar().setTitle(getString(R.string.menu_settings));
  }

  @Override
  protected SettingsPresenter createPresenter() {
    return new SettingsPresenterImpl(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.menu_settings_fragment;
  }

  @Override
  public void onViewCreated(@NonNull View view,
    @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
}
