/*
 * Binds the settings layout, giving typed access to the language row with its icon and title and
 * to the privacy-settings row. inflate expands R.layout.menu_settings_fragment and hands its root
 * to bind. bind casts the root, then checks four ids in order and stops on the first absent one
 * with a NullPointerException naming it.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class MenuSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a lookup: bind fills it with the root itself, so fullContainer and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final AppCompatImageView ivLanguage;

  @NonNull
  public final LinearLayout llLanguageContainer;

  @NonNull
  public final LinearLayout llPrivacySettingsContainer;

  @NonNull
  public final AppCompatTextView tvTitleLanguage;

  private MenuSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullContainer, @NonNull AppCompatImageView ivLanguage,
      @NonNull LinearLayout llLanguageContainer, @NonNull LinearLayout llPrivacySettingsContainer,
      @NonNull AppCompatTextView tvTitleLanguage) {
    this.rootView = rootView;
    this.fullContainer = fullContainer;
    this.ivLanguage = ivLanguage;
    this.llLanguageContainer = llLanguageContainer;
    this.llPrivacySettingsContainer = llPrivacySettingsContainer;
    this.tvTitleLanguage = tvTitleLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.menu_settings_fragment, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSettingsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException before any id is checked.
      LinearLayout fullContainer = (LinearLayout) rootView;

      id = R.id.iv_language;
      AppCompatImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ll_language_container;
      LinearLayout llLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageContainer == null) {
        break missingId;
      }

      id = R.id.ll_privacy_settings_container;
      LinearLayout llPrivacySettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacySettingsContainer == null) {
        break missingId;
      }

      id = R.id.tv_title_language;
      AppCompatTextView tvTitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLanguage == null) {
        break missingId;
      }

      return new MenuSettingsFragmentBinding((LinearLayout) rootView, fullContainer, ivLanguage,
          llLanguageContainer, llPrivacySettingsContainer, tvTitleLanguage);
    }
    // If only tv_title_language is absent, the three earlier checks pass, id holds
    // R.id.tv_title_language, and the message ends in :id/tv_title_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
