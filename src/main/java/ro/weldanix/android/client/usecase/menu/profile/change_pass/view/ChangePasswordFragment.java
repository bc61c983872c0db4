/*
 * Lets the user type a new password twice and submit it from the toolbar check icon. On submit the
 * presenter validates the two entries, builds an updated copy of the stored `user`, and sends it.
 * The update's own callback then either navigates back with a success toast or shows an error
 * toast. The fragment is also a RepositoryCallback<User>, so a delivered user lands in the `user`
 * field that submission hands to the presenter. Validation messages appear on the repeat field's
 * layout and are cleared as soon as either field is edited.
 */
package ro.weldanix.android.client.usecase.menu.profile.change_pass.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;

import util.AppLogger;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.User;

import mvp.BaseMvpFragment;

import changepasspresenter.ChangePasswordContract;
import changepasspresenter.ChangePasswordPresenter;

import changepassview.ChangePasswordView;

public class ChangePasswordFragment extends BaseMvpFragment<ChangePasswordContract>
        implements ChangePasswordView, RepositoryCallback<User> {

    @BindView(R.id.et_change_pass) protected EditText tvChangePass;
    @BindView(R.id.et_repeat_change_pass) protected EditText tvRepeatChangePass;
    @BindView(R.id.til_repeat_change_pass) protected TextInputLayout tilRepeatChangePass;
    /**
     * Set only through onReceived; it stays null until a user is delivered, and its value is what
     * prepareUser receives at submit time.
     */
    private User user;

    /**
     * Runs on each tap of the toolbar check icon. When validatePasswords returns false, nothing is
     * sent and the fields keep their text.
     */
    private void submitNewPassword(View view) {
        boolean validated = getPresenter().validatePasswords(getNewPassword(), getRepeatPassword());
        if (!validated) {
            return;
        }

        final User userWithChangedPass = getPresenter().prepareUser(user);
        // This anonymous callback reports the password update; the fragment's own onFailed is not
        // used for this request.
        getPresenter().updatePassword(userWithChangedPass, new RepositoryCallback<Boolean>() {
            @Override
            public void onReceived(Boolean result) {
                // A true result leaves the screen and then shows the success toast. A false result
                // keeps the user on the form with a generic error.
                if (result) {
                    getNavigator().back();
                    Toast.makeText(getContext(), "Successfully updated!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), "Error updating profile" , Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailed(String code, String message) {
                // The repository's message is shown exactly as received, with no prefix.
                Toast.makeText(getContext(), message , Toast.LENGTH_LONG).show();
            }
        } );
    }

    /**
     * Handles failure to retrieve the user, not failure to change the password.
     */
    @Override
    public void onFailed(String code, String message) {
        Toast.makeText(getContext(), "Retrieving user failed with: " + message, Toast.LENGTH_LONG).show();
        AppLogger.log("LOG_TAG", "Retrieving user failed with: " + message);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar is reset and reconfigured on every resume, so icons and titles from the
        // previous screen do not persist here.
        getToolbar().reset();
        getToolbar().setRightIcon(R.drawable.ic_check_black, view -> ChangePasswordFragment.this.submitNewPassword(view));
        getToolbar().setTitle(getString(R.string.ep_change_password));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before the text watchers are added, so presenter calls that reach
        // showError find this fragment.
        getPresenter().attachView(this);

        tvRepeatChangePass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to the repeat field clears the current error.
                tilRepeatChangePass.setError("");
            }
        });
        tvChangePass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Edits to the first field also clear the error on the repeat field's layout,
                // because every validation message is shown there.
                tilRepeatChangePass.setError("");
            }
        });

    }

    private void setUser(User user) {
        this.user = user;
    }

    @Override
    protected ChangePasswordContract createPresenter() {
        // The presenter receives this fragment as its ChangePasswordView.
        return new ChangePasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.menu_profile_change_password_fragment;
    }

    @Override
    public void showError(String message) {
        // Every message is routed to the repeat-password layout, whichever field caused it.
        tilRepeatChangePass.setError(message);
    }

    @Override
    public void onReceived(User user) {
        setUser(user);
    }

    @Override
    public String getNewPassword() {
        // Reads the field's current text each time it is called; an empty field yields an empty
        // string.
        return tvChangePass.getText().toString();
    }

    public String getRepeatPassword() {
        return tvRepeatChangePass.getText().toString();
    }
}
