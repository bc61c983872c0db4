/*
 * Wraps a view tree inflated from the menu_drivers_fragment layout: a TabLayout and a ViewPager
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind finds both
 * children by id and returns an instance only when both exist. Otherwise it throws, naming the
 * missing id's resource. fullContainer and getRoot both return the root view itself.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ro.weldanix.android.client.R;

public final class MenuDriversFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final TabLayout tlDrivers;

  @NonNull
  public final ViewPager vpDrivers;

  private MenuDriversFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullContainer, @NonNull TabLayout tlDrivers,
      @NonNull ViewPager vpDrivers) {
    this.rootView = rootView;
    this.fullContainer = fullContainer;
    this.tlDrivers = tlDrivers;
    this.vpDrivers = vpDrivers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDriversFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached and without parent layout params; the
    // caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDriversFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. The parent, if any, is
    // attached by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_drivers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDriversFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root itself, cast without a lookup; it throws ClassCastException if the layout root is
      // not a LinearLayout.
      LinearLayout fullContainer = (LinearLayout) rootView;

      // tl_drivers is checked before vp_drivers, so if both are missing the message names
      // tl_drivers.
      id = R.id.tl_drivers;
      TabLayout tlDrivers = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlDrivers == null) {
        break missingId;
      }

      id = R.id.vp_drivers;
      ViewPager vpDrivers = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpDrivers == null) {
        break missingId;
      }

      return new MenuDriversFragmentBinding((LinearLayout) rootView, fullContainer, tlDrivers,
          vpDrivers);
    }
    // Converts the stored id to its resource name for the message; an id unknown to the resources
    // makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
