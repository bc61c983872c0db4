/*
 * Binds the dialog_favorite_addresses layout, rooted in a ConstraintLayout, to typed fields: close
 * image, confirm button, title text, loading ProgressBar and a RecyclerView. Inflation and binding
 * are split, so the same checks run whether the caller inflates here or already holds an inflated
 * root and calls bind directly. bind looks up five children in a fixed order and either returns a
 * fully populated instance or throws, naming the first absent one.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class DialogFavoriteAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogBtnClose;

  @NonNull
  public final AppCompatButton dialogBtnConfirm;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogFavoriteAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogBtnClose, @NonNull AppCompatButton dialogBtnConfirm,
      @NonNull AppCompatTextView dialogTitle, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogTitle = dialogTitle;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavoriteAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root carries no layout params from any parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavoriteAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so it returns the layout root itself.
    // attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_favorite_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavoriteAddressesBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the error can name the missing one.
    int id;
    // Order decides which id is reported. With both pb_loading and recyclerView absent, the chain
    // breaks at pb_loading, so the message names only R.id.pb_loading.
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

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogFavoriteAddressesBinding((ConstraintLayout) rootView, dialogBtnClose,
          dialogBtnConfirm, dialogTitle, pbLoading, recyclerView);
    }
    // Here id always holds the failing lookup's id, resolved to a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
