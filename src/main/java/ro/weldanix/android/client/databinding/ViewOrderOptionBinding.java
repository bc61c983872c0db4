/*
 * Binds the order option layout, an image and a text view inflated into a caller's parent. inflate
 * adds the layout's views straight into parent and then binds against parent, so the root returned
 * by getRoot is that parent.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class ViewOrderOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView orderOptionImage;

  @NonNull
  public final AppCompatTextView orderOptionText;

  private ViewOrderOptionBinding(@NonNull View rootView,
      @NonNull AppCompatImageView orderOptionImage, @NonNull AppCompatTextView orderOptionText) {
    this.rootView = rootView;
    this.orderOptionImage = orderOptionImage;
    this.orderOptionText = orderOptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderOptionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break reports the image id when the image is
    // missing, or the text id when only the text is missing.
    int id;
    missingId: {
      id = R.id.order_option_image;
      AppCompatImageView orderOptionImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderOptionImage == null) {
        break missingId;
      }

      id = R.id.order_option_text;
      AppCompatTextView orderOptionText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderOptionText == null) {
        break missingId;
      }

      return new ViewOrderOptionBinding(rootView, orderOptionImage, orderOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOrderOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the views go into parent and bind then uses it as root; a
    // null parent ends here with NullPointerException("parent").
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_order_option, parent);
    return ViewOrderOptionBinding.bind(parent);
  }
}
