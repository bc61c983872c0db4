/*
 * Binds the profile fragment's eight view fields and wires two buttons to its click methods.
 * Unbind clears the fields and detaches the listeners.
 */
package ro.weldanix.android.client.usecase.menu.profile.details.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ProfileDetailsFragment_ViewBinding implements Unbinder {
  private ProfileDetailsFragment target;

  /**
   * The two buttons are kept so unbind can remove their listeners.
   */
  private View changePasswordButton;

  private View editButton;

  @UiThread
  public ProfileDetailsFragment_ViewBinding(final ProfileDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of that id and type, or binding fails and names the quoted
    // field.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.avtCIV, "field 'civAvatar'", CircleImageView.class);
    target.phoneTIL = Utils.findRequiredViewAsType(source, R.id.phoneTIL, "field 'phoneTIL'", TextInputLayout.class);
    target.emailTIL = Utils.findRequiredViewAsType(source, R.id.emailTIL, "field 'emailTIL'", TextInputLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", TextInputEditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", TextInputEditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'phoneET'", TextInputEditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", TextInputEditText.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.btn_change_password, "method 'onChangePassClicked'");
    changePasswordButton = view;
    // The debouncing listener keeps rapid repeat taps from reaching onChangePassClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onEditButtonClicked'");
    editButton = view;
    // The edit button opens the image picker through onEditButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileDetailsFragment target = this.target;
    if (target == null) {
      return;
    }
    // The target is cleared first, so a repeated unbind returns early instead of failing on the
    // already-null buttons.
    this.target = null;

    target.civAvatar = null;
    target.phoneTIL = null;
    target.emailTIL = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.phoneET = null;
    target.emailET = null;
    target.countryCodePicker = null;

    // Each listener captures `target`, so removing the listeners drops the buttons' hold on the
    // fragment.
    changePasswordButton.setOnClickListener(null);
    changePasswordButton = null;
    editButton.setOnClickListener(null);
    editButton = null;
  }

}
