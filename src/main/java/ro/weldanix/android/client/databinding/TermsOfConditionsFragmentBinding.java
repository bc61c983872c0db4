/*
 * Binds the terms screen: two buttons and a web view found under a LinearLayout root. Either
 * inflate variant builds the layout detached, optionally adds it to a parent, and hands it to
 * bind, which checks each required view in turn.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class TermsOfConditionsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnTocAccept;

  @NonNull
  public final AppCompatButton btnTocDecline;

  @NonNull
  public final WebView wvToc;

  private TermsOfConditionsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnTocAccept, @NonNull AppCompatButton btnTocDecline,
      @NonNull WebView wvToc) {
    this.rootView = rootView;
    this.btnTocAccept = btnTocAccept;
    this.btnTocDecline = btnTocDecline;
    this.wvToc = wvToc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsOfConditionsFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the id that failed; the checks run accept,
    // decline, web view, so the first absent one in that order is reported.
    int id;
    missingId: {
      id = R.id.btn_toc_accept;
      AppCompatButton btnTocAccept =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTocAccept == null) {
        break missingId;
      }

      id = R.id.btn_toc_decline;
      AppCompatButton btnTocDecline =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTocDecline == null) {
        break missingId;
      }

      id = R.id.wv_toc;
      WebView wvToc = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvToc == null) {
        break missingId;
      }

      // The root is cast, so bind throws ClassCastException when given a view that is not a
      // LinearLayout.
      return new TermsOfConditionsFragmentBinding((LinearLayout) rootView, btnTocAccept,
          btnTocDecline, wvToc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TermsOfConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller places getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsOfConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when present, still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.terms_of_conditions_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }
}
