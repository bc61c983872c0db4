/*
 * Assigns the five views that LanguageFragment declares with @BindView from the inflated layout,
 * and clears them again in unbind. It sets no click listeners, because the fragment binds no click
 * methods. Each lookup fails at bind time if a required id is missing or has another type.
 */
package ro.weldanix.android.client.usecase.menu.settings.language.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ro.weldanix.android.client.R;

public class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  @UiThread
  public LanguageFragment_ViewBinding(LanguageFragment target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.btnPrimary = Utils.findRequiredViewAsType(source, R.id.btn_primary, "field 'btnPrimary'", AppCompatImageView.class);
    target.btnSecondary = Utils.findRequiredViewAsType(source, R.id.btn_secondary, "field 'btnSecondary'", AppCompatImageView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'llToolbar'", LinearLayout.class);
    target.rgLangSwitcher = Utils.findRequiredViewAsType(source, R.id.lang_switcher, "field 'rgLangSwitcher'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    LanguageFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.btnPrimary = null;
    target.btnSecondary = null;
    target.llToolbar = null;
    target.rgLangSwitcher = null;
  }
}
