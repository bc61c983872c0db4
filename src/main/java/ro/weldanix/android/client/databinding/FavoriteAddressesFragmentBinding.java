/*
 * Binds the favorite_addresses_fragment layout: a LinearLayout root holding btnAddFav, rvElements
 * and tvEmpty. Each view is resolved once by id in bind and then held in a final field. The
 * inflate overloads inflate the layout and hand its root to bind, which throws when any of the
 * three is absent.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class FavoriteAddressesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddFav;

  @NonNull
  public final RecyclerView rvElements;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private FavoriteAddressesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddFav, @NonNull RecyclerView rvElements,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.btnAddFav = btnAddFav;
    this.rvElements = rvElements;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_addresses_fragment, parent, false);
    // Attaching happens here rather than inside inflate, so the returned root stays the layout
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteAddressesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. For
    // example, a missing rv_elements reports rv_elements and leaves tv_empty unchecked.
    missingId: {
      id = R.id.btn_add_fav;
      AppCompatButton btnAddFav = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFav == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FavoriteAddressesFragmentBinding((LinearLayout) rootView, btnAddFav, rvElements,
          tvEmpty);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
