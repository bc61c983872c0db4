/*
 * Holds typed references to the views of the register_fragment layout so screen code can reach
 * them without its own lookups. Either inflate overload builds the layout and hands the resulting
 * root to bind. bind finds each required view by id and fails with a NullPointerException naming
 * the first one that is absent. bind can also be called directly on a root inflated elsewhere.
 * Every field is final and set once by the private constructor, and getRoot returns the top-level
 * LinearLayout.
 */
package ro.weldanix.android.client.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.CountryCodePicker;

import ro.weldanix.android.client.R;

/**
 * All eighteen child fields are non-null once an instance exists, because bind reaches the
 * constructor only after every lookup has returned a view.
 */
public final class RegisterFragmentBinding implements ViewBinding {
  /**
   * The top-level view, exposed only through getRoot; bind casts the view it is given to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCreate;

  @NonNull
  public final AppCompatImageView btnRegisterClose;

  @NonNull
  public final AppCompatImageView btnSecondary;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhone;

  /**
   * Found by id like the other children rather than taken from the root, unlike the root-level
   * containers in some sibling bindings.
   */
  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final AppCompatTextView registerPrivacyPolicy;

  @NonNull
  public final AppCompatTextView registerTermsAndConditions;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, after every view has been found; it just stores the
   * references it receives.
   */
  private RegisterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCreate, @NonNull AppCompatImageView btnRegisterClose,
      @NonNull AppCompatImageView btnSecondary, @NonNull CountryCodePicker ccp,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPhone, @NonNull LinearLayout fullContainer,
      @NonNull AppCompatTextView registerPrivacyPolicy,
      @NonNull AppCompatTextView registerTermsAndConditions, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPhone, @NonNull LinearLayout toolbar,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnRegisterClose = btnRegisterClose;
    this.btnSecondary = btnSecondary;
    this.ccp = ccp;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.fullContainer = fullContainer;
    this.registerPrivacyPolicy = registerPrivacyPolicy;
    this.registerTermsAndConditions = registerTermsAndConditions;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied and nothing is
   * attached; the caller must place getRoot in a hierarchy itself.
   */
  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own root, because
    // attaching would return the parent instead. A non-null parent still supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.register_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it. The view is
    // added before bind runs, so it is already in the parent if a lookup then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in field order. The labeled block lets any failed
   * lookup jump straight to the error path, so only the first absent view is reported. A view that
   * exists but has a different class fails at its cast with a ClassCastException instead.
   */
  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the failing view. For
      // example, if et_email is absent, four lookups succeed, id holds R.id.et_email, and the
      // message names that resource.
      id = R.id.btn_create;
      AppCompatTextView btnCreate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_register_close;
      AppCompatImageView btnRegisterClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterClose == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      AppCompatImageView btnSecondary = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.full_container;
      LinearLayout fullContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.register_privacy_policy;
      AppCompatTextView registerPrivacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (registerPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.register_terms_and_conditions;
      AppCompatTextView registerTermsAndConditions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (registerTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_first_name;
      TextInputLayout tilFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is cast to LinearLayout only at
      // this point.
      return new RegisterFragmentBinding((LinearLayout) rootView, btnCreate, btnRegisterClose,
          btnSecondary, ccp, etEmail, etFirstName, etLastName, etPassword, etPhone, fullContainer,
          registerPrivacyPolicy, registerTermsAndConditions, tilEmail, tilFirstName, tilPassword,
          tilPhone, toolbar, tvToolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
