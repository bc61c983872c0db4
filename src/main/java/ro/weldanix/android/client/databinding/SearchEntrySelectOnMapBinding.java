/*
 * Binds the select-on-map entry layout, exposing an icon and a name view under the same R.id
 * constants that other search-entry layouts use. bind finds both children in order and either
 * constructs the binding or throws, naming the id it could not find.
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
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

/**
 * ViewBinding implementation for {@code R.layout.search_entry_select_on_map}
 */
public final class SearchEntrySelectOnMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound through R.id.itemIcon, the same constant used in other search-entry bindings. Each
   * binding searches only inside its own root view.
   */
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final AppCompatTextView itemName;

  private SearchEntrySelectOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIcon, @NonNull AppCompatTextView itemName) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEntrySelectOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEntrySelectOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.search_entry_select_on_map, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEntrySelectOnMapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // itemIcon is looked up before itemName, so if both are absent only itemIcon is named in the
    // error.
    missingId: {
      id = R.id.itemIcon;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemName;
      AppCompatTextView itemName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root comes after both lookups and throws
      // ClassCastException on any other root class.
      return new SearchEntrySelectOnMapBinding((ConstraintLayout) rootView, itemIcon, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
