/*
 * Wraps one payment row layout in an object that holds its ConstraintLayout root, four images, two
 * text views and a change button. Inflating goes through bind, which checks the seven children in
 * alphabetical field order. It stops at the first missing one and throws a NullPointerException
 * that names that id. A successful bind passes every found view to the private constructor, so a
 * PaymentItemViewBinding never exists with a missing child.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class PaymentItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final AppCompatButton changeButton;

  @NonNull
  public final ImageView dotSeparator;

  @NonNull
  public final ImageView dotsPrefix;

  @NonNull
  public final TextView paymentDescriptor;

  @NonNull
  public final ImageView paymentOptionImage;

  @NonNull
  public final TextView tips;

  /**
   * Private, so the only way to get an instance is through bind, after all seven lookups have
   * succeeded.
   */
  private PaymentItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull AppCompatButton changeButton, @NonNull ImageView dotSeparator,
      @NonNull ImageView dotsPrefix, @NonNull TextView paymentDescriptor,
      @NonNull ImageView paymentOptionImage, @NonNull TextView tips) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.changeButton = changeButton;
    this.dotSeparator = dotSeparator;
    this.dotsPrefix = dotsPrefix;
    this.paymentDescriptor = paymentDescriptor;
    this.paymentOptionImage = paymentOptionImage;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach give a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. That is the view bind expects. When attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.payment_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemViewBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first, starting
    // from arrowIcon, is reported. The cast on each result throws ClassCastException if a child
    // with that id has a different view type.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.changeButton;
      AppCompatButton changeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.dotSeparator;
      ImageView dotSeparator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotSeparator == null) {
        break missingId;
      }

      id = R.id.dotsPrefix;
      ImageView dotsPrefix = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotsPrefix == null) {
        break missingId;
      }

      id = R.id.paymentDescriptor;
      TextView paymentDescriptor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentDescriptor == null) {
        break missingId;
      }

      id = R.id.paymentOptionImage;
      ImageView paymentOptionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionImage == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new PaymentItemViewBinding((ConstraintLayout) rootView, arrowIcon, changeButton,
          dotSeparator, dotsPrefix, paymentDescriptor, paymentOptionImage, tips);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/tips, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
