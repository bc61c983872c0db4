/*
 * Connects RegisterFragment to its inflated layout. The constructor looks up each needed view by
 * id in the source view, assigns the typed ones to the fragment's fields, and attaches click
 * listeners that call the fragment's handlers. The four clickable views are kept so unbind can
 * remove their listeners later. Required-view lookups fail when an id is missing or has another
 * type, so the layout and the fields must stay in step.
 */
package ro.weldanix.android.client.usecase.auth.register.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.CountryCodePicker;

import ro.weldanix.android.client.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RegisterFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind and checked there, so it also marks whether this binding is already
     * released.
     */
    private RegisterFragment target;

    private View viewClose;
    private View viewTerms;
    private View viewPrivacy;
    private View viewCreate;

    @UiThread
    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.til_first_name,
                "field 'tilFirstName'", TextInputLayout.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name,
                "field 'etFirstName'", TextInputEditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name,
                "field 'etLastName'", TextInputEditText.class);
        target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone,
                "field 'tilPhone'", TextInputLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone,
                "field 'etPhone'", TextInputEditText.class);
        target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email,
                "field 'tilEmail'", TextInputLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email,
                "field 'etEmail'", TextInputEditText.class);
        target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password,
                "field 'tilPassword'", TextInputLayout.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password,
                "field 'etPassword'", EditText.class);
        target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp,
                "field 'countryCodePicker'", CountryCodePicker.class);

        viewCreate = Utils.findRequiredView(source, R.id.btn_create, "method 'onCreateClicked'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap on create
        // runs onCreateClicked once instead of asking for registration twice.
        viewCreate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCreateClicked();
            }
        });
        viewTerms = Utils.findRequiredView(source, R.id.register_terms_and_conditions, "method 'onTermsClicked'");
        viewTerms.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTermsClicked();
            }
        });
        // This view is wired to onRegisterClicked, which opens the privacy policy page.
        viewPrivacy = Utils.findRequiredView(source, R.id.register_privacy_policy, "method 'onRegisterClicked'");
        viewPrivacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRegisterClicked();
            }
        });
        viewClose = Utils.findRequiredView(source, R.id.btn_register_close, "method 'onCloseClicked'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClicked();
            }
        });
    }

    /**
     * Nulling target first makes any later call return early. The four listeners are then removed
     * so the views no longer call into the fragment.
     */
    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target = null;

        viewCreate.setOnClickListener(null);
        viewCreate = null;
        viewTerms.setOnClickListener(null);
        viewTerms = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
