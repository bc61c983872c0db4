/*
 * Binds a notification row holding a date text, a message text and an item container. Unlike the
 * address and driver rows, the container here is a child found by id inside the root. So the root
 * and itemContainer are separate views, and bind fails when that child is absent. Both inflate
 * overloads delegate to bind.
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

public final class RvItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dateTV;

  /**
   * A separate descendant of the root, located by the item_container id, not the root itself.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final AppCompatTextView tvMessage;

  private RvItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dateTV, @NonNull LinearLayout itemContainer,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.dateTV = dateTV;
    this.itemContainer = itemContainer;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the row is added to parent afterwards only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.rv_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks proceed dateTV, item_container, tv_message. Id always holds the id being checked,
      // so the thrown message names the first one missing.
      id = R.id.dateTV;
      AppCompatTextView dateTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // a different class.
      return new RvItemNotificationBinding((LinearLayout) rootView, dateTV, itemContainer,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
