/*
 * Connects the settings layout's two clickable containers to the fragment's click handlers and
 * detaches them again. The constructor finds each view in the given root, throwing if the id is
 * absent, and keeps the view so unbind can remove its listener. unbind clears these fields without
 * a guard, so a second call finds them null and throws.
 */
package ro.weldanix.android.client.usecase.menu.settings.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ro.weldanix.android.client.R;

public final class SettingsFragment_ViewBinding implements Unbinder {

  private SettingsFragment target;

  private View languageContainer;

  private View privacySettingsContainer;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target,
    View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.ll_language_container, "method 'onLanguageClick'");
    this.languageContainer = view;
    // A debouncing listener ignores a click that comes too soon after the previous one, so a quick
    // double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onLanguageClick();
      }
    });
    view = Utils
      .findRequiredView(source, R.id.ll_privacy_settings_container, "method 'onPrivacySettingsClick'");
    this.privacySettingsContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onPrivacySettingsClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target reference is dropped first so the fragment is no longer held once the views are
    // released.
    this.target = null;

    languageContainer.setOnClickListener(null);
    languageContainer = null;
    privacySettingsContainer.setOnClickListener(null);
    privacySettingsContainer = null;
  }
}
