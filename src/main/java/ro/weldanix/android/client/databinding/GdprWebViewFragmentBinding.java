/*
 * Binds the gdpr_web_view_fragment layout, holding a close icon, a guideline, two WebViews named
 * mandatory and optional, and a StarSnackBar. bind resolves each of the five ids in order and
 * throws a NullPointerException naming the first one that is missing. The inflate overloads only
 * produce the root that bind needs.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.widgets.StarSnackBar;

public final class GdprWebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeOptionalWebView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final WebView mandatoryWebView;

  @NonNull
  public final WebView optionalWebView;

  /**
   * Typed as StarSnackBar, so the view under snackBar must be that class or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final StarSnackBar snackBar;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private GdprWebViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeOptionalWebView, @NonNull Guideline guideline,
      @NonNull WebView mandatoryWebView, @NonNull WebView optionalWebView,
      @NonNull StarSnackBar snackBar) {
    this.rootView = rootView;
    this.closeOptionalWebView = closeOptionalWebView;
    this.guideline = guideline;
    this.mandatoryWebView = mandatoryWebView;
    this.optionalWebView = optionalWebView;
    this.snackBar = snackBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching to parent happens on
    // the next lines instead.
    View root = inflater.inflate(R.layout.gdpr_web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprWebViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the missing view. For example, if
    // both WebViews are missing, mandatoryWebView is reported because it is checked first.
    missingId: {
      id = R.id.closeOptionalWebView;
      ImageView closeOptionalWebView = ViewBindings.findChildViewById(rootView, id);
      if (closeOptionalWebView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mandatoryWebView;
      WebView mandatoryWebView = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryWebView == null) {
        break missingId;
      }

      id = R.id.optionalWebView;
      WebView optionalWebView = ViewBindings.findChildViewById(rootView, id);
      if (optionalWebView == null) {
        break missingId;
      }

      id = R.id.snackBar;
      StarSnackBar snackBar = ViewBindings.findChildViewById(rootView, id);
      if (snackBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a ConstraintLayout root.
      return new GdprWebViewFragmentBinding((ConstraintLayout) rootView, closeOptionalWebView,
          guideline, mandatoryWebView, optionalWebView, snackBar);
    }
    // getResourceName expands the numeric id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
