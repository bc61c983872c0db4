/*
 * Binds a layout that is inflated straight into a caller-given parent and names no child views.
 * inflate adds the layout's views to parent and then binds parent itself, so getRoot returns the
 * parent, not a new view.
 */
package ro.weldanix.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class DriverReviewCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DriverReviewCardViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DriverReviewCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails with a named exception
    // before any inflating happens.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.driver_review_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DriverReviewCardViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    return new DriverReviewCardViewBinding(rootView);
  }
}
