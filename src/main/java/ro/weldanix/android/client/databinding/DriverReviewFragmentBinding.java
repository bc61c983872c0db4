/*
 * Gives typed access to the views of the driver_review_fragment layout, whose root is a
 * ScrollView. Either inflate method builds the view tree from that layout and hands its root to
 * bind. bind finds each required child by id and casts it to its declared type. It then passes
 * every view to the private constructor, or throws naming the first id it could not find. The
 * fields are final and set once, so an instance never changes after bind returns.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.widgets.StarSnackBar;

/**
 * Each public field maps to one view id in the layout, except fullContainer, which is the root
 * itself. Callers can only get instances from inflate or bind, because the constructor is private.
 */
public final class DriverReviewFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores this same ScrollView object in both this field and
   * fullContainer.
   */
  @NonNull
  private final ScrollView rootView;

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

  @NonNull
  public final AppCompatRatingBar driverRatingBarIndicator;

  @NonNull
  public final CardView driverReviewCard;

  @NonNull
  public final MotionLayout driverReviewMotionLayout;

  /**
   * Not looked up by id. bind casts the root view and stores it here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ScrollView fullContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final MaterialTextView orderPickupAddress;

  @NonNull
  public final ShapeableImageView pickupAvatar;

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

  /**
   * bind casts the view found under R.id.snackBar to StarSnackBar. If the layout declares a
   * different class there, binding fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final StarSnackBar snackBar;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ShapeableImageView taxiAvatar;

  @NonNull
  public final MaterialTextView taxiFirmAndIndicative;

  @NonNull
  public final MaterialTextView textView14;

  @NonNull
  public final ImageView upIcon;

  /**
   * Typed as plain View, so bind does no cast here, and any view class at this id satisfies the
   * binding.
   */
  @NonNull
  public final View upNavigationView;

  /**
   * Arguments are assigned positionally. Several share a type, such as the eight MaterialTextView
   * parameters, so swapping two in the call from bind would still compile but wire the wrong
   * views.
   */
  private DriverReviewFragmentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton addFavoriteButton, @NonNull MaterialButton blockButton,
      @NonNull MaterialTextView carModel, @NonNull MaterialTextView carPlateNumber,
      @NonNull CircleImageView driverAvatar, @NonNull MaterialTextView driverName,
      @NonNull AppCompatRatingBar driverRatingBarIndicator, @NonNull CardView driverReviewCard,
      @NonNull MotionLayout driverReviewMotionLayout, @NonNull ScrollView fullContainer,
      @NonNull Guideline guideline2, @NonNull ImageView imageView17, @NonNull ImageView imageView9,
      @NonNull MaterialTextView orderPickupAddress, @NonNull ShapeableImageView pickupAvatar,
      @NonNull AppCompatRatingBar ratingBar, @NonNull CardView ratingBarCardView,
      @NonNull MaterialTextView ratingValue, @NonNull TextInputEditText reviewEditText,
      @NonNull TextInputLayout reviewTextInputLayout, @NonNull MaterialButton skipButton,
      @NonNull StarSnackBar snackBar, @NonNull MaterialButton submitButton,
      @NonNull ShapeableImageView taxiAvatar, @NonNull MaterialTextView taxiFirmAndIndicative,
      @NonNull MaterialTextView textView14, @NonNull ImageView upIcon,
      @NonNull View upNavigationView) {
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
    this.fullContainer = fullContainer;
    this.guideline2 = guideline2;
    this.imageView17 = imageView17;
    this.imageView9 = imageView9;
    this.orderPickupAddress = orderPickupAddress;
    this.pickupAvatar = pickupAvatar;
    this.ratingBar = ratingBar;
    this.ratingBarCardView = ratingBarCardView;
    this.ratingValue = ratingValue;
    this.reviewEditText = reviewEditText;
    this.reviewTextInputLayout = reviewTextInputLayout;
    this.skipButton = skipButton;
    this.snackBar = snackBar;
    this.submitButton = submitButton;
    this.taxiAvatar = taxiAvatar;
    this.taxiFirmAndIndicative = taxiFirmAndIndicative;
    this.textView14 = textView14;
    this.upIcon = upIcon;
    this.upNavigationView = upNavigationView;
  }

  /**
   * Narrows the return type from View to ScrollView, so callers can use scroll-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root's layout params from the XML are therefore not
   * resolved against any parent, and the returned root is not attached anywhere.
   */
  @NonNull
  public static DriverReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is only valid together with attachToParent false. With true and a null parent,
   * the addView call below throws a NullPointerException.
   */
  @NonNull
  public static DriverReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // layout params, and inflate returns the layout's own root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.driver_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. The lookups search only the root's own subtree, so attaching
    // does not change which views are found.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. The root must be a ScrollView,
   * and every id listed below must resolve somewhere inside it. Otherwise the method throws and
   * returns no binding.
   */
  @NonNull
  public static DriverReviewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the return to the error code, skipping the remaining lookups, so
    // only the first missing id is reported. For example, if addFavoriteButton is found but
    // blockButton is not, id still holds R.id.blockButton at the break, and the message names that
    // view.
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
      AppCompatRatingBar driverRatingBarIndicator = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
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

      // A cast, not a lookup, so id is not updated here. If the root is not a ScrollView, a
      // ClassCastException is thrown at this point, before guideline2 and the later ids are
      // checked.
      ScrollView fullContainer = (ScrollView) rootView;

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.orderPickupAddress;
      MaterialTextView orderPickupAddress = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPickupAddress == null) {
        break missingId;
      }

      id = R.id.pickupAvatar;
      ShapeableImageView pickupAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (pickupAvatar == null) {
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

      id = R.id.taxiAvatar;
      ShapeableImageView taxiAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (taxiAvatar == null) {
        break missingId;
      }

      id = R.id.taxiFirmAndIndicative;
      MaterialTextView taxiFirmAndIndicative = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (taxiFirmAndIndicative == null) {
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
      // No cast, matching the field's plain View type.
      View upNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (upNavigationView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast to ScrollView
      // again here for the private rootView field.
      return new DriverReviewFragmentBinding((ScrollView) rootView, addFavoriteButton, blockButton,
          carModel, carPlateNumber, driverAvatar, driverName, driverRatingBarIndicator, driverReviewCard,
          driverReviewMotionLayout, fullContainer, guideline2, imageView17, imageView9,
          orderPickupAddress, pickupAvatar, ratingBar, ratingBarCardView, ratingValue, reviewEditText,
          reviewTextInputLayout, skipButton, snackBar, submitButton, taxiAvatar, taxiFirmAndIndicative,
          textView14, upIcon, upNavigationView);
    }
    // id always holds the id of the lookup that failed, because each break follows the assignment
    // of its own id. getResourceName turns it into the full package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. Callers wanting to handle a missing view must catch
    // NullPointerException, not a resource-specific exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
