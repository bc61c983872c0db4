/*
 * Binds the favorite_drivers_fragment layout, whose RelativeLayout root must contain a
 * RecyclerView under rv_elements and an AppCompatTextView under tv_empty. bind checks both, in
 * that order, before building the binding; inflate only produces a root for it.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class FavoriteDriversFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvElements;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private FavoriteDriversFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvElements, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.rvElements = rvElements;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteDriversFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteDriversFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, while attachToRoot false keeps the returned
    // view the layout root.
    View root = inflater.inflate(R.layout.favorite_drivers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteDriversFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, a missing rv_elements is reported even when tv_empty is also missing,
    // because the break skips the second check.
    missingId: {
      id = R.id.rv_elements;
      RecyclerView rvElements = ViewBindings.findChildViewById(rootView, id);
      if (rvElements == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException for any other root type.
      return new FavoriteDriversFragmentBinding((RelativeLayout) rootView, rvElements, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
