/*
 * Binds a layout whose LinearLayout root holds one required web view and also exposes that root as
 * fullContainer. inflate builds the layout detached, optionally adds it to a parent, and passes it
 * to bind.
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

public final class WebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final WebView webViewWv;

  private WebViewFragmentBinding(@NonNull LinearLayout rootView,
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
  public static WebViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as fullContainer, so no lookup is needed for it and both fields refer to
      // one object; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout fullContainer2 = (LinearLayout) rootView;

      id = R.id.web_view_wv;
      WebView webViewWv = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webViewWv == null) {
        break missingId;
      }

      return new WebViewFragmentBinding(fullContainer2, fullContainer2, webViewWv);
    }
    // Only web_view_wv can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view stays detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
