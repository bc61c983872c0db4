/*
 * Binds the feedback_fragment layout: a ConstraintLayout root, also exposed as fullContainer,
 * holding a text field, a TextInputLayout, a rating bar, a submit button, a TextView and a plain
 * View. bind resolves the six child ids in a fixed order and stops at the first missing one with a
 * NullPointerException that names it. Both inflate overloads only create the view tree and defer
 * to bind.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.weldanix.android.client.R;

public final class FeedbackFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText feedbackField;

  /**
   * Not looked up by id: bind sets it to the root view, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView;

  /**
   * Declared as View, so any view class under the view id satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so every instance carries views that bind has already found non-null.
   */
  private FeedbackFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText feedbackField, @NonNull ConstraintLayout fullContainer,
      @NonNull AppCompatRatingBar rating, @NonNull MaterialButton submitButton,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView textView, @NonNull View view) {
    this.rootView = rootView;
    this.feedbackField = feedbackField;
    this.fullContainer = fullContainer;
    this.rating = rating;
    this.submitButton = submitButton;
    this.textInputLayout = textInputLayout;
    this.textView = textView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_fragment, parent, false);
    // attachToParent true requires a non-null parent. The view is inflated detached and added here
    // so that bind still gets the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedbackField;
      TextInputEditText feedbackField = ViewBindings.findChildViewById(rootView, id);
      if (feedbackField == null) {
        break missingId;
      }

      // Taken straight from the root with no null check and no change to id. A later failure
      // therefore still reports the next looked-up id, for example rating.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      id = R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast twice, here and for fullContainer, and both casts yield the same object.
      return new FeedbackFragmentBinding((ConstraintLayout) rootView, feedbackField, fullContainer,
          rating, submitButton, textInputLayout, textView, view);
    }
    // Only reached after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
