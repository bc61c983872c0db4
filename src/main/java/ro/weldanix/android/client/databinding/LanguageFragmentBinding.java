/*
 * Binds the language_fragment layout, a toolbar with two image buttons and a title above a radio
 * group that offers two language choices. The inflate overloads inflate the layout and call bind,
 * which resolves each child by id in a fixed order. Construction happens only when every lookup
 * succeeds; otherwise bind throws, naming the first missing id. fullContainer is not a separate
 * child; it is the root layout itself.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class LanguageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnPrimary;

  @NonNull
  public final AppCompatImageView btnSecondary;

  /**
   * This field refers to the same object as rootView, because bind assigns the root directly
   * instead of looking up an id.
   */
  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final RadioGroup langSwitcher;

  @NonNull
  public final AppCompatRadioButton rbLangEng;

  @NonNull
  public final AppCompatRadioButton rbLangRom;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private LanguageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnPrimary, @NonNull AppCompatImageView btnSecondary,
      @NonNull LinearLayout fullContainer, @NonNull RadioGroup langSwitcher,
      @NonNull AppCompatRadioButton rbLangEng, @NonNull AppCompatRadioButton rbLangRom,
      @NonNull LinearLayout toolbar, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.fullContainer = fullContainer;
    this.langSwitcher = langSwitcher;
    this.rbLangEng = rbLangEng;
    this.rbLangRom = rbLangRom;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView still uses parent for layout
    // params. A null parent combined with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.language_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Before each findChildViewById call, id is set to the view being searched for. When control
    // drops out of this block, id therefore names the view whose lookup failed. For example, if
    // the toolbar lookup returns null, the message names toolbar and the title is never searched
    // for.
    missingId: {
      id = R.id.btn_primary;
      AppCompatImageView btnPrimary = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btn_primary);
      if (btnPrimary != null) {
        id = R.id.btn_secondary;
        AppCompatImageView btnSecondary = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.btn_secondary);
        if (btnSecondary != null) {
          // This step casts rootView rather than looking anything up, so id is left unchanged. A
          // root that is not a LinearLayout throws ClassCastException here, after both buttons
          // have already been found.
          LinearLayout fullContainer = (LinearLayout) rootView;
          id = R.id.lang_switcher;
          RadioGroup langSwitcher = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.lang_switcher);
          if (langSwitcher != null) {
            id = R.id.rb_lang_eng;
            // The radio buttons are searched from rootView, not from langSwitcher, so this lookup
            // only checks that they exist somewhere under the root.
            AppCompatRadioButton rbLangEng = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_lang_eng);
            if (rbLangEng != null) {
              id = R.id.rb_lang_rom;
              AppCompatRadioButton rbLangRom = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_lang_rom);
              if (rbLangRom != null) {
                id = R.id.toolbar;
                LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                  id = R.id.tv_toolbar_title;
                  AppCompatTextView tvToolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_toolbar_title);
                  if (tvToolbarTitle != null) {
                    // The root is cast a second time here. It is the same object already held in
                    // fullContainer.
                    return new LanguageFragmentBinding((LinearLayout) rootView, btnPrimary, btnSecondary, fullContainer, langSwitcher, rbLangEng, rbLangRom, toolbar, tvToolbarTitle);
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
