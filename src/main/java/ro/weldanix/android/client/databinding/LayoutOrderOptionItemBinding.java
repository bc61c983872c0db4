/*
 * Binds the layout_order_option_item layout, a ConstraintLayout holding a description text and an
 * icon, to typed fields. The inflate overloads inflate the layout and hand the result to bind.
 * bind finds both children and builds the binding, or throws, naming whichever id it could not
 * find.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class LayoutOrderOptionItemBinding implements ViewBinding {
  /**
   * This field holds the root as a ConstraintLayout. The cast happens in bind only after both
   * child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionDescription;

  @NonNull
  public final ImageView optionIcon;

  private LayoutOrderOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionDescription, @NonNull ImageView optionIcon) {
    this.rootView = rootView;
    this.optionDescription = optionDescription;
    this.optionIcon = optionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params, and the addView below attaches the view on
    // request. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_order_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // optionDescription is looked up before optionIcon, so when both are absent the message
    // reports optionDescription. If only the icon is missing, id has already moved on to
    // optionIcon, and that is the name reported.
    missingId: {
      id = R.id.optionDescription;
      TextView optionDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.optionDescription);
      if (optionDescription != null) {
        id = R.id.optionIcon;
        ImageView optionIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.optionIcon);
        if (optionIcon != null) {
          return new LayoutOrderOptionItemBinding((ConstraintLayout) rootView, optionDescription, optionIcon);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
