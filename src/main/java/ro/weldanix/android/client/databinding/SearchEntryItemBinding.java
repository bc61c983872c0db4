/*
 * Binds the search-entry item layout and exposes four children: two text views, itemAddress and
 * itemName, and two image views, itemIcon and optionsIcon. Both inflate overloads end in bind,
 * which finds each child by id, casts it, and either builds the binding or throws, naming the
 * first id it could not find.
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
 * ViewBinding implementation for {@code R.layout.search_entry_item}
 */
public final class SearchEntryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemAddress;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final AppCompatTextView itemName;

  @NonNull
  public final ImageView optionsIcon;

  private SearchEntryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemAddress, @NonNull ImageView itemIcon,
      @NonNull AppCompatTextView itemName, @NonNull ImageView optionsIcon) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.optionsIcon = optionsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attachToRoot stays false, so the view handed
    // to bind is always the layout root.
    View root = inflater.inflate(R.layout.search_entry_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEntryItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The order is itemAddress, itemIcon, itemName, optionsIcon. For example, if both itemIcon and
    // optionsIcon are absent, the break happens at itemIcon and only that id is reported.
    missingId: {
      id = R.id.itemAddress;
      AppCompatTextView itemAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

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

      id = R.id.optionsIcon;
      ImageView optionsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups succeed.
      return new SearchEntryItemBinding((ConstraintLayout) rootView, itemAddress, itemIcon,
          itemName, optionsIcon);
    }
    // The resource name is taken from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
