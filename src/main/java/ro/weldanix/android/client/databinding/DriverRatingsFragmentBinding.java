/*
 * Holds typed references to the views of the driver ratings layout: a circular image, three text
 * views, a RecyclerView and a nested container. bind looks up six children by id and throws on the
 * first one that is absent. fullContainer is not a child but the root LinearLayout itself, so it
 * is the same object that getRoot returns.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

public final class DriverRatingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civDriver;

  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * Only the reference is held. No adapter or layout manager is set here, so the owner must attach
   * them before any items can show.
   */
  @NonNull
  public final RecyclerView rvRatings;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvName;

  private DriverRatingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civDriver, @NonNull LinearLayout fullContainer,
      @NonNull LinearLayout itemContainer, @NonNull RecyclerView rvRatings,
      @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.civDriver = civDriver;
    this.fullContainer = fullContainer;
    this.itemContainer = itemContainer;
    this.rvRatings = rvRatings;
    this.tvDetails = tvDetails;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverRatingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverRatingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attachment is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.driver_ratings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverRatingsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.civ_driver;
      CircleImageView civDriver = ViewBindings.findChildViewById(rootView, id);
      if (civDriver == null) {
        break missingId;
      }

      // Taken from the root rather than by lookup, between the civ_driver and item_container
      // checks. A non-LinearLayout root throws ClassCastException here, after civ_driver is found
      // and before the other five lookups run.
      LinearLayout fullContainer = (LinearLayout) rootView;

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.rv_ratings;
      RecyclerView rvRatings = ViewBindings.findChildViewById(rootView, id);
      if (rvRatings == null) {
        break missingId;
      }

      id = R.id.tv_details;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DriverRatingsFragmentBinding((LinearLayout) rootView, civDriver, fullContainer,
          itemContainer, rvRatings, tvDetails, tvEmpty, tvName);
    }
    // Reached only through a break, with id naming the failed view. For example, a missing
    // tv_empty is reported after the first four lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
