/*
 * Binds the offer card layout, whose ConstraintLayout root holds eighteen looked-up child views.
 * These are an accept button with its label, avatar and car images, cost, ETA, countdown, name,
 * car model and service text, a review Chip, plus layout containers and a divider. Both inflate
 * overloads inflate the row unattached and pass it to bind, which locates every child by id in
 * field order and throws naming the first absent one. Only bind calls the private constructor, so
 * every public field is non-null once an instance exists.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

public final class RvItemOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAccept;

  @NonNull
  public final AppCompatTextView btnAcceptTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView labelEta;

  @NonNull
  public final LinearLayout llArrivingHeader;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostMeasureUnit;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvEta;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final Chip tvReviewInfo;

  @NonNull
  public final TextView tvServiceInfo;

  private RvItemOfferBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnAccept,
      @NonNull AppCompatTextView btnAcceptTv, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCar,
      @NonNull ImageView ivInfo, @NonNull TextView labelEta, @NonNull LinearLayout llArrivingHeader,
      @NonNull LinearLayout llDots, @NonNull TextView tvCarModel, @NonNull TextView tvCost,
      @NonNull TextView tvCostMeasureUnit, @NonNull TextView tvCountdown, @NonNull TextView tvEta,
      @NonNull TextView tvFullname, @NonNull Chip tvReviewInfo, @NonNull TextView tvServiceInfo) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnAcceptTv = btnAcceptTv;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivCar = ivCar;
    this.ivInfo = ivInfo;
    this.labelEta = labelEta;
    this.llArrivingHeader = llArrivingHeader;
    this.llDots = llDots;
    this.tvCarModel = tvCarModel;
    this.tvCost = tvCost;
    this.tvCostMeasureUnit = tvCostMeasureUnit;
    this.tvCountdown = tvCountdown;
    this.tvEta = tvEta;
    this.tvFullname = tvFullname;
    this.tvReviewInfo = tvReviewInfo;
    this.tvServiceInfo = tvServiceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never forwarded to the inflater, so this call always returns the row
    // root. When attachToParent is true the row is added to parent here, and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.rv_item_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemOfferBinding bind(@NonNull View rootView) {
    int id;
    // All eighteen lookups follow one pattern: assign id, search the descendants of rootView,
    // break on null. Because id is overwritten before each search, after a break it holds exactly
    // the id that failed. For example, with btn_accept and btn_accept_tv present but
    // content_layout absent, the message names content_layout and later views are never checked.
    missingId: {
      id = R.id.btn_accept;
      LinearLayout btnAccept = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_accept_tv;
      AppCompatTextView btnAcceptTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here because the field type is View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.label_eta;
      TextView labelEta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEta == null) {
        break missingId;
      }

      id = R.id.ll_arriving_header;
      LinearLayout llArrivingHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llArrivingHeader == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout llDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView tvCarModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_measure_unit;
      TextView tvCostMeasureUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCostMeasureUnit == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_eta;
      TextView tvEta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEta == null) {
        break missingId;
      }

      id = R.id.tv_fullname;
      TextView tvFullname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullname == null) {
        break missingId;
      }

      id = R.id.tv_review_info;
      Chip tvReviewInfo = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewInfo == null) {
        break missingId;
      }

      id = R.id.tv_service_info;
      TextView tvServiceInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceInfo == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout only after all children are found; a root of
      // another class throws ClassCastException at this point.
      return new RvItemOfferBinding((ConstraintLayout) rootView, btnAccept, btnAcceptTv,
          contentLayout, divider, ivAvatar, ivCar, ivInfo, labelEta, llArrivingHeader, llDots,
          tvCarModel, tvCost, tvCostMeasureUnit, tvCountdown, tvEta, tvFullname, tvReviewInfo,
          tvServiceInfo);
    }
    // Reached only via break, so id is always assigned here. getResourceName converts it to the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
