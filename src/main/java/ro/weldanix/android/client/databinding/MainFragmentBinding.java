/*
 * Binds the main_fragment layout to typed fields: two floating action buttons, a place-order
 * button, a search area with its icon, a centre image, an order-address text, and a view with the
 * id reper. The inflate overloads inflate the layout and call bind. bind looks up all eight
 * children in a fixed order and constructs the binding only if none is missing. If one is missing,
 * it throws with the resource name of the first missing child.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.weldanix.android.client.R;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnFavorites;

  @NonNull
  public final FloatingActionButton btnLocate;

  @NonNull
  public final MaterialButton btnPlaceOrder;

  /**
   * The search control is a ConstraintLayout rather than a button class, so any click handling is
   * attached to the layout itself.
   */
  @NonNull
  public final ConstraintLayout btnSearch;

  @NonNull
  public final AppCompatImageView ivCenter;

  /**
   * This field is typed as plain View, and bind applies no cast to it. Any view type with the
   * reper id is therefore accepted.
   */
  @NonNull
  public final View reper;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final AppCompatTextView tvOrderAddress;

  private MainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnFavorites, @NonNull FloatingActionButton btnLocate,
      @NonNull MaterialButton btnPlaceOrder, @NonNull ConstraintLayout btnSearch,
      @NonNull AppCompatImageView ivCenter, @NonNull View reper, @NonNull ImageView searchIcon,
      @NonNull AppCompatTextView tvOrderAddress) {
    this.rootView = rootView;
    this.btnFavorites = btnFavorites;
    this.btnLocate = btnLocate;
    this.btnPlaceOrder = btnPlaceOrder;
    this.btnSearch = btnSearch;
    this.ivCenter = ivCenter;
    this.reper = reper;
    this.searchIcon = searchIcon;
    this.tvOrderAddress = tvOrderAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The view is attached by addView
    // afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result exits this block with id pointing at
    // the missing view. For example, if btn_place_order is absent, id is R.id.btn_place_order, the
    // five later lookups never run, and the message names btn_place_order.
    missingId: {
      id = R.id.btn_favorites;
      FloatingActionButton btnFavorites = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.btn_favorites);
      if (btnFavorites != null) {
        id = R.id.btn_locate;
        FloatingActionButton btnLocate = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.btn_locate);
        if (btnLocate != null) {
          id = R.id.btn_place_order;
          MaterialButton btnPlaceOrder = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_place_order);
          if (btnPlaceOrder != null) {
            id = R.id.btn_search;
            ConstraintLayout btnSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.btn_search);
            if (btnSearch != null) {
              id = R.id.iv_center;
              AppCompatImageView ivCenter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_center);
              if (ivCenter != null) {
                id = R.id.reper;
                // This lookup has no cast, unlike the others, so any view type found under this id
                // is accepted.
                View reper = ViewBindings.findChildViewById(rootView, R.id.reper);
                if (reper != null) {
                  id = R.id.search_icon;
                  ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_icon);
                  if (searchIcon != null) {
                    id = R.id.tv_order_address;
                    AppCompatTextView tvOrderAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_order_address);
                    if (tvOrderAddress != null) {
                      // The root is cast to RelativeLayout only here, after all eight children
                      // have been found. A root of a different type therefore fails only when
                      // every child is present.
                      return new MainFragmentBinding((RelativeLayout) rootView, btnFavorites, btnLocate, btnPlaceOrder, btnSearch, ivCenter, reper, searchIcon, tvOrderAddress);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
