/*
 * Binds the two text views of the add_place_entry_item layout. inflate delegates to bind, which
 * finds both by id and builds the binding. If either is missing, bind throws a
 * NullPointerException naming whichever id was not found first.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class AddPlaceEntryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the snake_case id tv_address_info, while tvAddressName uses a camelCase id of
   * the same spelling.
   */
  @NonNull
  public final AppCompatTextView tvAddressInfo;

  @NonNull
  public final AppCompatTextView tvAddressName;

  private AddPlaceEntryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAddressInfo, @NonNull AppCompatTextView tvAddressName) {
    this.rootView = rootView;
    this.tvAddressInfo = tvAddressInfo;
    this.tvAddressName = tvAddressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPlaceEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPlaceEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.add_place_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlaceEntryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_address_info;
      AppCompatTextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      AppCompatTextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      // Reached only if both lookups succeed; the root must be a ConstraintLayout for this cast.
      return new AddPlaceEntryItemBinding((ConstraintLayout) rootView, tvAddressInfo, tvAddressName);
    }
    // If tv_address_info is absent, id still holds that id and the message ends in
    // ":id/tv_address_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
