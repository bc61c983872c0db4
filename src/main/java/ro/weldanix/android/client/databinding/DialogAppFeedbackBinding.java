/*
 * Binds the app feedback dialog layout: a ConstraintLayout root with six required children, namely
 * an AppCompatButton, an AppCompatImageView, an AppCompatTextView, an AppCompatRatingBar and a
 * TextInputLayout with its TextInputEditText. inflate builds the tree detached and optionally
 * attaches it. bind then looks up every child by ID, casts it to its field type and constructs the
 * binding only if none is missing; otherwise a NullPointerException names the first absent ID.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.weldanix.android.client.R;

public final class DialogAppFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView dialogBtnClose;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * etFeedback and tilFeedback are separate lookups, so the edit text is found under the root by
   * its own ID, not reached through its layout wrapper.
   */
  @NonNull
  public final TextInputEditText etFeedback;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final TextInputLayout tilFeedback;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private DialogAppFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatImageView dialogBtnClose,
      @NonNull AppCompatTextView dialogTitle, @NonNull TextInputEditText etFeedback,
      @NonNull AppCompatRatingBar rating, @NonNull TextInputLayout tilFeedback) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogTitle = dialogTitle;
    this.etFeedback = etFeedback;
    this.rating = rating;
    this.tilFeedback = tilFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind casts to
    // ConstraintLayout; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_app_feedback, parent, false);
    // Attaching is manual and requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: each failed lookup breaks here and skips the rest,
    // while id records which lookup failed; for example, a missing rating leaves id as
    // R.id.rating.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_btn_close;
      AppCompatImageView dialogBtnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.dialog_btn_close);
      if (dialogBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      TextInputEditText etFeedback = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.et_feedback);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatRatingBar rating = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, R.id.rating);
      if (rating == null) {
        break missingId;
      }

      id = R.id.til_feedback;
      TextInputLayout tilFeedback = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_feedback);
      if (tilFeedback == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root of another class throws
      // ClassCastException here.
      return new DialogAppFeedbackBinding((ConstraintLayout) rootView, btnSubmit, dialogBtnClose,
          dialogTitle, etFeedback, rating, tilFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
