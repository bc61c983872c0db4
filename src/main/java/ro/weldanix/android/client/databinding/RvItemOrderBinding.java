/*
 * Binds an order card whose root is a CardView and exposes eight looked-up children. They are a
 * RelativeLayout named backgroundView, a ConstraintLayout named foregroundView, three images
 * including leftBin and rightBin, and address, payment and detail text views. Callers get an
 * instance from bind, either directly on an existing view or through an inflate overload. Bind
 * verifies every child before the private constructor runs, and its order of checks decides which
 * missing id is reported.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class RvItemOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView addressTV;

  @NonNull
  public final RelativeLayout backgroundView;

  @NonNull
  public final ConstraintLayout foregroundView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView leftBin;

  @NonNull
  public final AppCompatTextView paymentInfoView;

  @NonNull
  public final ImageView rightBin;

  @NonNull
  public final AppCompatTextView tvDetails;

  private RvItemOrderBinding(@NonNull CardView rootView, @NonNull AppCompatTextView addressTV,
      @NonNull RelativeLayout backgroundView, @NonNull ConstraintLayout foregroundView,
      @NonNull ImageView imageView, @NonNull ImageView leftBin,
      @NonNull AppCompatTextView paymentInfoView, @NonNull ImageView rightBin,
      @NonNull AppCompatTextView tvDetails) {
    this.rootView = rootView;
    this.addressTV = addressTV;
    this.backgroundView = backgroundView;
    this.foregroundView = foregroundView;
    this.imageView = imageView;
    this.leftBin = leftBin;
    this.paymentInfoView = paymentInfoView;
    this.rightBin = rightBin;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes a null parent with no attachment; the row then has no layout params
    // from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from parent's layout params, while the false
    // flag keeps the returned view as the row root. Attaching happens next only if asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.rv_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Order checked: addressTV, backgroundView, foregroundView, imageView, leftBin,
    // paymentInfoView, rightBin, tv_details. Id is set just before each search, so if leftBin is
    // missing and everything before it is present, leftBin is reported and nothing after it is
    // searched.
    missingId: {
      id = R.id.addressTV;
      AppCompatTextView addressTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTV == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      RelativeLayout backgroundView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.foregroundView;
      ConstraintLayout foregroundView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Each cast assumes the layout declares that exact class or a subclass. A mismatch throws
      // ClassCastException rather than the missing-view error below.
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leftBin;
      ImageView leftBin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftBin == null) {
        break missingId;
      }

      id = R.id.paymentInfoView;
      AppCompatTextView paymentInfoView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoView == null) {
        break missingId;
      }

      id = R.id.rightBin;
      ImageView rightBin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightBin == null) {
        break missingId;
      }

      id = R.id.tv_details;
      AppCompatTextView tvDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // The CardView cast is applied to the root only after all eight children have resolved.
      return new RvItemOrderBinding((CardView) rootView, addressTV, backgroundView, foregroundView,
          imageView, leftBin, paymentInfoView, rightBin, tvDetails);
    }
    // Reached only by break; id holds the failing lookup, and getResourceName renders it as a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
