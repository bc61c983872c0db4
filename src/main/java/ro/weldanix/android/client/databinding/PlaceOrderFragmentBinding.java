/*
 * Wraps the place-order layout in an object that holds its ConstraintLayout root and eighteen
 * typed child references: containers, markers, separators, text views, buttons, a card and a
 * PaymentInfoView. Both inflate overloads inflate the layout and pass the tree to bind. bind
 * resolves seventeen of the children by id in a fixed order and fills fullContainer from the root
 * itself. The first id that cannot be found stops binding with a NullPointerException naming it.
 * Only when every lookup succeeds are all the views passed to the private constructor, so a
 * PlaceOrderFragmentBinding always holds non-null references to views of the declared types.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.widgets.PaymentInfoView;

public final class PlaceOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout found by id among the root's descendants, unlike fullContainer,
   * which is the root.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView destinationMarker;

  @NonNull
  public final AppCompatButton detailsButton;

  /**
   * This is the same object that getRoot returns, because bind assigns the root view to it instead
   * of looking it up.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final ImageView markersDashLine;

  /**
   * This is the app's own PaymentInfoView widget, so the child with this id must be that class or
   * a subclass, or the cast in bind fails.
   */
  @NonNull
  public final PaymentInfoView paymentInfoView;

  @NonNull
  public final TextView pickupAddress;

  @NonNull
  public final ImageView pickupMarker;

  @NonNull
  public final MaterialButton placeOrderButton;

  @NonNull
  public final TextView ridePriceRange;

  /**
   * This and separator are kept as plain View with no cast, so any view type with these ids is
   * accepted.
   */
  @NonNull
  public final View secondSeparator;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView taxiArrivalTime;

  @NonNull
  public final TextView taxiArrivalTimeValue;

  @NonNull
  public final TextView whereTo;

  @NonNull
  public final CardView withDestinationView;

  /**
   * Private, and takes the root and every child explicitly, so only bind can create an instance,
   * after all lookups have passed.
   */
  private PlaceOrderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ImageView destinationMarker,
      @NonNull AppCompatButton detailsButton, @NonNull ConstraintLayout fullContainer,
      @NonNull ImageView imageView5, @NonNull ImageView infoImageView,
      @NonNull ImageView markersDashLine, @NonNull PaymentInfoView paymentInfoView,
      @NonNull TextView pickupAddress, @NonNull ImageView pickupMarker,
      @NonNull MaterialButton placeOrderButton, @NonNull TextView ridePriceRange,
      @NonNull View secondSeparator, @NonNull View separator, @NonNull TextView taxiArrivalTime,
      @NonNull TextView taxiArrivalTimeValue, @NonNull TextView whereTo,
      @NonNull CardView withDestinationView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.destinationMarker = destinationMarker;
    this.detailsButton = detailsButton;
    this.fullContainer = fullContainer;
    this.imageView5 = imageView5;
    this.infoImageView = infoImageView;
    this.markersDashLine = markersDashLine;
    this.paymentInfoView = paymentInfoView;
    this.pickupAddress = pickupAddress;
    this.pickupMarker = pickupMarker;
    this.placeOrderButton = placeOrderButton;
    this.ridePriceRange = ridePriceRange;
    this.secondSeparator = secondSeparator;
    this.separator = separator;
    this.taxiArrivalTime = taxiArrivalTime;
    this.taxiArrivalTimeValue = taxiArrivalTimeValue;
    this.whereTo = whereTo;
    this.withDestinationView = withDestinationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a root with no parent layout parameters that is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false means the parent only shapes the root's layout
    // parameters. The add happens below, and only when asked. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.place_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceOrderFragmentBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup. Breaking out skips the constructor
    // and leaves id set to the failing lookup. If both pickupAddress and whereTo are missing,
    // pickupAddress is checked first and is reported.
    missingId: {
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.destinationMarker;
      ImageView destinationMarker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (destinationMarker == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      AppCompatButton detailsButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      // The root layout itself serves as the full container.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.markersDashLine;
      ImageView markersDashLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (markersDashLine == null) {
        break missingId;
      }

      id = R.id.paymentInfoView;
      PaymentInfoView paymentInfoView = (PaymentInfoView) ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoView == null) {
        break missingId;
      }

      id = R.id.pickupAddress;
      TextView pickupAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pickupAddress == null) {
        break missingId;
      }

      id = R.id.pickupMarker;
      ImageView pickupMarker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pickupMarker == null) {
        break missingId;
      }

      id = R.id.placeOrderButton;
      MaterialButton placeOrderButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      id = R.id.ridePriceRange;
      TextView ridePriceRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ridePriceRange == null) {
        break missingId;
      }

      id = R.id.secondSeparator;
      // There is no cast here, so only absence and not a type mismatch can stop binding at this
      // view.
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.taxiArrivalTime;
      TextView taxiArrivalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxiArrivalTime == null) {
        break missingId;
      }

      id = R.id.taxiArrivalTimeValue;
      TextView taxiArrivalTimeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxiArrivalTimeValue == null) {
        break missingId;
      }

      id = R.id.whereTo;
      TextView whereTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (whereTo == null) {
        break missingId;
      }

      id = R.id.withDestinationView;
      CardView withDestinationView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (withDestinationView == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through fullContainer, as a public field, so both
      // refer to one ConstraintLayout.
      return new PlaceOrderFragmentBinding((ConstraintLayout) rootView, bottomContainer,
          destinationMarker, detailsButton, fullContainer, imageView5, infoImageView,
          markersDashLine, paymentInfoView, pickupAddress, pickupMarker, placeOrderButton,
          ridePriceRange, secondSeparator, separator, taxiArrivalTime, taxiArrivalTimeValue,
          whereTo, withDestinationView);
    }
    // getResourceName maps the id held at the break to its package:type/entry name, and that name
    // is added to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
