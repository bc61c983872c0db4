/*
 * Wraps the onboarding layout in an object that holds its root ConstraintLayout, three text-view
 * buttons and a prompt container. Both inflate overloads inflate the layout and then hand the tree
 * to bind, and bind can also be called on a tree the caller already has. bind looks up each child
 * by id in a fixed order and builds the object only when all four are found. The references are
 * final and set once, so a binding keeps pointing at the views it found when it was bound.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFacebook;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatTextView btnRegister;

  @NonNull
  public final LinearLayout promptContainer;

  private OnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFacebook, @NonNull AppCompatTextView btnLogin,
      @NonNull AppCompatTextView btnRegister, @NonNull LinearLayout promptContainer) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.promptContainer = promptContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it, and attaching is
    // done separately below. A true attachToParent needs a non-null parent, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block with id still holding the id that failed. If btn_login
    // and btn_register are both absent, btn_login is checked first and is the one named in the
    // exception.
    missingId: {
      id = R.id.btn_facebook;
      AppCompatTextView btnFacebook = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatTextView btnLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatTextView btnRegister = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.prompt_container;
      LinearLayout promptContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (promptContainer == null) {
        break missingId;
      }

      return new OnboardingFragmentBinding((ConstraintLayout) rootView, btnFacebook, btnLogin,
          btnRegister, promptContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
