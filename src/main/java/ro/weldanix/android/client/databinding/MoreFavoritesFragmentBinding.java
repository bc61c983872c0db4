/*
 * Binds the favorites list screen: a RecyclerView of favorite places, a title, an up-navigation
 * icon with its View, guideline3 and view5, all under a ConstraintLayout root. inflate expands
 * R.layout.more_favorites_fragment and passes the root to bind. bind resolves six ids in order and
 * throws a NullPointerException naming the first that is missing. Only then does it cast the root
 * and build the holder.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class MoreFavoritesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favoritePlacesRecyclerView;

  /**
   * A ConstraintLayout layout helper, bound and checked like the visible views, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final ImageView upNavigationIcon;

  /**
   * Typed as plain View, so bind accepts any view class under this id; the same holds for view5.
   */
  @NonNull
  public final View upNavigationView;

  @NonNull
  public final View view5;

  private MoreFavoritesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoritePlacesRecyclerView, @NonNull Guideline guideline3,
      @NonNull AppCompatTextView screenTitle, @NonNull ImageView upNavigationIcon,
      @NonNull View upNavigationView, @NonNull View view5) {
    this.rootView = rootView;
    this.favoritePlacesRecyclerView = favoritePlacesRecyclerView;
    this.guideline3 = guideline3;
    this.screenTitle = screenTitle;
    this.upNavigationIcon = upNavigationIcon;
    this.upNavigationView = upNavigationView;
    this.view5 = view5;
  }

  /**
   * Returns the root as ConstraintLayout, the type bind cast it to, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind gets the layout root, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.more_favorites_fragment, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFavoritesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.favoritePlacesRecyclerView;
      RecyclerView favoritePlacesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlacesRecyclerView == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      AppCompatTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.upNavigationIcon;
      ImageView upNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (upNavigationIcon == null) {
        break missingId;
      }

      id = R.id.upNavigationView;
      View upNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (upNavigationView == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows all six lookups, so a root of another type that holds
      // every id fails with ClassCastException, not the missing-view exception.
      return new MoreFavoritesFragmentBinding((ConstraintLayout) rootView,
          favoritePlacesRecyclerView, guideline3, screenTitle, upNavigationIcon, upNavigationView,
          view5);
    }
    // If screenTitle is removed from the layout, the first two lookups pass, the third breaks with
    // id set to R.id.screenTitle, and the message ends in :id/screenTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
