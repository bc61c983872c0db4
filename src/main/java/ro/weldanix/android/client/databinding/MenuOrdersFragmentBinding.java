/*
 * Binds the orders list layout, with its loading card, RecyclerView, StarSnackBar and empty-state
 * text, to typed fields. inflate inflates R.layout.menu_orders_fragment and passes the root to
 * bind, which looks up each child by id, casts it and either builds the binding or throws, naming
 * the first id it could not find.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.widgets.StarSnackBar;

public final class MenuOrdersFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLoading;

  /**
   * Same object as rootView, since bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final RecyclerView rvElements;

  @NonNull
  public final StarSnackBar snackBar;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private MenuOrdersFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvLoading, @NonNull ConstraintLayout fullContainer,
      @NonNull RecyclerView rvElements, @NonNull StarSnackBar snackBar,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.cvLoading = cvLoading;
    this.fullContainer = fullContainer;
    this.rvElements = rvElements;
    this.snackBar = snackBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOrdersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOrdersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.menu_orders_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOrdersFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return, and id still names the failed lookup.
    missingId: {
      id = R.id.cv_loading;
      CardView cvLoading = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvLoading == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws a ClassCastException.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      id = R.id.rv_elements;
      RecyclerView rvElements = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvElements == null) {
        break missingId;
      }

      id = R.id.snackBar;
      // The view under this id must be a StarSnackBar or a subclass, otherwise the cast fails
      // before any null check.
      StarSnackBar snackBar = (StarSnackBar) ViewBindings.findChildViewById(rootView, id);
      if (snackBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new MenuOrdersFragmentBinding((ConstraintLayout) rootView, cvLoading, fullContainer,
          rvElements, snackBar, tvEmpty);
    }
    // Lookups run in the order cv_loading, rv_elements, snackBar, tv_empty, and only the first
    // missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
