/*
 * Holds typed references to the views of the drawer activity layout: a navigation view, a map
 * view, a full-size container, a toolbar with a title, two labels and two image buttons, a version
 * text and one more text view. inflate builds the layout and passes its root to bind. bind looks
 * up twelve children in a fixed order and throws on the first one that is absent, so a returned
 * binding has no null fields. The root must be a DrawerLayout, and it is exposed both through
 * getRoot and as viewDrawer, which are the same object.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.navigation.NavigationView;

import ro.weldanix.android.client.R;

public final class DrawerActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final AppCompatImageView btnPrimary;

  @NonNull
  public final RelativeLayout btnPrimaryContainer;

  @NonNull
  public final AppCompatImageView btnSecondary;

  @NonNull
  public final FrameLayout fullContainer;

  /**
   * Only the reference is held here. A Google Maps MapView also needs the host's lifecycle calls
   * forwarded to it, and this class does not do that.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarLabelPrimary;

  @NonNull
  public final AppCompatTextView tvToolbarLabelSecondary;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Not looked up by id: bind fills it with the root view, so it always equals getRoot().
   */
  @NonNull
  public final DrawerLayout viewDrawer;

  private DrawerActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appVersion,
      @NonNull AppCompatImageView btnPrimary, @NonNull RelativeLayout btnPrimaryContainer,
      @NonNull AppCompatImageView btnSecondary, @NonNull FrameLayout fullContainer,
      @NonNull MapView mapView, @NonNull NavigationView navView, @NonNull LinearLayout toolbar,
      @NonNull AppCompatTextView tvToolbarLabelPrimary,
      @NonNull AppCompatTextView tvToolbarLabelSecondary, @NonNull AppCompatTextView tvToolbarTitle,
      @NonNull DrawerLayout viewDrawer) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appVersion = appVersion;
    this.btnPrimary = btnPrimary;
    this.btnPrimaryContainer = btnPrimaryContainer;
    this.btnSecondary = btnSecondary;
    this.fullContainer = fullContainer;
    this.mapView = mapView;
    this.navView = navView;
    this.toolbar = toolbar;
    this.tvToolbarLabelPrimary = tvToolbarLabelPrimary;
    this.tvToolbarLabelSecondary = tvToolbarLabelSecondary;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewDrawer = viewDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent, while this method decides whether to add it. A null parent with attachToParent true
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.drawer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the failing view.
    // For example, if only mapView is absent, the first six lookups succeed and the error names
    // R.id.mapView.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appVersion;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      AppCompatImageView btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_primary_container;
      RelativeLayout btnPrimaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryContainer == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      AppCompatImageView btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.full_container;
      FrameLayout fullContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_label_primary;
      AppCompatTextView tvToolbarLabelPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarLabelPrimary == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_label_secondary;
      AppCompatTextView tvToolbarLabelSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarLabelSecondary == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The drawer is the root itself, so this step cannot break out. A root that is not a
      // DrawerLayout throws ClassCastException here, after all twelve lookups have passed.
      DrawerLayout viewDrawer = (DrawerLayout) rootView;

      return new DrawerActivityBinding((DrawerLayout) rootView, appCompatTextView, appVersion,
          btnPrimary, btnPrimaryContainer, btnSecondary, fullContainer, mapView, navView, toolbar,
          tvToolbarLabelPrimary, tvToolbarLabelSecondary, tvToolbarTitle, viewDrawer);
    }
    // Reached only through a break. getResourceName turns id into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
