/*
 * Wraps a view tree inflated from the menu_notifications_fragment layout: a CardView, a
 * RecyclerView and a text view under a ConstraintLayout root. Both inflate overloads build the
 * tree and pass it to bind. bind looks up the three children by id and returns an instance only if
 * all are found. Otherwise it throws, naming the first missing id. fullContainer is the root
 * itself, so it and getRoot return the same ConstraintLayout.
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

public final class MenuNotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLoading;

  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final RecyclerView rvElements;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private MenuNotificationsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvLoading, @NonNull ConstraintLayout fullContainer,
      @NonNull RecyclerView rvElements, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.cvLoading = cvLoading;
    this.fullContainer = fullContainer;
    this.rvElements = rvElements;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false the root is left unattached and gets no parent layout params;
    // the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind; the parent is
    // attached manually below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_notifications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNotificationsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // cv_loading is checked before the root is cast, so if the root is not a ConstraintLayout
      // but cv_loading is missing, the missing-id exception is thrown, not a ClassCastException.
      id = R.id.cv_loading;
      CardView cvLoading = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvLoading == null) {
        break missingId;
      }

      // No lookup here; this is the root view, cast, and it throws ClassCastException if the root
      // has another class.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      // rv_elements is checked before tv_empty, so if both are missing the error names
      // rv_elements.
      id = R.id.rv_elements;
      RecyclerView rvElements = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvElements == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new MenuNotificationsFragmentBinding((ConstraintLayout) rootView, cvLoading,
          fullContainer, rvElements, tvEmpty);
    }
    // getResourceName gives the id's package:type/entry name for the message and throws
    // Resources.NotFoundException if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
