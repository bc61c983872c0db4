/*
 * Binds the dialog_favorite_address_nickname layout, rooted in a ConstraintLayout, to typed fields
 * for its close image, confirm button, nickname text field and a TextInputLayout. The static
 * inflate overloads inflate the layout and pass its root to bind, which checks every required
 * child before building the instance. Callers reach the views through the public fields and the
 * root through getRoot.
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

public final class DialogFavoriteAddressNicknameBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogBtnClose;

  @NonNull
  public final AppCompatButton dialogBtnConfirm;

  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final TextInputLayout nicknameTil;

  private DialogFavoriteAddressNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogBtnClose, @NonNull AppCompatButton dialogBtnConfirm,
      @NonNull TextInputEditText etNickname, @NonNull TextInputLayout nicknameTil) {
    this.rootView = rootView;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.etNickname = etNickname;
    this.nicknameTil = nicknameTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavoriteAddressNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavoriteAddressNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is the layout root. Attaching is
    // done by addView only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_favorite_address_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavoriteAddressNicknameBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the error can name the missing one.
    int id;
    // Each step records its id before the lookup, so a miss at any step leaves id naming that
    // view. For example, a layout lacking et_nickname stops there with id = R.id.et_nickname, and
    // nickname_til is never checked.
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

      id = R.id.et_nickname;
      TextInputEditText etNickname = ViewBindings.findChildViewById(rootView, R.id.et_nickname);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.nickname_til;
      TextInputLayout nicknameTil = ViewBindings.findChildViewById(rootView, R.id.nickname_til);
      if (nicknameTil == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast fails with ClassCastException if the root is some
      // other layout type.
      return new DialogFavoriteAddressNicknameBinding((ConstraintLayout) rootView, dialogBtnClose,
          dialogBtnConfirm, etNickname, nicknameTil);
    }
    // A missing view surfaces as a NullPointerException at bind time rather than later, when a
    // field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
