/*
 * Binds the alert dialog layout: a LinearLayout root with four AppCompatTextView children whose
 * IDs name two buttons, a message and a title. bind resolves each one by ID in order and returns a
 * binding only if all four exist. inflate produces the root detached and may attach it to a given
 * parent before binding.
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
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatTextView, so the view under this ID in the layout must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatTextView dialogMessageBtnGrey;

  @NonNull
  public final AppCompatTextView dialogMessageBtnYellow;

  @NonNull
  public final AppCompatTextView dialogMessageTvMessage;

  @NonNull
  public final AppCompatTextView dialogMessageTvTitle;

  private DialogAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dialogMessageBtnGrey,
      @NonNull AppCompatTextView dialogMessageBtnYellow,
      @NonNull AppCompatTextView dialogMessageTvMessage,
      @NonNull AppCompatTextView dialogMessageTvTitle) {
    this.rootView = rootView;
    this.dialogMessageBtnGrey = dialogMessageBtnGrey;
    this.dialogMessageBtnYellow = dialogMessageBtnYellow;
    this.dialogMessageTvMessage = dialogMessageTvMessage;
    this.dialogMessageTvTitle = dialogMessageTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the LinearLayout itself; the parent, if
    // any, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    // Needs a non-null parent; true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: the first null lookup breaks out with id still holding that
      // view's ID.
      id = R.id.dialog_message_btn_grey;
      AppCompatTextView dialogMessageBtnGrey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_message_btn_grey);
      if (dialogMessageBtnGrey == null) {
        break missingId;
      }

      id = R.id.dialog_message_btn_yellow;
      AppCompatTextView dialogMessageBtnYellow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_message_btn_yellow);
      if (dialogMessageBtnYellow == null) {
        break missingId;
      }

      id = R.id.dialog_message_tv_message;
      AppCompatTextView dialogMessageTvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_message_tv_message);
      if (dialogMessageTvMessage == null) {
        break missingId;
      }

      id = R.id.dialog_message_tv_title;
      AppCompatTextView dialogMessageTvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_message_tv_title);
      if (dialogMessageTvTitle == null) {
        break missingId;
      }

      return new DialogAlertBinding((LinearLayout) rootView, dialogMessageBtnGrey,
          dialogMessageBtnYellow, dialogMessageTvMessage, dialogMessageTvTitle);
    }
    // Turns the failed numeric ID into its resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
