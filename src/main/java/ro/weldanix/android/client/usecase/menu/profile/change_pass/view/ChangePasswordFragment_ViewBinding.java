/*
 * Connects the change-password fragment's three view fields to views found by id in the given
 * root, and clears them again on unbind.
 */
package ro.weldanix.android.client.usecase.menu.profile.change_pass.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import ro.weldanix.android.client.R;

import butterknife.internal.Utils;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  @UiThread
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    // Each lookup must find a view with that id and type, or binding fails. The quoted name
    // identifies the field in that failure.
    target.tvChangePass = Utils.findRequiredViewAsType(source, R.id.et_change_pass, "field 'tvChangePass'", EditText.class);
    target.tvRepeatChangePass = Utils.findRequiredViewAsType(source, R.id.et_repeat_change_pass, "field 'tvRepeatChangePass'", EditText.class);
    target.tilRepeatChangePass = Utils.findRequiredViewAsType(source, R.id.til_repeat_change_pass, "field 'tilRepeatChangePass'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied and then cleared before the fields are reset, so a second unbind call
    // returns at the null check.
    ChangePasswordFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.tvChangePass = null;
    target.tvRepeatChangePass = null;
    target.tilRepeatChangePass = null;
  }

}
