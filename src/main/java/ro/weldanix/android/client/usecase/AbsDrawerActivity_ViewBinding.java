/*
 * Connects AbsDrawerActivity's view fields to views found under a source view, and clears them
 * again. The constructor looks up each id with ViewFinder and assigns the result to the matching
 * field. unbind nulls the same eight fields and may be called only once.
 */
package ro.weldanix.android.client.usecase;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import bindings.ViewFinder;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;

import ro.weldanix.android.client.R;

public class AbsDrawerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private AbsDrawerActivity target;

  @UiThread
  public AbsDrawerActivity_ViewBinding(AbsDrawerActivity target, View source) {
    this.target = target;

    // Each lookup passes the view id, a field description and, where typed, the expected class.
    target.drawerLayout = ViewFinder.findRequiredViewAsType(source, R.id.view_drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = ViewFinder.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbarTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    // primaryContainer is a plain View, so it is looked up without a type argument.
    target.primaryContainer = ViewFinder.findRequiredView(source, R.id.btn_primary_container, "field 'primaryContainer'");
    target.btnPrimary = ViewFinder.findRequiredViewAsType(source, R.id.btn_primary, "field 'btnPrimary'", AppCompatImageView.class);
    target.tvLabelPrimary = ViewFinder.findRequiredViewAsType(source, R.id.tv_toolbar_label_primary, "field 'tvLabelPrimary'", AppCompatTextView.class);
    target.btnSecondary = ViewFinder.findRequiredViewAsType(source, R.id.btn_secondary, "field 'btnSecondary'", AppCompatImageView.class);
    target.llToolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'llToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before clearing, so a second unbind finds
    // null and throws IllegalStateException.
    AbsDrawerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigationView = null;
    target.toolbarTitle = null;
    target.primaryContainer = null;
    target.btnPrimary = null;
    target.tvLabelPrimary = null;
    target.btnSecondary = null;
    target.llToolbar = null;
  }
}
