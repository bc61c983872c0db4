/*
 * Binds the blocked drivers layout, whose RelativeLayout root holds a RecyclerView and an
 * AppCompatTextView, into two public fields. Both inflate overloads inflate the layout detached,
 * attach it by hand if asked and pass it to bind. bind finds each child by ID and throws a
 * NullPointerException naming the first one that is missing.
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

public final class BlockedDriversFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvElements;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private BlockedDriversFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static BlockedDriversFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockedDriversFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent; bind
    // then casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.blocked_drivers_fragment, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedDriversFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when both views are absent only rv_elements is reported.
      id = R.id.rv_elements;
      RecyclerView rvElements = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_elements);
      if (rvElements == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a layout root that is not a RelativeLayout throws
      // ClassCastException here.
      return new BlockedDriversFragmentBinding((RelativeLayout) rootView, rvElements, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
