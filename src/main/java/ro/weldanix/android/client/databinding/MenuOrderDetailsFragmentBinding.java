/*
 * Binds the order details layout to typed fields, so callers reach the map, the driver card, the
 * pickup and destination texts and the action buttons without repeated lookups. Control enters
 * through either inflate method, which inflates R.layout.menu_order_details_fragment and hands its
 * root to bind, or through bind directly on a view that is already inflated. bind resolves each
 * required child by id, casts it to its declared type and passes them all to the private
 * constructor. If any lookup fails it throws instead of returning a partial binding, and
 * afterwards the instance only holds final references and does no further lookup.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

public final class MenuOrderDetailsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the same root view for fullContainer too, so both fields point
   * to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBlock;

  @NonNull
  public final AppCompatImageView btnCall;

  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final AppCompatTextView cardPaidAmount;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView civDriver;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Declared as a plain View because bind stores the lookup result without a cast, so any view
   * class under this id is accepted.
   */
  @NonNull
  public final View driverRatingClickHelper;

  /**
   * Not looked up by id: bind casts the root itself, so this is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MapView mapViewInfoWindow;

  /**
   * Like driverRatingClickHelper, kept as a plain View with no cast in bind.
   */
  @NonNull
  public final View markersDashLine;

  @NonNull
  public final AppCompatRatingBar rating;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references by id,
   * so hiding it hides all of them together.
   */
  @NonNull
  public final Group totalPaidGroup;

  @NonNull
  public final AppCompatTextView totalTextView;

  @NonNull
  public final AppCompatTextView tvBlock;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvDestination;

  @NonNull
  public final AppCompatTextView tvDestinationAddress;

  @NonNull
  public final AppCompatTextView tvDestinationTime;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvFavorite;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPickup;

  @NonNull
  public final AppCompatTextView tvPickupAddress;

  @NonNull
  public final AppCompatTextView tvPickupTime;

  @NonNull
  public final AppCompatTextView tvRateDriver;

  @NonNull
  public final TextView tvRatingStats;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; every field is
   * therefore non-null once construction finishes.
   */
  private MenuOrderDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBlock, @NonNull AppCompatImageView btnCall,
      @NonNull AppCompatImageView btnFavorite, @NonNull AppCompatTextView cardPaidAmount,
      @NonNull CardView cardView, @NonNull CircleImageView civDriver,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull View driverRatingClickHelper, @NonNull ConstraintLayout fullContainer,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull MapView mapViewInfoWindow, @NonNull View markersDashLine,
      @NonNull AppCompatRatingBar rating, @NonNull Group totalPaidGroup,
      @NonNull AppCompatTextView totalTextView, @NonNull AppCompatTextView tvBlock,
      @NonNull AppCompatTextView tvCall, @NonNull AppCompatTextView tvDestination,
      @NonNull AppCompatTextView tvDestinationAddress, @NonNull AppCompatTextView tvDestinationTime,
      @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvFavorite,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPickup,
      @NonNull AppCompatTextView tvPickupAddress, @NonNull AppCompatTextView tvPickupTime,
      @NonNull AppCompatTextView tvRateDriver, @NonNull TextView tvRatingStats) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnCall = btnCall;
    this.btnFavorite = btnFavorite;
    this.cardPaidAmount = cardPaidAmount;
    this.cardView = cardView;
    this.civDriver = civDriver;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.driverRatingClickHelper = driverRatingClickHelper;
    this.fullContainer = fullContainer;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.mapViewInfoWindow = mapViewInfoWindow;
    this.markersDashLine = markersDashLine;
    this.rating = rating;
    this.totalPaidGroup = totalPaidGroup;
    this.totalTextView = totalTextView;
    this.tvBlock = tvBlock;
    this.tvCall = tvCall;
    this.tvDestination = tvDestination;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvDestinationTime = tvDestinationTime;
    this.tvDetails = tvDetails;
    this.tvFavorite = tvFavorite;
    this.tvName = tvName;
    this.tvPickup = tvPickup;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupTime = tvPickupTime;
    this.tvRateDriver = tvRateDriver;
    this.tvRatingStats = tvRatingStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params from parent without
    // attaching; the attach, when wanted, happens just below.
    View root = inflater.inflate(R.layout.menu_order_details_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks as a direct bind call apply, so a layout missing a required id fails right
    // here.
    return bind(root);
  }

  @NonNull
  public static MenuOrderDetailsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the resource id of
    // the lookup that failed.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and falls through to
    // the throw; the return is reached only when every lookup found its view.
    missingId: {
      id = R.id.btn_block;
      // findChildViewById searches below rootView; a view found under this id but of another class
      // fails the cast with a ClassCastException, not with the missing-view error below.
      AppCompatImageView btnBlock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_call;
      AppCompatImageView btnCall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      AppCompatImageView btnFavorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.cardPaidAmount;
      AppCompatTextView cardPaidAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardPaidAmount == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.civ_driver;
      CircleImageView civDriver = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civDriver == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.driverRatingClickHelper;
      // No cast here, matching the View type of the field.
      View driverRatingClickHelper = ViewBindings.findChildViewById(rootView, id);
      if (driverRatingClickHelper == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so rootView must be a ConstraintLayout or this
      // throws a ClassCastException; it is cast again for the constructor's first argument.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.map_view_info_window;
      // bind only locates the MapView; the binding makes none of the lifecycle calls a MapView
      // needs from its host, so those remain the caller's job.
      MapView mapViewInfoWindow = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapViewInfoWindow == null) {
        break missingId;
      }

      id = R.id.markersDashLine;
      View markersDashLine = ViewBindings.findChildViewById(rootView, id);
      if (markersDashLine == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatRatingBar rating = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.totalPaidGroup;
      // The Group is found like any child view, though it draws nothing itself.
      Group totalPaidGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (totalPaidGroup == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      AppCompatTextView totalTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.tv_block;
      AppCompatTextView tvBlock = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_call;
      AppCompatTextView tvCall = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      AppCompatTextView tvDestination = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_destination_address;
      AppCompatTextView tvDestinationAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tv_destination_time;
      AppCompatTextView tvDestinationTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationTime == null) {
        break missingId;
      }

      id = R.id.tv_details;
      AppCompatTextView tvDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      AppCompatTextView tvFavorite = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pickup;
      AppCompatTextView tvPickup = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tv_pickup_address;
      AppCompatTextView tvPickupAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPickupAddress == null) {
        break missingId;
      }

      id = R.id.tv_pickup_time;
      AppCompatTextView tvPickupTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_rate_driver;
      AppCompatTextView tvRateDriver = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateDriver == null) {
        break missingId;
      }

      id = R.id.tv_rating_stats;
      TextView tvRatingStats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingStats == null) {
        break missingId;
      }

      // Every local is non-null at this point because each one was checked before control could
      // get here.
      return new MenuOrderDetailsFragmentBinding((ConstraintLayout) rootView, btnBlock, btnCall,
          btnFavorite, cardPaidAmount, cardView, civDriver, constraintLayout, constraintLayout2,
          driverRatingClickHelper, fullContainer, imageView, imageView2, mapViewInfoWindow,
          markersDashLine, rating, totalPaidGroup, totalTextView, tvBlock, tvCall, tvDestination,
          tvDestinationAddress, tvDestinationTime, tvDetails, tvFavorite, tvName, tvPickup,
          tvPickupAddress, tvPickupTime, tvRateDriver, tvRatingStats);
    }
    // Only the first missing view in lookup order is reported, because the block is left at that
    // point; if btn_block is present and btn_call is missing, the message names btn_call and the
    // later ids are never checked. getResourceName gives the full resource name rather than the
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the message identifies the
    // layout entry that lacks the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
