/*
 * Binds the change-password layout, with its two password fields and the input layout around the
 * repeated one, to typed fields. inflate inflates R.layout.menu_profile_change_password_fragment
 * and hands the root to bind, which resolves each child by id and builds the binding only when all
 * are present; otherwise it throws, naming the first missing id.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.weldanix.android.client.R;

public final class MenuProfileChangePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etChangePass;

  @NonNull
  public final TextInputEditText etRepeatChangePass;

  /**
   * Same object as rootView, because bind casts the root LinearLayout instead of looking it up.
   */
  @NonNull
  public final LinearLayout fullContainer;

  /**
   * Only the repeat field's TextInputLayout is bound; the first field is reachable only through
   * its edit text.
   */
  @NonNull
  public final TextInputLayout tilRepeatChangePass;

  private MenuProfileChangePasswordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etChangePass, @NonNull TextInputEditText etRepeatChangePass,
      @NonNull LinearLayout fullContainer, @NonNull TextInputLayout tilRepeatChangePass) {
    this.rootView = rootView;
    this.etChangePass = etChangePass;
    this.etRepeatChangePass = etRepeatChangePass;
    this.fullContainer = fullContainer;
    this.tilRepeatChangePass = tilRepeatChangePass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuProfileChangePasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuProfileChangePasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_profile_change_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuProfileChangePasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still holding the resource
    // id that was not found.
    missingId: {
      id = R.id.et_change_pass;
      TextInputEditText etChangePass = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etChangePass == null) {
        break missingId;
      }

      id = R.id.et_repeat_change_pass;
      TextInputEditText etRepeatChangePass = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etRepeatChangePass == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException before the
      // remaining lookup runs.
      LinearLayout fullContainer = (LinearLayout) rootView;

      id = R.id.til_repeat_change_pass;
      TextInputLayout tilRepeatChangePass = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilRepeatChangePass == null) {
        break missingId;
      }

      return new MenuProfileChangePasswordFragmentBinding((LinearLayout) rootView, etChangePass,
          etRepeatChangePass, fullContainer, tilRepeatChangePass);
    }
    // Lookups run in the order et_change_pass, et_repeat_change_pass, til_repeat_change_pass, so
    // the message names the first of these that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
