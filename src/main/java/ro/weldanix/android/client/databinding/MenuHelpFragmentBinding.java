/*
 * Wraps a view tree inflated from the menu_help_fragment layout: four title text views under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind finds the four text
 * views by id in a fixed order: contact, faq, privacy policy, then terms and conditions. It
 * returns an instance only when all four exist. A lookup that finds nothing ends the search at
 * once and leads to an exception naming that id, so no instance is built with an unset field.
 * fullContainer and getRoot return the same root LinearLayout.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class MenuHelpFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final AppCompatTextView tvTitleContact;

  @NonNull
  public final AppCompatTextView tvTitleFaq;

  @NonNull
  public final AppCompatTextView tvTitlePrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvTitleTermsAndConditions;

  private MenuHelpFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullContainer, @NonNull AppCompatTextView tvTitleContact,
      @NonNull AppCompatTextView tvTitleFaq, @NonNull AppCompatTextView tvTitlePrivacyPolicy,
      @NonNull AppCompatTextView tvTitleTermsAndConditions) {
    this.rootView = rootView;
    this.fullContainer = fullContainer;
    this.tvTitleContact = tvTitleContact;
    this.tvTitleFaq = tvTitleFaq;
    this.tvTitlePrivacyPolicy = tvTitlePrivacyPolicy;
    this.tvTitleTermsAndConditions = tvTitleTermsAndConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root unattached and without parent layout params;
    // the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not the parent, which bind
    // needs; the parent is added to below only when attachToParent is true, and must then be
    // non-null.
    View root = inflater.inflate(R.layout.menu_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHelpFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root cast directly, with no lookup, so it never causes a missing-id error; a root of
      // another class throws ClassCastException.
      LinearLayout fullContainer = (LinearLayout) rootView;

      // The id is recorded before each lookup so the first failure is reported. For example, if
      // tv_title_contact and tv_title_faq exist but tv_title_privacy_policy does not, the search
      // stops there and the message names tv_title_privacy_policy, whether or not the terms view
      // exists.
      id = R.id.tv_title_contact;
      AppCompatTextView tvTitleContact = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContact == null) {
        break missingId;
      }

      id = R.id.tv_title_faq;
      AppCompatTextView tvTitleFaq = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFaq == null) {
        break missingId;
      }

      id = R.id.tv_title_privacy_policy;
      AppCompatTextView tvTitlePrivacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title_terms_and_conditions;
      AppCompatTextView tvTitleTermsAndConditions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTermsAndConditions == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, so every field of the new instance is
      // non-null.
      return new MenuHelpFragmentBinding((LinearLayout) rootView, fullContainer, tvTitleContact,
          tvTitleFaq, tvTitlePrivacyPolicy, tvTitleTermsAndConditions);
    }
    // Turns the numeric id into its resource name for the exception text; an unknown id makes this
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
