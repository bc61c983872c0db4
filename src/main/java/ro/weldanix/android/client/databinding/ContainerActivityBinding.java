/*
 * Wraps the container activity layout, whose root is a FrameLayout, in a binding whose one public
 * field refers to that same root. inflate creates the view detached and attaches it only on
 * request. bind performs no child lookup.
 */
package ro.weldanix.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class ContainerActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fullContainer;

  private ContainerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fullContainer) {
    this.rootView = rootView;
    this.fullContainer = fullContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerActivityBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null rootView would yield a
    // binding whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the full container.
    FrameLayout fullContainer = (FrameLayout) rootView;

    // rootView and fullContainer are the same object, so getRoot and fullContainer return one
    // view; a root that is not a FrameLayout throws ClassCastException at the cast above.
    return new ContainerActivityBinding((FrameLayout) rootView, fullContainer);
  }
}
