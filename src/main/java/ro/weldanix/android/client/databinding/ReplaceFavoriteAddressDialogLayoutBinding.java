/*
 * Binds the four required views of the replace_favorite_address_dialog_layout layout, two
 * MaterialButtons and two TextViews, under a ConstraintLayout root. inflate builds the layout and
 * passes its root to bind. bind resolves each view by id and throws a NullPointerException naming
 * the first one that is absent.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ro.weldanix.android.client.R;

public final class ReplaceFavoriteAddressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final MaterialButton replaceFavoriteButton;

  @NonNull
  public final TextView textView12;

  /**
   * Private; the only caller is bind, after all four lookups have succeeded, so no field is ever
   * null.
   */
  private ReplaceFavoriteAddressDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull TextView infoText,
      @NonNull MaterialButton replaceFavoriteButton, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.infoText = infoText;
    this.replaceFavoriteButton = replaceFavoriteButton;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceFavoriteAddressDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceFavoriteAddressDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand, so the binding wraps the layout's
    // own root even when a parent is given; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.replace_favorite_address_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceFavoriteAddressDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it pointing at the missing view; a layout
    // without cancelButton exits on the first check with id equal to R.id.cancelButton.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.replaceFavoriteButton;
      MaterialButton replaceFavoriteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (replaceFavoriteButton == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ReplaceFavoriteAddressDialogLayoutBinding((ConstraintLayout) rootView, cancelButton,
          infoText, replaceFavoriteButton, textView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
