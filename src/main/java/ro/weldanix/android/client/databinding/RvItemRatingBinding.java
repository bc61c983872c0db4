/*
 * Binds a rating row with a rating bar and message text, whose LinearLayout root also serves as
 * itemContainer. Both inflate overloads feed bind, which checks rb_driver then tv_message and
 * throws naming whichever is missing first.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class RvItemRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final AppCompatRatingBar rbDriver;

  @NonNull
  public final AppCompatTextView tvMessage;

  private RvItemRatingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemContainer,
      @NonNull AppCompatRatingBar rbDriver, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.rbDriver = rbDriver;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true adds the row afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rv_item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any id is assigned; this compiles because every break below follows an
      // assignment to id. A root that is not a LinearLayout throws ClassCastException here, before
      // any child is checked.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.rb_driver;
      AppCompatRatingBar rbDriver = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rbDriver == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new RvItemRatingBinding((LinearLayout) rootView, itemContainer, rbDriver, tvMessage);
    }
    // For example, with rb_driver present and tv_message absent, id still holds R.id.tv_message,
    // and getResourceName puts its name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
