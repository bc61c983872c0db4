/*
 * Binds a layout whose LinearLayout root holds one required web view. inflate builds the layout
 * detached, optionally adds it to a parent, and passes the root to bind, which looks up only the
 * web view because the container is the root itself.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class ThreeDSecureWebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final WebView webViewWv;

  private ThreeDSecureWebViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullContainer, @NonNull WebView webViewWv) {
    this.rootView = rootView;
    this.fullContainer = fullContainer;
    this.webViewWv = webViewWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDSecureWebViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as fullContainer, so both fields refer to the same LinearLayout; a root
      // of any other type throws ClassCastException here.
      LinearLayout fullContainer2 = (LinearLayout) rootView;

      id = R.id.web_view_wv;
      WebView webViewWv = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webViewWv == null) {
        break missingId;
      }

      return new ThreeDSecureWebViewFragmentBinding(fullContainer2, fullContainer2, webViewWv);
    }
    // Reached only when web_view_wv is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ThreeDSecureWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDSecureWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.three_d_secure_web_view_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; inflation above passed false, so the view
      // is added to the parent only here.
      parent.addView(root);
    }
    return bind(root);
  }
}
