/*
 * Binds the dialog_send_message layout, rooted in a ConstraintLayout, to typed fields for a close
 * image, confirm button, a text input and a TextInputLayout. Inflation goes through inflate into
 * bind, which resolves every required child by id before calling the private constructor. As a
 * result, no instance exists with a missing view.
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

public final class DialogSendMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogBtnClose;

  @NonNull
  public final AppCompatButton dialogBtnConfirm;

  @NonNull
  public final TextInputEditText dialogInput;

  @NonNull
  public final TextInputLayout dialogTil;

  private DialogSendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogBtnClose, @NonNull AppCompatButton dialogBtnConfirm,
      @NonNull TextInputEditText dialogInput, @NonNull TextInputLayout dialogTil) {
    this.rootView = rootView;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogInput = dialogInput;
    this.dialogTil = dialogTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is neither attached nor given a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. addView runs only when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the error can name the missing one.
    int id;
    // id tracks the current lookup, so a break reports the right view. For example, if
    // dialog_input is absent, id is R.id.dialog_input and dialog_til is skipped.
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

      id = R.id.dialog_input;
      TextInputEditText dialogInput = ViewBindings.findChildViewById(rootView, R.id.dialog_input);
      if (dialogInput == null) {
        break missingId;
      }

      id = R.id.dialog_til;
      TextInputLayout dialogTil = ViewBindings.findChildViewById(rootView, R.id.dialog_til);
      if (dialogTil == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other layout
      // type.
      return new DialogSendMessageBinding((ConstraintLayout) rootView, dialogBtnClose,
          dialogBtnConfirm, dialogInput, dialogTil);
    }
    // Only reached after a break; the missing view's resource name ends up in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
