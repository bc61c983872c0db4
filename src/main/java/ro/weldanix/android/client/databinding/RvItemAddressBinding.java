/*
 * Wraps an inflated address row with typed references to its favorite icon, title and description
 * views, so callers avoid repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. Bind resolves every required child, throws if one is absent, and is the only path
 * that reaches the private constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class RvItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final AppCompatTextView descriptionTV;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final AppCompatTextView titleTV;

  private RvItemAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnFavorite, @NonNull AppCompatTextView descriptionTV,
      @NonNull LinearLayout itemContainer, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.descriptionTV = descriptionTV;
    this.itemContainer = itemContainer;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // separately below, so attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.rv_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // that was not found. For example, if btn_favorite is present but descriptionTV is absent, the
    // message names descriptionTV.
    missingId: {
      id = R.id.btn_favorite;
      AppCompatImageView btnFavorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      AppCompatTextView descriptionTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view error.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.titleTV;
      AppCompatTextView titleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new RvItemAddressBinding((LinearLayout) rootView, btnFavorite, descriptionTV,
          itemContainer, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
