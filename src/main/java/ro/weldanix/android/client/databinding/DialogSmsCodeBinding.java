/*
 * Holds typed references to the views of the SMS code dialog layout: a code entry, a close icon, a
 * title, a help text, a resend button and two feedback texts. Callers get an instance from
 * inflate, which builds the layout and hands its root to bind, or they call bind on a view that is
 * already inflated. bind resolves all seven children before it constructs anything, so a returned
 * binding has no null fields; otherwise it throws and no binding exists. The layout root must be a
 * ConstraintLayout, because bind casts it.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.widgets.OtpView;
import ro.weldanix.android.client.widgets.ProgressButton;

public final class DialogSmsCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OtpView codeInputField;

  @NonNull
  public final AppCompatImageView dialogBtnClose;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView helpButton;

  @NonNull
  public final ProgressButton resendCodeButton;

  @NonNull
  public final AppCompatTextView userFeedbackBottom;

  @NonNull
  public final AppCompatTextView userFeedbackTop;

  private DialogSmsCodeBinding(@NonNull ConstraintLayout rootView, @NonNull OtpView codeInputField,
      @NonNull AppCompatImageView dialogBtnClose, @NonNull AppCompatTextView dialogTitle,
      @NonNull AppCompatTextView helpButton, @NonNull ProgressButton resendCodeButton,
      @NonNull AppCompatTextView userFeedbackBottom, @NonNull AppCompatTextView userFeedbackTop) {
    this.rootView = rootView;
    this.codeInputField = codeInputField;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogTitle = dialogTitle;
    this.helpButton = helpButton;
    this.resendCodeButton = resendCodeButton;
    this.userFeedbackBottom = userFeedbackBottom;
    this.userFeedbackTop = userFeedbackTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view stays detached, and layout attributes that need a parent
    // to resolve are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent is still passed so the root gets layout params
    // from it, and the addView below runs only on request. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that failed.
    // For example, if dialog_btn_close is absent, the codeInputField check has already passed and
    // control leaves the block with id equal to R.id.dialog_btn_close.
    missingId: {
      id = R.id.codeInputField;
      OtpView codeInputField = ViewBindings.findChildViewById(rootView, id);
      if (codeInputField == null) {
        break missingId;
      }

      id = R.id.dialog_btn_close;
      AppCompatImageView dialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnClose == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.helpButton;
      AppCompatTextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.resendCodeButton;
      ProgressButton resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.userFeedbackBottom;
      AppCompatTextView userFeedbackBottom = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackBottom == null) {
        break missingId;
      }

      id = R.id.userFeedbackTop;
      AppCompatTextView userFeedbackTop = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackTop == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogSmsCodeBinding((ConstraintLayout) rootView, codeInputField, dialogBtnClose,
          dialogTitle, helpButton, resendCodeButton, userFeedbackBottom, userFeedbackTop);
    }
    // getResourceName turns the numeric id into the readable package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
