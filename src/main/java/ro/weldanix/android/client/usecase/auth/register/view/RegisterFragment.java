/*
 * Drives a sign-up screen: it can prefill the form from fragment arguments for social sign-up,
 * checks the fields locally, and only then asks the presenter to register, which reads the values
 * back through the RegisterView getters. Results come back through the RepositoryCallback methods.
 * Success opens the main activity, after saving a social profile picture if one was given. A
 * failure either reopens an SMS code dialog, offers a jump to login for a not-unique error, or
 * shows a toast. The shared dialog field holds the loading, message and SMS dialogs, so each path
 * dismisses the current one before showing another.
 */
package ro.weldanix.android.client.usecase.auth.register.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.CountryCodePicker;

import utils.ImageUtils;
import utils.InputLayoutUtils;
import utils.LocaleUtils;
import utils.ViewUtils;

import dialogs.LoadingDialog;
import dialogs.MessageDialog;

import phoneverification.PhoneVerificationDialog;

import login.LoginFragment;

import kotlin.Unit;

import registerpresenter.RegisterPresenter;
import registerpresenter.RegisterPresenterImpl;

import registerview.RegisterView;

import constants.UrlConstants;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.User;
import ro.weldanix.android.client.repository.networking.response.ModelErrorResponse;
import ro.weldanix.android.client.usecase.main.MainActivity;
import ro.weldanix.android.client.usecase.webview.view.WebViewFragment;

import base.BaseMvpFragment;

public final class RegisterFragment extends BaseMvpFragment<RegisterPresenter> implements RegisterView, RepositoryCallback<User> {

    @BindView(R.id.til_first_name)
    protected TextInputLayout tilFirstName;

    @BindView(R.id.et_first_name)
    protected TextInputEditText etFirstName;

    @BindView(R.id.et_last_name)
    protected TextInputEditText etLastName;

    @BindView(R.id.til_phone)
    protected TextInputLayout tilPhone;

    @BindView(R.id.et_phone)
    protected TextInputEditText etPhone;

    @BindView(R.id.til_email)
    protected TextInputLayout tilEmail;

    @BindView(R.id.et_email)
    protected TextInputEditText etEmail;

    @BindView(R.id.til_password)
    protected TextInputLayout tilPassword;

    @BindView(R.id.et_password)
    protected EditText etPassword;

    @BindView(R.id.ccp)
    protected CountryCodePicker countryCodePicker;
    /**
     * Social sign-up data read from the arguments in onViewCreated. Bundle.getString with a
     * default returns that default for a missing or null entry, so these fields stay empty strings
     * for a plain sign-up.
     */
    private String registerType = "";
    private String socialId = "";
    private String socialToken = "";
    private String socialType = "";
    private String socialPictureUrl = "";

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenterImpl(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.register_fragment;
    }

    @OnClick(R.id.btn_register_close)
    public void onCloseClicked() {
        getNavigator().goBack();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are optional. Without them every social field keeps its empty default and the
        // form starts blank.
        Bundle bundle = getArguments();
        if (bundle != null) {

            registerType = bundle.getString("REGISTER_TYPE", "");
            socialType = bundle.getString("SOCIAL_TYPE", "");

            // Only register type "social" with the one social type checked below copies the social
            // identity and prefills the name and email fields. Any other social type keeps
            // SOCIAL_TYPE but leaves the rest empty.
            if (registerType.equals("social")) {

                if (socialType.equals("facebook")) {

                    socialId = bundle.getString("SOCIAL_ID", "");
                    socialToken = bundle.getString("SOCIAL_TOKEN", "");
                    socialPictureUrl = bundle.getString("SOCIAL_PICTURE_URL", "");

                    etFirstName.setText(bundle.getString("first_name", ""));
                    etLastName.setText(bundle.getString("last_name", ""));
                    etEmail.setText(bundle.getString("email", ""));
                }
            }
        }
    }

    /**
     * Opens the privacy policy page in a web view fragment. The language from LocaleUtils fills
     * the URL template's format placeholder.
     */
    @OnClick(R.id.register_privacy_policy)
    public void onRegisterClicked() {
        String url = String.format(UrlConstants.PRIVACY_POLICY_URL, LocaleUtils.getLanguage());
        getNavigator().addFragment(WebViewFragment.class, WebViewFragment.createArguments(url),
                true, true, null, null, null, null);
    }

    @OnClick(R.id.register_terms_and_conditions)
    public void onTermsClicked() {
        String url = String.format("https://www.ridehail.example/app-tc/?lang=%s", LocaleUtils.getLanguage());
        getNavigator().addFragment(WebViewFragment.class, WebViewFragment.createArguments(url),
                true, true, null, null, null, null);
    }

    /**
     * Registration is requested only when every check in validateForm passes. The presenter then
     * pulls the form values through the getters below.
     */
    @OnClick(R.id.btn_create)
    protected void onCreateClicked() {
        if (validateForm()) {
            getPresenter().register();
        }
    }

    /**
     * Replaces whatever dialog is showing with a loading dialog. If the fragment has no context,
     * the old dialog is still dismissed but nothing new is shown.
     */
    @Override
    public void showInfoDialog() {
        dismissDialog();
        Context context = getContext();
        if (context == null) {
            return;
        }

        dialog = new LoadingDialog();
        dialog.show(context);
    }

    /**
     * True asks the user for the SMS code. False skips the code step and opens the main activity
     * directly.
     */
    @Override
    public void onPhoneVerificationResult(Boolean esValido) {
        if(esValido) {
            showSmsCodeDialog();
        } else {
            getNavigator().openActivity(MainActivity.class, null, true);
        }
    }

    /**
     * With a social picture URL, the picture download runs on a new thread, and the main activity
     * opens once the save call returns. Otherwise the main activity opens at once.
     */
    @Override
    public void onReceived(User model) {
        if (socialPictureUrl != null && !socialPictureUrl.isEmpty()) {

            // Download the picture in the background, then open the main screen.
            new Thread() {
                @Override
                public void run() {
                    ImageUtils.saveProfilePicture(getContext(), socialPictureUrl);
                    getNavigator().openActivity(MainActivity.class, null, true);

                }
            }.start();
        } else {
            getNavigator().openActivity(MainActivity.class, null, true);
        }
    }

    /**
     * The context check comes first, so no dialog is built for a detached fragment. After that, an
     * invalid SMS code reopens the code dialog and a not-unique error offers login. Any other
     * error falls through to a short toast with the given message.
     */
    @Override
    public void onFailed(String errorCode, String msgError) {
        dismissDialog();

        Context context = getContext();
        if (context == null) {
            return;
        }

        if (ModelErrorResponse.isSmsCodeInvalid(errorCode)) {
            showSmsCodeDialog();
            return;
        }

        if (ModelErrorResponse.isNotUnique(errorCode)) {
            dialog = new MessageDialog().setMessage(msgError)
                    .setNegativeText(getString(android.R.string.cancel))
                    .setPositiveText(getString(R.string.login))
                    .setOnPositiveClick(this::openLogin);
            dialog.show(getActivity());
            return;
        }

        Toast.makeText(context, msgError, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the back stack before swapping in the login screen, so going back from login does not
     * return to this form.
     */
    private void openLogin() {
        getNavigator().clearBackStack();
        getNavigator().replaceFragment(LoginFragment.class);
    }

    /**
     * Callback handed to the SMS dialog. It returns Unit.INSTANCE to fit the Kotlin function type
     * the dialog constructor takes.
     */
    private Unit submitSmsCode(String smsCode) {
        getPresenter().verifySmsCode(smsCode);

        return Unit.INSTANCE;
    }

    private void showSmsCodeDialog() {
        dismissDialog();

        Context context = getContext();
        if (context == null) {
            return;
        }

        // Without a phone number there is nothing to send a code to, so no dialog is shown. Any
        // earlier dialog has still been dismissed above.
        if (TextUtils.isEmpty(etPhone.getText())) {
            return;
        }

        // The dialog gets the picker's plus-prefixed country code and the raw phone text. It
        // passes the code the user enters to submitSmsCode.
        dialog = new PhoneVerificationDialog(getCountryCode(), etPhone.getText().toString(), this::submitSmsCode);
        dialog.show(context);
    }

    /**
     * Runs every check instead of stopping at the first failure, so all errors show at once. Each
     * check sets or clears its own field's error, and the result is true only if none failed. Last
     * name is not checked.
     */
    private boolean validateForm() {
        boolean isValid = true;

        if (!InputLayoutUtils.hasText(tilFirstName)) {
            InputLayoutUtils.showError(tilFirstName, true);
            isValid = false;
        } else {
            InputLayoutUtils.showError(tilFirstName, false);
        }

        if (!InputLayoutUtils.hasText(tilPhone)) {
            InputLayoutUtils.showError(tilPhone, true);
            isValid = false;
        } else {
            InputLayoutUtils.showError(tilPhone, false);
        }

        if (!InputLayoutUtils.hasText(tilEmail)) {
            InputLayoutUtils.showError(tilEmail, true);
            isValid = false;
        } else {
            InputLayoutUtils.showError(tilEmail, false);
        }

        String email = tilEmail.getEditText().getText().toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            InputLayoutUtils.showError(tilEmail, true);
            isValid = false;
        } else {
            InputLayoutUtils.showError(tilEmail, false);
        }

        // Passwords need at least 6 characters: "12345" shows the too-short message, while
        // "123456" clears the error.
        if (tilPassword.getEditText().getText().toString().length() < 6) {
            InputLayoutUtils.showErrorMessage(tilPassword, true, getString(R.string.register_password_too_short));
            isValid = false;
        } else {
            InputLayoutUtils.showError(tilPassword, false);
        }

        return isValid;
    }

    /**
     * Runs on every resume, so focus returns to the first name field and the edit listeners are
     * attached again each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        ViewUtils.focus(tilFirstName);

        InputLayoutUtils.clearErrorOnEdit(tilFirstName);
        InputLayoutUtils.clearErrorOnEdit(tilPhone);
        InputLayoutUtils.clearErrorOnEdit(tilFirstName);

        // Pressing the keyboard's done action in the password field submits the form the same way
        // the create button does.
        etPassword.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Returns true only for the done action, marking the event handled. Other actions return false
     * and get the default handling.
     */
    private boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            onCreateClicked();
            return true;
        }

        return false;
    }

    @Override
    public String getFirstName() {
        return etFirstName.getText().toString();
    }

    @Override
    public String getLastName() {
        return etLastName.getText().toString();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getEmail() {
        return etEmail.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    /**
     * Plus-prefixed code from the picker. The same value is passed to the SMS verification dialog.
     */
    @Override
    public String getCountryCode() {
        return countryCodePicker.getSelectedCountryCodeWithPlus();
    }

    @Override
    public String getCountryNameCode() {
        return countryCodePicker.getSelectedCountryNameCode();
    }

    @Override
    public String getSocialType() {
        return socialType;
    }

    @Override
    public String getSocialId() {
        return socialId;
    }

    @Override
    public String getSocialToken() {
        return socialToken;
    }

    @Override
    public String getRegisterType() {
        return registerType;
    }
}
