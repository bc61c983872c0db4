/*
 * Shows and edits the current user's profile: names, email, phone with country code, and avatar. A
 * delivered User is stored together with its phone and prefix, then bound to the form through the
 * handler. The toolbar check calls saveProfile, which sends a User built from the form, plus the
 * last saved phone and prefix, to the presenter. verificationCallback then handles success,
 * failure, or a request for SMS verification. Verification opens a dialog whose code goes back
 * through verifyPhoneCode, using the same callback. Avatar picking uses an ACTION_GET_CONTENT
 * request with code 1005, and its result is handled in onActivityResult.
 */
package ro.weldanix.android.client.usecase.menu.profile.details.view;

import profilepresenter.ProfileDetailsContract;
import profilepresenter.ProfileDetailsPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import profileview.ProfileDetailsView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import util.AppLogger;
import util.ImageUtils;

import dialogs.LoadingDialog;

import verification.PhoneVerificationDialog;

import kotlin.Unit;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.User;
import ro.weldanix.android.client.repository.networking.response.ModelErrorResponse;
import ro.weldanix.android.client.usecase.menu.profile.change_pass.view.ChangePasswordFragment;

import mvp.BaseMvpFragment;

import profilecallback.ProfileRequestCallback;

public final class ProfileDetailsFragment extends BaseMvpFragment<ProfileDetailsContract>
        implements ProfileDetailsView, RepositoryCallback<User> {

    @BindView(R.id.avtCIV) protected CircleImageView civAvatar;
    @BindView(R.id.et_first_name) protected TextInputEditText etFirstName;
    @BindView(R.id.et_last_name) protected TextInputEditText etLastName;
    @BindView(R.id.emailET) protected TextInputEditText emailET;
    @BindView(R.id.phoneET) protected TextInputEditText phoneET;
    @BindView(R.id.phoneTIL) protected TextInputLayout phoneTIL;
    @BindView(R.id.emailTIL) protected TextInputLayout emailTIL;
    @BindView(R.id.ccp) protected CountryCodePicker countryCodePicker;

    /**
     * These two fields hold the last saved phone and prefix. They are set when a user loads and
     * again after a successful save, and updateProfile receives them alongside the form-built
     * user.
     */
    private String phoneNumber = null;
    private String phoneCountryPrefix = null;
    /**
     * Null until onReceived delivers a user; buildUserFromForm copies most fields from it.
     */
    private User user;

    /**
     * Returns early before a user has loaded, because buildUserFromForm dereferences `user`.
     */
    private void saveProfile(View view) {
        if (user == null) {
            return;
        }

        ImageUtils.displayAvatar(civAvatar);

        getPresenter().updateProfile(buildUserFromForm(), phoneCountryPrefix, this.phoneNumber, verificationCallback);
    }

    private void bindUser(User user) {
        etFirstName.setText(user.firstname);
        etLastName.setText(user.lastname);
        phoneET.setText(user.phoneNumber);
        emailET.setText(user.email);
        // The stored prefix must be non-null and numeric once '+' is removed; for example, "+44"
        // becomes 44.
        countryCodePicker.setCountryForPhoneCode(Integer.parseInt(user.phoneCountryPrefix.replace("+", "")));

        ImageUtils.displayAvatar(civAvatar);
    }

    @OnClick(R.id.btn_change_password) protected void onChangePassClicked() {
        getNavigator().navigateTo(ChangePasswordFragment.class, true);
    }

    @OnClick(R.id.btn_edit) protected void onEditButtonClicked() {
        openImagePicker();
    }

    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");

        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        // The request code 1005 must match the check in onActivityResult. The intent is started
        // only while the fragment has an activity.
        intent.putExtra("return-data", true);
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, 1005);
        }
    }

    /**
     * Only email, names, phone, and prefix come from the form. Every other field is copied from
     * `user`, which must therefore be non-null. The picker's prefix includes the plus sign.
     */
    private User buildUserFromForm() {
        String email = emailET.getText().toString();
        String phoneNumber = phoneET.getText().toString();
        String firstname = etFirstName.getText().toString();
        String lastname = etLastName.getText().toString();
        String phoneCountryPrefix = countryCodePicker.getSelectedCountryCodeWithPlus();

        return new User(user.userId, email, firstname, lastname, user.password, phoneCountryPrefix, user.countryIsoCode,
                phoneNumber, user.profilePictureUrl, user.deviceRegId, user.status, user.apiToken,
                user.corporateVoucherCode, user.ridesNumber, user.pointsNumber,
                user.idDts, user.favoriteDriversNumber, user.blockedDriversNumber);
    }

    /**
     * Passed to the dialog as a method reference that returns Unit.INSTANCE, as a Kotlin function
     * type requires. The form is rebuilt at the moment the code is entered.
     */
    private Unit verifyPhoneCode(String code) {
        getPresenter().verifyPhone(code, buildUserFromForm(), verificationCallback);

        return Unit.INSTANCE;
    }

    private void onUserLoaded(User user) {
        this.user = user;
        this.phoneNumber = user.phoneNumber;
        this.phoneCountryPrefix = user.phoneCountryPrefix;

        // Binding is posted through getHandler() rather than run inline, so the view setters run
        // on the handler's thread.
        getHandler().post(() -> bindUser(user));
    }

    /**
     * One callback serves both updateProfile and verifyPhone, so retries after an invalid code end
     * up in the same handlers.
     */
    private final ProfileRequestCallback verificationCallback = new ProfileRequestCallback() {
        @Override
        public void onVerificationRequired() {
            showPhoneVerificationDialog();
        }

        @Override
        public void onReceived(Boolean result) {
            // Any boolean result closes the loading dialog first.
            hideLoadingDialog();

            if (result) {
                // If the profile was saved, update the current phone and navigate back.
                User changedUser = buildUserFromForm();
                // The form is read again, so a number the user just saved becomes the stored phone
                // for the next save.
                phoneNumber = changedUser.phoneNumber;
                phoneCountryPrefix = changedUser.phoneCountryPrefix;

                getNavigator().back();
            } else {
                // A failed save is reported only while the fragment is attached, because getString
                // and the message view need it.
                if (!isAdded() || isDetached()) {
                    return;
                }

                getMessageView().showError(getString(R.string.global_error_msg));
            }
        }

        @Override
        public void onFailed(String code, String message) {
            if (!isAdded() || isDetached()) {
                return;
            }

            // On an invalid SMS code, the toast shows and the verification dialog reopens,
            // replacing the loading dialog. Any other failure closes loading and shows the code
            // when it is non-empty, otherwise the message. For example, code "" with message
            // "Timeout" shows "Timeout".
            if (ModelErrorResponse.isSmsCodeInvalid(code)) {
                Toast.makeText(getContext(), R.string.phone_error_code, Toast.LENGTH_LONG).show();
                showPhoneVerificationDialog();
            } else {
                hideLoadingDialog();

                if (!code.isEmpty()) {
                    getMessageView().showError(code);
                } else {
                    getMessageView().showError(message);
                }
            }
        }
    };


    ///////////////////////////////////////////////////////////////////////////
    // UI Dialogs
    ///////////////////////////////////////////////////////////////////////////

    private void showPhoneVerificationDialog() {
        // `dialog` holds one dialog at a time, so the loading dialog is hidden before it is
        // replaced.
        hideLoadingDialog();

        User user = buildUserFromForm();

        PhoneVerificationDialog phoneVerificationDialog =
                new PhoneVerificationDialog(user.phoneCountryPrefix, user.phoneNumber, this::verifyPhoneCode);

        this.dialog = phoneVerificationDialog;
        this.dialog.show(getContext());
    }

    @Override
    public void showLoadingDialog() {
        // Any current dialog is hidden first. Without a context, nothing new is shown.
        hideLoadingDialog();

        if (getContext() == null) {
            return;
        }

        LoadingDialog loadingDialog = new LoadingDialog();
        this.dialog = loadingDialog;
        this.dialog.show(getContext());
    }


    ///////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onReceived(User user) {
        // A user delivered while no navigator is available is ignored.
        if (getNavigator() == null) {
            return;
        }

        onUserLoaded(user);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Context ctx = getContext();
        // Data is null when the picker is cancelled, so the URI falls back to null.
        Uri uri = data != null ? data.getData() : null;

        // The image is cached and the avatar redrawn only when all four checks pass: our request
        // code, RESULT_OK, a context, and a URI.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK && ctx != null && uri != null) {
            ImageUtils.cacheImage(this.getContext(), uri);
            ImageUtils.displayAvatar(civAvatar);
        }
    }

    @Override
    public void onFailed(String code, String message) {
        // Reports failure to retrieve the user, separately from save failures handled in
        // verificationCallback.
        Toast.makeText(getContext(), "Retrieving user failed with: " + message, Toast.LENGTH_LONG).show();
        AppLogger.log("LOG_TAG", "Retrieving user failed with: " + message);
    }

    @Override
    public void onResume() {
        super.onResume();

        getToolbar().reset();
        // The check icon is re-registered on every resume, after reset clears it.
        getToolbar().setRightIcon(R.drawable.ic_check_black, ProfileDetailsFragment.this::saveProfile);
        getToolbar().setTitle(getString(R.string.ep_title));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.menu_profile_details_fragment;
    }

    @Override
    protected ProfileDetailsContract createPresenter() {
        return new ProfileDetailsPresenter(this);
    }
}
