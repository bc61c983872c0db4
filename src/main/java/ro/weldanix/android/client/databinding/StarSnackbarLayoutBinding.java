/*
 * Holds direct references to the three views of the star snackbar layout, so callers reach them
 * without repeated lookups. The layout is inflated into an existing parent: inflate adds its
 * children to the parent and then bind looks them up under that parent, which becomes the root.
 * bind stops at the first of the three views that is absent and throws with its resource name.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ro.weldanix.android.client.R;

public final class StarSnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout containerLinearLayout;

  @NonNull
  public final Button snackbarAction;

  @NonNull
  public final TextView snackbarText;

  private StarSnackbarLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout containerLinearLayout, @NonNull Button snackbarAction,
      @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.containerLinearLayout = containerLinearLayout;
    this.snackbarAction = snackbarAction;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StarSnackbarLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.containerLinearLayout;
      LinearLayout containerLinearLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLinearLayout == null) {
        break missingId;
      }

      id = R.id.snackbarAction;
      Button snackbarAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (snackbarAction == null) {
        break missingId;
      }

      id = R.id.snackbarText;
      TextView snackbarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      return new StarSnackbarLayoutBinding(rootView, containerLinearLayout,
          snackbarAction, snackbarText);
    }
    // Reached only by a break; for example, a missing snackbarAction leaves id at
    // R.id.snackbarAction, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StarSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this adds the inflated views into parent itself, so the binding's
    // root is parent, not a new view.
    inflater.inflate(R.layout.star_snackbar_layout, parent);
    return StarSnackbarLayoutBinding.bind(parent);
  }
}
