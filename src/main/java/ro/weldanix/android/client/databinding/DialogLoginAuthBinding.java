/*
 * Binds the dialog_login_auth layout, rooted in a ConstraintLayout, to typed fields for a close
 * image, confirm button, password text field, a forgot-password text view and a TextInputLayout.
 * The inflate overloads produce a root view and hand it to bind, and bind is the only caller of
 * the private constructor, so every instance has all five views resolved. A view missing from the
 * layout is reported once, at bind time, with its resource name.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.weldanix.android.client.R;

public final class DialogLoginAuthBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogBtnClose;

  @NonNull
  public final AppCompatButton dialogBtnConfirm;

  @NonNull
  public final TextInputEditText loginAuthEtPassword;

  @NonNull
  public final AppCompatTextView loginAuthForgotPassword;

  @NonNull
  public final TextInputLayout loginAuthTil;

  private DialogLoginAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogBtnClose, @NonNull AppCompatButton dialogBtnConfirm,
      @NonNull TextInputEditText loginAuthEtPassword,
      @NonNull AppCompatTextView loginAuthForgotPassword, @NonNull TextInputLayout loginAuthTil) {
    this.rootView = rootView;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.loginAuthEtPassword = loginAuthEtPassword;
    this.loginAuthForgotPassword = loginAuthForgotPassword;
    this.loginAuthTil = loginAuthTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout params from a container and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root instead of parent, which is what bind
    // must receive. With attachToParent true the root is added afterwards, so parent must not be
    // null then.
    View root = inflater.inflate(R.layout.dialog_login_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAuthBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the error can name the missing one.
    int id;
    // Each id is stored before its lookup, and a break leaves it on the first missing view. For
    // example, a layout without login_auth_forgot_password ends with id =
    // R.id.login_auth_forgot_password, and login_auth_til is never checked.
    missingId: {
      id = R.id.dialog_btn_close;
      AppCompatImageView dialogBtnClose = ViewBindings.findChildViewById(rootView, R.id.dialog_btn_close);
      if (dialogBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_btn_confirm;
      AppCompatButton dialogBtnConfirm = ViewBindings.findChildViewById(rootView, R.id.dialog_btn_confirm);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.login_auth_et_password;
      TextInputEditText loginAuthEtPassword = ViewBindings.findChildViewById(rootView, R.id.login_auth_et_password);
      if (loginAuthEtPassword == null) {
        break missingId;
      }

      id = R.id.login_auth_forgot_password;
      AppCompatTextView loginAuthForgotPassword = ViewBindings.findChildViewById(rootView, R.id.login_auth_forgot_password);
      if (loginAuthForgotPassword == null) {
        break missingId;
      }

      id = R.id.login_auth_til;
      TextInputLayout loginAuthTil = ViewBindings.findChildViewById(rootView, R.id.login_auth_til);
      if (loginAuthTil == null) {
        break missingId;
      }

      return new DialogLoginAuthBinding((ConstraintLayout) rootView, dialogBtnClose,
          dialogBtnConfirm, loginAuthEtPassword, loginAuthForgotPassword, loginAuthTil);
    }
    // Only a break reaches here; the resource name of id is appended to the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
