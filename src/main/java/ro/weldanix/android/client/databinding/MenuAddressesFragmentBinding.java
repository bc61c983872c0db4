/*
 * Binds the menu_addresses_fragment layout, a LinearLayout root holding a TabLayout and a
 * ViewPager, to typed fields. The inflate overloads inflate the layout and call bind. bind takes
 * the root as fullContainer and then resolves the tab strip and the pager by id. The binding is
 * built only when both are found.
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

public final class MenuAddressesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the same object as rootView, because bind assigns the root itself instead of
   * searching for an id.
   */
  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final TabLayout tlAddresses;

  @NonNull
  public final ViewPager vpAddresses;

  private MenuAddressesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullContainer, @NonNull TabLayout tlAddresses,
      @NonNull ViewPager vpAddresses) {
    this.rootView = rootView;
    this.fullContainer = fullContainer;
    this.tlAddresses = tlAddresses;
    this.vpAddresses = vpAddresses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAddressesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater produce matching layout params without attaching the view.
    // Attachment is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_addresses_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAddressesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before either id is checked. id is not yet assigned at this point, but
      // control cannot leave the block before the assignment below.
      LinearLayout fullContainer = (LinearLayout) rootView;
      id = R.id.tl_addresses;
      // If both children are missing, id is R.id.tl_addresses when the block exits, so the message
      // names the tab layout. The pager lookup is never attempted in that case.
      TabLayout tlAddresses = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tl_addresses);
      if (tlAddresses != null) {
        id = R.id.vp_addresses;
        ViewPager vpAddresses = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.vp_addresses);
        if (vpAddresses != null) {
          return new MenuAddressesFragmentBinding((LinearLayout) rootView, fullContainer, tlAddresses, vpAddresses);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
