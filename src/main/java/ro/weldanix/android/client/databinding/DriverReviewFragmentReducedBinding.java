/*
 * Gives typed access to the views of the driver_review_fragment_reduced layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout and passes its root to bind. bind
 * resolves each required child id, casts it, and then either builds the immutable binding through
 * the private constructor or throws with the first missing id's resource name. Unlike
 * DriverReviewFragmentBinding, it has no field that aliases the root. Its driverRatingBarIndicator
 * is an ImageView rather than a rating bar.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.widgets.StarSnackBar;

/**
 * Every public field here is found by id under the root. None of them is the root itself, so
 * getRoot is the only way to reach the ConstraintLayout.
 */
public final class DriverReviewFragmentReducedBinding implements ViewBinding {
  /**
   * Set only from the final cast in bind, so it is always the exact object that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addFavoriteButton;

  @NonNull
  public final MaterialButton blockButton;

  @NonNull
  public final MaterialTextView carModel;

  @NonNull
  public final MaterialTextView carPlateNumber;

  @NonNull
  public final CircleImageView driverAvatar;

  @NonNull
  public final MaterialTextView driverName;

  /**
   * Declared as a plain ImageView, unlike the AppCompatRatingBar with the same id in
   * DriverReviewFragmentBinding. Code that expects rating-bar methods on this field will not
   * compile against this binding.
   */
  @NonNull
  public final ImageView driverRatingBarIndicator;

  @NonNull
  public final CardView driverReviewCard;

  @NonNull
  public final MotionLayout driverReviewMotionLayout;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final MaterialTextView orderPickupAddress;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final CardView ratingBarCardView;

  @NonNull
  public final MaterialTextView ratingValue;

  @NonNull
  public final TextInputEditText reviewEditText;

  @NonNull
  public final TextInputLayout reviewTextInputLayout;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final StarSnackBar snackBar;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialTextView textView14;

  @NonNull
  public final ImageView upIcon;

  /**
   * Typed as plain View, so bind accepts any view class registered under R.id.upNavigationView.
   */
  @NonNull
  public final View upNavigationView;

  /**
   * Parameter order must match the call in bind exactly. Many arguments share a type, such as the
   * MaterialTextView and MaterialButton groups, so a swap would compile and silently bind the
   * wrong views.
   */
  private DriverReviewFragmentReducedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addFavoriteButton, @NonNull MaterialButton blockButton,
      @NonNull MaterialTextView carModel, @NonNull MaterialTextView carPlateNumber,
      @NonNull CircleImageView driverAvatar, @NonNull MaterialTextView driverName,
      @NonNull ImageView driverRatingBarIndicator, @NonNull CardView driverReviewCard,
      @NonNull MotionLayout driverReviewMotionLayout, @NonNull Guideline guideline2,
      @NonNull MaterialTextView orderPickupAddress, @NonNull AppCompatRatingBar ratingBar,
      @NonNull CardView ratingBarCardView, @NonNull MaterialTextView ratingValue,
      @NonNull TextInputEditText reviewEditText, @NonNull TextInputLayout reviewTextInputLayout,
      @NonNull MaterialButton skipButton, @NonNull StarSnackBar snackBar,
      @NonNull MaterialButton submitButton, @NonNull MaterialTextView textView14,
      @NonNull ImageView upIcon, @NonNull View upNavigationView) {
    this.rootView = rootView;
    this.addFavoriteButton = addFavoriteButton;
    this.blockButton = blockButton;
    this.carModel = carModel;
    this.carPlateNumber = carPlateNumber;
    this.driverAvatar = driverAvatar;
    this.driverName = driverName;
    this.driverRatingBarIndicator = driverRatingBarIndicator;
    this.driverReviewCard = driverReviewCard;
    this.driverReviewMotionLayout = driverReviewMotionLayout;
    this.guideline2 = guideline2;
    this.orderPickupAddress = orderPickupAddress;
    this.ratingBar = ratingBar;
    this.ratingBarCardView = ratingBarCardView;
    this.ratingValue = ratingValue;
    this.reviewEditText = reviewEditText;
    this.reviewTextInputLayout = reviewTextInputLayout;
    this.skipButton = skipButton;
    this.snackBar = snackBar;
    this.submitButton = submitButton;
    this.textView14 = textView14;
    this.upIcon = upIcon;
    this.upNavigationView = upNavigationView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use constraint APIs
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach. The root's XML layout params are not resolved against any
   * parent, and the view is returned unattached.
   */
  @NonNull
  public static DriverReviewFragmentReducedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Otherwise parent.addView throws a
   * NullPointerException before bind runs.
   */
  @NonNull
  public static DriverReviewFragmentReducedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, which bind needs.
    // The parent, if given, only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.driver_review_fragment_reduced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a ConstraintLayout. Every id below must be
   * found in that tree, or the method throws instead of returning a partial binding.
   */
  @NonNull
  public static DriverReviewFragmentReducedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the error code, and later ids are not checked. For
    // example, if carModel is found but carPlateNumber is missing, id equals R.id.carPlateNumber
    // when the break happens.
    missingId: {
      id = R.id.addFavoriteButton;
      MaterialButton addFavoriteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteButton == null) {
        break missingId;
      }

      id = R.id.blockButton;
      MaterialButton blockButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.carModel;
      MaterialTextView carModel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (carModel == null) {
        break missingId;
      }

      id = R.id.carPlateNumber;
      MaterialTextView carPlateNumber = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (carPlateNumber == null) {
        break missingId;
      }

      id = R.id.driverAvatar;
      CircleImageView driverAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (driverAvatar == null) {
        break missingId;
      }

      id = R.id.driverName;
      MaterialTextView driverName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driverRatingBarIndicator;
      // The cast requires an ImageView or a subclass of it at this id. A wrong class here causes a
      // ClassCastException, not the missing-view exception.
      ImageView driverRatingBarIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (driverRatingBarIndicator == null) {
        break missingId;
      }

      id = R.id.driverReviewCard;
      CardView driverReviewCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (driverReviewCard == null) {
        break missingId;
      }

      id = R.id.driverReviewMotionLayout;
      MotionLayout driverReviewMotionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (driverReviewMotionLayout == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.orderPickupAddress;
      MaterialTextView orderPickupAddress = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPickupAddress == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBarCardView;
      CardView ratingBarCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ratingBarCardView == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      MaterialTextView ratingValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.reviewEditText;
      TextInputEditText reviewEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (reviewEditText == null) {
        break missingId;
      }

      id = R.id.reviewTextInputLayout;
      TextInputLayout reviewTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewTextInputLayout == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.snackBar;
      StarSnackBar snackBar = (StarSnackBar) ViewBindings.findChildViewById(rootView, id);
      if (snackBar == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textView14;
      MaterialTextView textView14 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.upIcon;
      ImageView upIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (upIcon == null) {
        break missingId;
      }

      id = R.id.upNavigationView;
      // No cast, so this lookup can fail only by returning null.
      View upNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (upNavigationView == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded. The root cast happens only here, so a root that is
      // not a ConstraintLayout is detected after all child lookups pass.
      return new DriverReviewFragmentReducedBinding((ConstraintLayout) rootView, addFavoriteButton,
          blockButton, carModel, carPlateNumber, driverAvatar, driverName, driverRatingBarIndicator,
          driverReviewCard, driverReviewMotionLayout, guideline2, orderPickupAddress, ratingBar,
          ratingBarCardView, ratingValue, reviewEditText, reviewTextInputLayout, skipButton, snackBar,
          submitButton, textView14, upIcon, upNavigationView);
    }
    // id still holds the id whose lookup returned null, because each id is assigned before its own
    // check. getResourceName turns it into package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a missing view must catch NullPointerException. No binding object exists in
    // that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
