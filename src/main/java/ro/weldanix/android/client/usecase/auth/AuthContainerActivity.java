/*
 * Picks the first screen of the sign-in flow: a user who has never logged in and did not arrive by
 * logging out sees the welcome screen, and everyone else sees the login screen.
 */
package ro.weldanix.android.client.usecase.auth;

import android.os.Bundle;

import base.FragmentHostActivity;

import fragment.BaseFragment;

import login.LoginFragment;

import util.UserPreferences;

import welcome.WelcomeFragment;

public final class AuthContainerActivity extends FragmentHostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStartFragment();
    }

    @Override
    protected Class<? extends BaseFragment<?>> getStartFragmentClass() {
        // A missing intent or extras bundle counts as no logout.
        boolean isLogout = getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().getBoolean("is_logout", false);
        // Example: a logout intent gives the login screen even when no earlier login is recorded.
        if ((!UserPreferences.hasLoggedInBefore()) && (!isLogout)) {
            return WelcomeFragment.class;
        }
        return LoginFragment.class;
    }

}
