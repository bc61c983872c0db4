/*
 * Wraps a view tree inflated from the menu_drivers_details_fragment layout and keeps typed
 * references to its parts: thirteen child views found by id, plus the root LinearLayout, which is
 * also exposed as fullContainer. Both inflate overloads build the tree from the layout resource
 * and then call bind. bind can also be called directly on a view inflated elsewhere. bind looks up
 * each required child, casts it to its widget class and passes everything to the private
 * constructor. If any child is absent it throws instead of returning a partial object, so every
 * public field of a returned instance is filled.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

public final class MenuDriversDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBlock;

  @NonNull
  public final AppCompatImageView btnCall;

  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final CircleImageView civDriver;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final LinearLayout llAddReview;

  @NonNull
  public final LinearLayout llReviews;

  @NonNull
  public final AppCompatRatingBar rbDriver;

  @NonNull
  public final AppCompatTextView tvBlock;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvFavorite;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRating;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private MenuDriversDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBlock, @NonNull AppCompatImageView btnCall,
      @NonNull AppCompatImageView btnFavorite, @NonNull CircleImageView civDriver,
      @NonNull LinearLayout fullContainer, @NonNull LinearLayout llAddReview,
      @NonNull LinearLayout llReviews, @NonNull AppCompatRatingBar rbDriver,
      @NonNull AppCompatTextView tvBlock, @NonNull AppCompatTextView tvCall,
      @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvFavorite,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnCall = btnCall;
    this.btnFavorite = btnFavorite;
    this.civDriver = civDriver;
    this.fullContainer = fullContainer;
    this.llAddReview = llAddReview;
    this.llReviews = llReviews;
    this.rbDriver = rbDriver;
    this.tvBlock = tvBlock;
    this.tvCall = tvCall;
    this.tvDetails = tvDetails;
    this.tvFavorite = tvFavorite;
    this.tvName = tvName;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDriversDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached, so
    // the caller must add getRoot to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDriversDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which bind
    // needs; the parent, when given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.menu_drivers_details_fragment, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDriversDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it; control
    // never falls out of the block normally, because its last statement returns.
    missingId: {
      // Each id is stored before its lookup, so lookups run in this fixed order and the first
      // absent one is reported. For example, if btn_block and btn_call are found but btn_favorite
      // is not, id holds R.id.btn_favorite when the block is left.
      id = R.id.btn_block;
      // ViewBindings.findChildViewById searches the views under rootView. A view that has this id
      // but a different class makes the cast throw ClassCastException before the null check is
      // reached.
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

      id = R.id.civ_driver;
      CircleImageView civDriver = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civDriver == null) {
        break missingId;
      }

      // No lookup and no null check here, so this step can never cause a missing-id failure; it
      // throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout fullContainer = (LinearLayout) rootView;

      id = R.id.ll_add_review;
      LinearLayout llAddReview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddReview == null) {
        break missingId;
      }

      id = R.id.ll_reviews;
      LinearLayout llReviews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      id = R.id.rb_driver;
      AppCompatRatingBar rbDriver = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rbDriver == null) {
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

      id = R.id.tv_rating;
      AppCompatTextView tvRating = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their views.
      return new MenuDriversDetailsFragmentBinding((LinearLayout) rootView, btnBlock, btnCall,
          btnFavorite, civDriver, fullContainer, llAddReview, llReviews, rbDriver, tvBlock, tvCall,
          tvDetails, tvFavorite, tvName, tvRating);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised because a field declared non-null could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
