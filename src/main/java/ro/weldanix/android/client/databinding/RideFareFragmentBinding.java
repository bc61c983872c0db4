/*
 * Binds the views of the ride_fare_fragment layout: a ConstraintLayout root, three constraint
 * Groups with their value text views, a Guideline, two images, an OK button and several text
 * views. inflate builds the layout and passes its root to bind. bind casts the root first and then
 * resolves nineteen child views by id, throwing a NullPointerException naming the first one
 * missing. The root is stored both as the private root and as background, so getRoot and
 * background return one object.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ro.weldanix.android.client.R;

public final class RideFareFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, since bind assigns it from rootView rather than by id.
   */
  @NonNull
  public final ConstraintLayout background;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so one call shows or hides a whole block of the layout.
   */
  @NonNull
  public final Group cancellationGroup;

  @NonNull
  public final TextView cancellationValue;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView estimatedFareValue;

  @NonNull
  public final Group estimatedGroup;

  @NonNull
  public final TextView explanationTextView;

  /**
   * Guideline is an invisible positioning helper that other views constrain to; it has no content
   * to set, but it must still exist for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView minimumFareValue;

  @NonNull
  public final Group minimumGroup;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView serviceFeeTextView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Private; bind calls it only after the root cast and all nineteen lookups have succeeded.
   */
  private RideFareFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull Group cancellationGroup,
      @NonNull TextView cancellationValue, @NonNull ImageView closeImageView,
      @NonNull TextView estimatedFareValue, @NonNull Group estimatedGroup,
      @NonNull TextView explanationTextView, @NonNull Guideline guideline,
      @NonNull ImageView imageView4, @NonNull TextView minimumFareValue,
      @NonNull Group minimumGroup, @NonNull MaterialButton okButton,
      @NonNull TextView serviceFeeTextView, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.background = background;
    this.cancellationGroup = cancellationGroup;
    this.cancellationValue = cancellationValue;
    this.closeImageView = closeImageView;
    this.estimatedFareValue = estimatedFareValue;
    this.estimatedGroup = estimatedGroup;
    this.explanationTextView = explanationTextView;
    this.guideline = guideline;
    this.imageView4 = imageView4;
    this.minimumFareValue = minimumFareValue;
    this.minimumGroup = minimumGroup;
    this.okButton = okButton;
    this.serviceFeeTextView = serviceFeeTextView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not applied and nothing is attached.
   */
  @NonNull
  public static RideFareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideFareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root is returned; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.ride_fare_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in field order inside a labeled block; any null result breaks out with id
   * naming that view. A wrong view class fails its cast with a ClassCastException instead.
   */
  @NonNull
  public static RideFareFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked; this step cannot take the missing-view path.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // If, say, minimumGroup is absent, nine lookups succeed and the tenth breaks with id holding
      // R.id.minimumGroup.
      id = R.id.cancellationGroup;
      Group cancellationGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (cancellationGroup == null) {
        break missingId;
      }

      id = R.id.cancellationValue;
      TextView cancellationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancellationValue == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.estimatedFareValue;
      TextView estimatedFareValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimatedFareValue == null) {
        break missingId;
      }

      id = R.id.estimatedGroup;
      Group estimatedGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (estimatedGroup == null) {
        break missingId;
      }

      id = R.id.explanationTextView;
      TextView explanationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.minimumFareValue;
      TextView minimumFareValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minimumFareValue == null) {
        break missingId;
      }

      id = R.id.minimumGroup;
      Group minimumGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (minimumGroup == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.serviceFeeTextView;
      TextView serviceFeeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeTextView == null) {
        break missingId;
      }

      // The textView lookups follow the field order, which puts textView10 and textView11 before
      // textView3. If several are missing, one of those two is reported first.
      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as background; its cast already succeeded at the
      // top, so it cannot fail here.
      return new RideFareFragmentBinding((ConstraintLayout) rootView, background, cancellationGroup,
          cancellationValue, closeImageView, estimatedFareValue, estimatedGroup, explanationTextView,
          guideline, imageView4, minimumFareValue, minimumGroup, okButton, serviceFeeTextView,
          textView10, textView11, textView3, textView5, textView7, textView8, textView9);
    }
    // id still holds the value set before the failing lookup; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
