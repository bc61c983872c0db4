/*
 * Wraps the views of the enable_location_services_rationale_dialog_layout layout in typed final
 * fields. Both inflate overloads end in bind, which looks up each required child by id and throws
 * a NullPointerException naming the first one missing; only when every view is found does it call
 * the private constructor. The root view doubles as rationaleContainer.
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

import com.google.android.material.button.MaterialButton;

import ro.weldanix.android.client.R;

public final class EnableLocationServicesRationaleDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueWithoutButton;

  @NonNull
  public final TextView explanationTextView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final MaterialButton openAppSettings;

  /**
   * bind assigns the root view itself here, so this field and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout rationaleContainer;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final MaterialButton turnOnButton;

  private EnableLocationServicesRationaleDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueWithoutButton, @NonNull TextView explanationTextView,
      @NonNull ImageView imageView4, @NonNull MaterialButton openAppSettings,
      @NonNull ConstraintLayout rationaleContainer, @NonNull TextView textView3,
      @NonNull MaterialButton turnOnButton) {
    this.rootView = rootView;
    this.continueWithoutButton = continueWithoutButton;
    this.explanationTextView = explanationTextView;
    this.imageView4 = imageView4;
    this.openAppSettings = openAppSettings;
    this.rationaleContainer = rationaleContainer;
    this.textView3 = textView3;
    this.turnOnButton = turnOnButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableLocationServicesRationaleDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableLocationServicesRationaleDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // bind needs. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.enable_location_services_rationale_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableLocationServicesRationaleDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the view being sought. For example, a
    // missing explanationTextView stops the scan there, and the later ids are never checked.
    missingId: {
      id = R.id.continueWithoutButton;
      MaterialButton continueWithoutButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutButton == null) {
        break missingId;
      }

      id = R.id.explanationTextView;
      TextView explanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.openAppSettings;
      MaterialButton openAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (openAppSettings == null) {
        break missingId;
      }

      // No lookup happens here because the container is the root itself, so id is not updated. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rationaleContainer = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.turnOnButton;
      MaterialButton turnOnButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOnButton == null) {
        break missingId;
      }

      return new EnableLocationServicesRationaleDialogLayoutBinding((ConstraintLayout) rootView,
          continueWithoutButton, explanationTextView, imageView4, openAppSettings,
          rationaleContainer, textView3, turnOnButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
