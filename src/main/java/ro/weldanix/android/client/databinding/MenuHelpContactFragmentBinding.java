/*
 * Wraps a view tree inflated from the menu_help_contact_fragment layout: two text views,
 * tvContactEmail and tvContactPhone, under a LinearLayout root. Both inflate overloads build the
 * tree and pass it to bind. bind looks up the two text views by id and builds an instance only if
 * both are present. Otherwise it throws with the resource name of the first missing one.
 * fullContainer is the root view itself.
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

public final class MenuHelpContactFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final AppCompatTextView tvContactEmail;

  @NonNull
  public final AppCompatTextView tvContactPhone;

  private MenuHelpContactFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullContainer, @NonNull AppCompatTextView tvContactEmail,
      @NonNull AppCompatTextView tvContactPhone) {
    this.rootView = rootView;
    this.fullContainer = fullContainer;
    this.tvContactEmail = tvContactEmail;
    this.tvContactPhone = tvContactPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHelpContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached; the caller must
    // place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHelpContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_help_contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHelpContactFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken directly from the root without a lookup, so it cannot trigger the missing-id path;
      // it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout fullContainer = (LinearLayout) rootView;

      // The email view is checked before the phone view, so if both are absent the error names
      // tv_contact_email.
      id = R.id.tv_contact_email;
      AppCompatTextView tvContactEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      AppCompatTextView tvContactPhone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      return new MenuHelpContactFragmentBinding((LinearLayout) rootView, fullContainer,
          tvContactEmail, tvContactPhone);
    }
    // getResourceName gives the package:type/entry form of the id for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
