/*
 * Binds the favorite_places_fragment layout, exposing its recycler, guideline, title,
 * up-navigation icon and up-navigation view as final fields. inflate creates the view tree and
 * passes its root to bind. bind resolves the five ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root must be a ConstraintLayout,
 * since bind casts it.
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

public final class FavoritePlacesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favoritePlacesRecyclerView;

  /**
   * The generic lookup casts to Guideline on assignment, so a view of another class under this id
   * throws ClassCastException.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final ImageView upNavigationIcon;

  /**
   * Held as plain View, so any view class under upNavigationView is accepted.
   */
  @NonNull
  public final View upNavigationView;

  private FavoritePlacesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoritePlacesRecyclerView, @NonNull Guideline guideline3,
      @NonNull AppCompatTextView screenTitle, @NonNull ImageView upNavigationIcon,
      @NonNull View upNavigationView) {
    this.rootView = rootView;
    this.favoritePlacesRecyclerView = favoritePlacesRecyclerView;
    this.guideline3 = guideline3;
    this.screenTitle = screenTitle;
    this.upNavigationIcon = upNavigationIcon;
    this.upNavigationView = upNavigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritePlacesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritePlacesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_places_fragment, parent, false);
    // The manual addView keeps the value bind receives tied to the inflated root even when
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritePlacesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go favoritePlacesRecyclerView, guideline3, screenTitle, upNavigationIcon, then
    // upNavigationView. If both screenTitle and upNavigationView are absent, only screenTitle is
    // reported.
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

      return new FavoritePlacesFragmentBinding((ConstraintLayout) rootView,
          favoritePlacesRecyclerView, guideline3, screenTitle, upNavigationIcon, upNavigationView);
    }
    // id still holds the value from the failed lookup, converted here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
