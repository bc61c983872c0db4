/*
 * Binds the splash layout, whose RelativeLayout root doubles as the fullContainer field and holds
 * a DotsProgressBar and a loading text view. Both inflate overloads end in bind, which casts the
 * root, finds the two children by id, and either builds the binding or throws, naming the id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.widgets.DotsProgressBar;

/**
 * ViewBinding implementation for {@code R.layout.splash_fragment}
 */
public final class SplashFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up: bind stores the root here, so fullContainer and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout fullContainer;

  @NonNull
  public final DotsProgressBar pbDots;

  @NonNull
  public final AppCompatTextView tvLoading;

  private SplashFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fullContainer, @NonNull DotsProgressBar pbDots,
      @NonNull AppCompatTextView tvLoading) {
    this.rootView = rootView;
    this.fullContainer = fullContainer;
    this.pbDots = pbDots;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.splash_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child could be reported.
      RelativeLayout fullContainer = (RelativeLayout) rootView;

      // The field pbDots is bound through the id R.id.pb_dots, and tvLoading below through
      // R.id.tv_loading.
      id = R.id.pb_dots;
      DotsProgressBar pbDots = (DotsProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbDots == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // fullContainer is passed twice, filling both rootView and fullContainer with the same view.
      return new SplashFragmentBinding(fullContainer, fullContainer, pbDots, tvLoading);
    }
    // For example, if pb_dots is found but tv_loading is absent, the message ends in
    // ":id/tv_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
