/*
 * Binds the profile-details layout to typed, final references for its avatar, password button,
 * edit row, country-code picker and the email, first-name, last-name and phone inputs. Either
 * inflate overload expands R.layout.menu_profile_details_fragment and hands the root to bind. bind
 * resolves each required view by id in a fixed order and then calls the private constructor. A
 * view that is absent stops bind with a NullPointerException naming its resource, so a layout edit
 * that drops or renames an id fails at inflate time rather than leaving a null field.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.weldanix.android.client.R;

public final class MenuProfileDetailsFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the passed view to
   * LinearLayout, so a root of another type cannot produce an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avtCIV;

  @NonNull
  public final AppCompatButton btnChangePassword;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText emailET;

  @NonNull
  public final TextInputLayout emailTIL;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so it exists
   * whenever bind succeeds.
   */
  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final TextInputEditText phoneET;

  @NonNull
  public final TextInputLayout phoneTIL;

  /**
   * Private, so instances come only from bind, which has already null-checked every looked-up
   * argument; arguments are positional and several share a type, so swapping two would compile and
   * bind the wrong views.
   */
  private MenuProfileDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avtCIV, @NonNull AppCompatButton btnChangePassword,
      @NonNull LinearLayout btnEdit, @NonNull CountryCodePicker ccp,
      @NonNull TextInputEditText emailET, @NonNull TextInputLayout emailTIL,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull LinearLayout fullContainer, @NonNull TextInputEditText phoneET,
      @NonNull TextInputLayout phoneTIL) {
    this.rootView = rootView;
    this.avtCIV = avtCIV;
    this.btnChangePassword = btnChangePassword;
    this.btnEdit = btnEdit;
    this.ccp = ccp;
    this.emailET = emailET;
    this.emailTIL = emailTIL;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.fullContainer = fullContainer;
    this.phoneET = phoneET;
    this.phoneTIL = phoneTIL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no layout params to give the root, so its layout_ size
   * attributes take effect only once a caller adds it to a container.
   */
  @NonNull
  public static MenuProfileDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuProfileDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because an attaching inflate returns the parent, while bind
    // needs the layout's own root; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.menu_profile_details_fragment, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuProfileDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so when several views are absent only the earliest is reported,
    // e.g. avtCIV before btn_change_password.
    missingId: {
      id = R.id.avtCIV;
      CircleImageView avtCIV = ViewBindings.findChildViewById(rootView, id);
      if (avtCIV == null) {
        break missingId;
      }

      id = R.id.btn_change_password;
      AppCompatButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.emailET;
      TextInputEditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.emailTIL;
      TextInputLayout emailTIL = ViewBindings.findChildViewById(rootView, id);
      if (emailTIL == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      // This cast runs only after eight lookups succeed, so a root that is not a LinearLayout but
      // holds those views fails here with ClassCastException instead of the missing-view
      // exception.
      LinearLayout fullContainer = (LinearLayout) rootView;

      id = R.id.phoneET;
      TextInputEditText phoneET = ViewBindings.findChildViewById(rootView, id);
      if (phoneET == null) {
        break missingId;
      }

      id = R.id.phoneTIL;
      TextInputLayout phoneTIL = ViewBindings.findChildViewById(rootView, id);
      if (phoneTIL == null) {
        break missingId;
      }

      return new MenuProfileDetailsFragmentBinding((LinearLayout) rootView, avtCIV,
          btnChangePassword, btnEdit, ccp, emailET, emailTIL, etFirstName, etLastName,
          fullContainer, phoneET, phoneTIL);
    }
    // Reached only through a break; getResourceName turns the int id into package:type/entry form,
    // so a missing phoneTIL gives a message ending in :id/phoneTIL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
