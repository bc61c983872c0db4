/*
 * Binds the drawer header layout: a LinearLayout root with edit and profile controls, a circular
 * profile image, an order button, a separator and two text views. bind looks up the seven children
 * one after another in field order and stops at the first missing one, throwing with its resource
 * name; otherwise it builds the binding with the root cast to LinearLayout. Both inflate variants
 * build the layout detached and route it through bind, so the same checks apply to freshly
 * inflated and existing views.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

public final class ViewDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnEdit;

  @NonNull
  public final ConstraintLayout btnProfile;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final AppCompatButton menuBtnOrderTaxi;

  @NonNull
  public final View menuSeparator;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTrips;

  private ViewDrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnEdit,
      @NonNull ConstraintLayout btnProfile, @NonNull CircleImageView civProfile,
      @NonNull AppCompatButton menuBtnOrderTaxi, @NonNull View menuSeparator,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTrips) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnProfile = btnProfile;
    this.civProfile = civProfile;
    this.menuBtnOrderTaxi = menuBtnOrderTaxi;
    this.menuSeparator = menuSeparator;
    this.tvName = tvName;
    this.tvTrips = tvTrips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerHeaderBinding bind(@NonNull View rootView) {
    // Set before every lookup; after a break it still holds the id that failed, e.g.
    // R.id.civ_profile when btn_edit and btn_profile were found but the image was not.
    int id;
    missingId: {
      id = R.id.btn_edit;
      FrameLayout btnEdit = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ConstraintLayout btnProfile =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.civ_profile;
      CircleImageView civProfile =
          (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.menu_btn_order_taxi;
      AppCompatButton menuBtnOrderTaxi =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (menuBtnOrderTaxi == null) {
        break missingId;
      }

      id = R.id.menu_separator;
      // No cast here, so a view of any type with this id is accepted; a null result still counts
      // as missing.
      View menuSeparator = ViewBindings.findChildViewById(rootView, id);
      if (menuSeparator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_trips;
      AppCompatTextView tvTrips =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrips == null) {
        break missingId;
      }

      // Every field is non-null here, since each lookup above passed its null check; the root cast
      // fails with ClassCastException for a root that is not a LinearLayout.
      return new ViewDrawerHeaderBinding((LinearLayout) rootView, btnEdit, btnProfile, civProfile,
          menuBtnOrderTaxi, menuSeparator, tvName, tvTrips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to its hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, leaving parent only to supply layout parameters;
    // attaching happens below on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
