/*
 * Entry screen for signing in: two buttons open login or registration, and a Facebook button runs
 * the SDK login and then the app's own login. The login callback is registered in onViewCreated on
 * a fresh CallbackManager, and onActivityResult forwards results to it, which is how onSuccess and
 * onError are reached. A successful login triggers a profile request for id, names and email. Its
 * response feeds loginWithFacebook, whose callback opens MainActivity on success, routes to
 * LoginFragment or a prefilled RegisterFragment for two specific error codes, or otherwise shows
 * the error as a toast.
 */
package ro.weldanix.android.client.usecase.auth.onboarding.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.snackbar.Snackbar;

import utils.AppLogger;
import utils.ImageUtils;

import java.util.Arrays;

import login.LoginFragment;

import onboardingpresenter.OnboardingPresenter;
import onboardingpresenter.OnboardingPresenterImpl;

import onboardingview.OnboardingView;

import org.json.JSONObject;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.User;
import ro.weldanix.android.client.repository.networking.response.ModelErrorResponse;
import ro.weldanix.android.client.usecase.auth.register.view.RegisterFragment;
import ro.weldanix.android.client.usecase.main.MainActivity;

import base.BaseMvpFragment;

import com.facebook.AccessToken;
import com.facebook.FacebookAuthorizationException;

public final class OnboardingFragment extends BaseMvpFragment<OnboardingPresenter> implements OnboardingView {

    @BindView(R.id.btn_facebook)
    protected View btnFacebookLogin;

    /**
     * Null until onViewCreated creates it, and onActivityResult relies on it being set by then.
     */
    private CallbackManager callbackManager = null;

    private void handleFacebookResult(
            final LoginResult loginResult,
            final JSONObject json,
            final GraphResponse response) {
        // Returns without doing anything when either the presenter or the navigator is null.
        if (getPresenter() != null && getNavigator() != null) {
            // When this nested value on the response is non-null, only its message is shown as a
            // toast and no app login is attempted.
            if (response.b() != null && response.b().e() != null) {
                getMessageDisplayer().showToast(response.b().e().getMessage());
            } else {
                // optString yields an empty string when the key is missing, so the id and the
                // picture URL built from it can carry an empty id.
                final String id = json.optString("id");
                final String token = loginResult.a().o();
                final String pictureUrl =
                        "https://graph.facebook.com/" + id + "/picture?type=large";
                getPresenter().loginWithFacebook(
                        token,
                        id,
                        new RepositoryCallback<User>() {
                            @Override
                            public void onReceived(User obj) {
                                // The picture is fetched on a plain background thread so the main
                                // thread is not blocked, and navigation to MainActivity does not
                                // wait for the download to finish.
                                final Thread thread = new Thread() {
                                    @Override
                                    public void run() {
                                        ImageUtils.downloadImage(getContext(), pictureUrl);
                                    }
                                };
                                thread.start();
                                getNavigator().replace(MainActivity.class, null, true);
                            }

                            @Override
                            public void onFailed(String code, String errorMessage) {
                                // For a code that isFbUserVerifySms accepts, the error message
                                // itself is passed to LoginFragment under IDENTIFIER rather than
                                // shown to the user.
                                if (ModelErrorResponse.isFbUserVerifySms(code)) {
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("IDENTIFIER", errorMessage);
                                    getNavigator().navigateTo(LoginFragment.class, bundle, true,
                                            true, null, null, null, null);
                                } else if (ModelErrorResponse.isFbUserNotFound(code)) {
                                    // When isFbUserNotFound matches, registration opens with the
                                    // social id, token and picture URL plus the names and email
                                    // from the profile, each an empty string if the profile lacked
                                    // it.
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("REGISTER_TYPE", "social");
                                    bundle.putString("SOCIAL_TYPE", "facebook");
                                    bundle.putString("SOCIAL_ID", id);
                                    bundle.putString("SOCIAL_TOKEN", token);
                                    bundle.putString("SOCIAL_PICTURE_URL", pictureUrl);
                                    bundle.putString("first_name",
                                            json.optString("first_name"));
                                    bundle.putString("last_name",
                                            json.optString("last_name"));
                                    bundle.putString("email",
                                            json.optString("email"));
                                    getNavigator().navigateTo(RegisterFragment.class, bundle, true,
                                            true, null, null, null, null);
                                } else {
                                    // Any other failure code shows the message as a long toast and
                                    // leaves the user on this screen.
                                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Asks only for the id, first_name, last_name and email fields, which are exactly the keys
     * handleFacebookResult reads; the lambda keeps loginResult so the handler can still take the
     * token from it.
     */
    private void requestFacebookProfile(final LoginResult loginResult) {
        final GraphRequest request = GraphRequest.newMeRequest(
                loginResult.a(),
                (json, response) -> handleFacebookResult(loginResult, json, response)
        );
        final Bundle parameters = new Bundle();
        parameters.putString("fields", "id,first_name,last_name,email");
        request.setParameters(parameters);
        request.l();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login reports back through the activity result, so forwarding it here is
        // what lets the callbacks registered in onViewCreated run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_login)
    protected void onLoginClicked() {
        // The presenter is told first, then LoginFragment is opened; onRegisterClicked follows the
        // same order.
        getPresenter().openLogin();
        getNavigator().openFragment(LoginFragment.class, true);
    }

    @OnClick(R.id.btn_register)
    protected void onRegisterClicked() {
        getPresenter().openRegister();
        getNavigator().openFragment(RegisterFragment.class, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new CallbackManager is created each time the view is created, and the login callback
        // is registered against that instance.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().n();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                requestFacebookProfile(loginResult);
            }

            // Cancelling is ignored, so the user simply stays on this screen.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(@NonNull FacebookException error) {
                AppLogger.log("LOG_TAG", error.getMessage());
                getMessageDisplayer().showSnackBar(error.getMessage(), Snackbar.LENGTH_SHORT);
                // For this error type the login is restarted once the condition on AccessToken holds; if
                // it keeps failing the same way the retry repeats.
                if (error instanceof FacebookAuthorizationException) {
                    if (AccessToken.d() != null) {
                        LoginManager.getInstance().n();
                        onFacebookLoginClicked();
                    }
                }
            }
        });
    }

    @Override
    protected OnboardingPresenter createPresenter() {
        return new OnboardingPresenterImpl(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.onboarding_fragment;
    }

    @OnClick(R.id.btn_facebook)
    protected void onFacebookLoginClicked() {
        // The list holds public_profile and email; the email entry goes with the email field asked
        // for in requestFacebookProfile and copied into the registration bundle.
        LoginManager.getInstance().l(this, Arrays.asList("public_profile", "email"));
    }
}
