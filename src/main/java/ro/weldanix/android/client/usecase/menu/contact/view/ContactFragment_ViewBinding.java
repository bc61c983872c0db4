/*
 * Connects the contact fragment's phone and email rows to onPhoneClicked and
 * onContactEmailClicked. The constructor finds both views in the source view and attaches
 * forwarding listeners, keeping the views so unbind can detach them; unbind may run only once.
 */
package ro.weldanix.android.client.usecase.menu.contact.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import ro.weldanix.android.client.R;

import binding.ClickListener;
import binding.ViewFinder;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  private View phoneView;

  private View emailView;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    // Held so unbind can tell whether the bindings are still live.
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.tv_contact_phone, "method 'onPhoneClicked'");
    phoneView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_contact_email, "method 'onContactEmailClicked'");
    emailView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactEmailClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks bindings as already cleared, so a second unbind throws instead of
    // reaching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners capture the constructor's target parameter rather than the field, so
    // only removing them drops their hold on the fragment.
    phoneView.setOnClickListener(null);
    phoneView = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
