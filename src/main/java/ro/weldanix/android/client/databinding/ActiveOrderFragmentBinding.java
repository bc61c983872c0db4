/*
 * Binds the views of the active_order_fragment layout to typed final fields. Both inflate
 * overloads create the layout and delegate to bind. bind looks up each required child by id in a
 * fixed order and builds the binding once all are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The root must be a ConstraintLayout,
 * since bind casts it both for the private root and for fullContainer; a different root type fails
 * with a ClassCastException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.widgets.BadgeView;
import ro.weldanix.android.client.widgets.PaymentInfoView;

public final class ActiveOrderFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind always sets it to the view it was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final MaterialTextView callButton;

  @NonNull
  public final TextView carModelTextView;

  @NonNull
  public final CircleImageView civDriver;

  @NonNull
  public final Group etaGroup;

  @NonNull
  public final TextView etaTextView;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot() refer to
   * one and the same view.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final TextView fullnameTextView;

  @NonNull
  public final PaymentInfoView paymentInfoView;

  @NonNull
  public final MaterialTextView reportAbuseButton;

  @NonNull
  public final MaterialTextView sendMessageButton;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvIndicative;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final Chip tvReviewInfo;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, which checks every looked-up argument for null
   * before calling it.
   */
  private ActiveOrderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView badgeView, @NonNull ConstraintLayout bottomContainer,
      @NonNull MaterialTextView callButton, @NonNull TextView carModelTextView,
      @NonNull CircleImageView civDriver, @NonNull Group etaGroup, @NonNull TextView etaTextView,
      @NonNull ConstraintLayout fullContainer, @NonNull TextView fullnameTextView,
      @NonNull PaymentInfoView paymentInfoView, @NonNull MaterialTextView reportAbuseButton,
      @NonNull MaterialTextView sendMessageButton, @NonNull View separator,
      @NonNull TextView tvCarNumber, @NonNull TextView tvIndicative, @NonNull TextView tvPrice,
      @NonNull Chip tvReviewInfo, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.bottomContainer = bottomContainer;
    this.callButton = callButton;
    this.carModelTextView = carModelTextView;
    this.civDriver = civDriver;
    this.etaGroup = etaGroup;
    this.etaTextView = etaTextView;
    this.fullContainer = fullContainer;
    this.fullnameTextView = fullnameTextView;
    this.paymentInfoView = paymentInfoView;
    this.reportAbuseButton = reportAbuseButton;
    this.sendMessageButton = sendMessageButton;
    this.separator = separator;
    this.tvCarNumber = tvCarNumber;
    this.tvIndicative = tvIndicative;
    this.tvPrice = tvPrice;
    this.tvReviewInfo = tvReviewInfo;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are not resolved
   * against any container and the view is not attached.
   */
  @NonNull
  public static ActiveOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, then adds the root itself with addView. The parent is
    // still given so the inflater can build layout parameters for the root. With attachToParent
    // true and a null parent, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.active_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveOrderFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call; the
    // return inside the block runs only when every lookup has succeeded.
    missingId: {
      id = R.id.badgeView;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.callButton;
      MaterialTextView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.carModelTextView;
      TextView carModelTextView = ViewBindings.findChildViewById(rootView, id);
      if (carModelTextView == null) {
        break missingId;
      }

      id = R.id.civDriver;
      CircleImageView civDriver = ViewBindings.findChildViewById(rootView, id);
      if (civDriver == null) {
        break missingId;
      }

      id = R.id.etaGroup;
      Group etaGroup = ViewBindings.findChildViewById(rootView, id);
      if (etaGroup == null) {
        break missingId;
      }

      id = R.id.etaTextView;
      TextView etaTextView = ViewBindings.findChildViewById(rootView, id);
      if (etaTextView == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup by id, so there is no null check, and id
      // still holds the etaTextView id at this point.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      id = R.id.fullnameTextView;
      TextView fullnameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullnameTextView == null) {
        break missingId;
      }

      id = R.id.paymentInfoView;
      PaymentInfoView paymentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoView == null) {
        break missingId;
      }

      id = R.id.reportAbuseButton;
      MaterialTextView reportAbuseButton = ViewBindings.findChildViewById(rootView, id);
      if (reportAbuseButton == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      MaterialTextView sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvCarNumber;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tvIndicative;
      TextView tvIndicative = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicative == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReviewInfo;
      Chip tvReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewInfo == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all eighteen id lookups returned views; the root cast matches the one
      // used for fullContainer.
      return new ActiveOrderFragmentBinding((ConstraintLayout) rootView, badgeView, bottomContainer,
          callButton, carModelTextView, civDriver, etaGroup, etaTextView, fullContainer,
          fullnameTextView, paymentInfoView, reportAbuseButton, sendMessageButton, separator,
          tvCarNumber, tvIndicative, tvPrice, tvReviewInfo, view3, view4);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing civDriver
    // yields a message ending in ":id/civDriver". The lookup uses the root's resources, so the id
    // must be known there or getResourceName itself throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
