/*
 * Binds the dialog_login_id layout, rooted in a ConstraintLayout, to typed fields for a close
 * image, confirm button, an identifier text field and a TextInputLayout. Callers either inflate
 * through the two inflate overloads or pass an existing root to bind. Both paths go through the
 * same per-id checks before the private constructor runs, so a returned binding never lacks a
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.weldanix.android.client.R;

public final class DialogLoginIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogBtnClose;

  @NonNull
  public final AppCompatButton dialogBtnConfirm;

  @NonNull
  public final TextInputEditText loginIdEtIdentifier;

  @NonNull
  public final TextInputLayout loginIdTilIdentifier;

  private DialogLoginIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogBtnClose, @NonNull AppCompatButton dialogBtnConfirm,
      @NonNull TextInputEditText loginIdEtIdentifier,
      @NonNull TextInputLayout loginIdTilIdentifier) {
    this.rootView = rootView;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.loginIdEtIdentifier = loginIdEtIdentifier;
    this.loginIdTilIdentifier = loginIdTilIdentifier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so it returns the layout root that bind expects. attachToParent
    // true adds that root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_login_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginIdBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run in the fixed order close, confirm, field, layout and stop at the first null. For
    // example, a missing login_id_et_identifier leaves id = R.id.login_id_et_identifier, and
    // login_id_til_identifier is never searched.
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

      id = R.id.login_id_et_identifier;
      TextInputEditText loginIdEtIdentifier = ViewBindings.findChildViewById(rootView, R.id.login_id_et_identifier);
      if (loginIdEtIdentifier == null) {
        break missingId;
      }

      id = R.id.login_id_til_identifier;
      TextInputLayout loginIdTilIdentifier = ViewBindings.findChildViewById(rootView, R.id.login_id_til_identifier);
      if (loginIdTilIdentifier == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogLoginIdBinding((ConstraintLayout) rootView, dialogBtnClose, dialogBtnConfirm,
          loginIdEtIdentifier, loginIdTilIdentifier);
    }
    // id always names the lookup that failed; getResourceName expands it to a package:type/entry
    // string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
