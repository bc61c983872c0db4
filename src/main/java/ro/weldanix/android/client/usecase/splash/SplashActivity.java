/*
 * Shows the splash screen at launch and then, after a two-second delay, opens the main activity
 * for an authenticated user or the sign-in flow otherwise, finishing here.
 */
package ro.weldanix.android.client.usecase.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import base.FragmentHostActivity;

import checks.StartupCheck;
import checks.StartupCheckResult;

import fragment.BaseFragment;

import ro.weldanix.android.client.usecase.auth.AuthContainerActivity;
import ro.weldanix.android.client.usecase.main.MainActivity;

import splashscreen.SplashFragment;

import startup.SplashView;

public final class SplashActivity extends FragmentHostActivity
        implements SplashView {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When a startup check is required it runs first, and the splash fragment appears only if
        // its result is not empty; an empty result leaves no start fragment shown.
        if (StartupCheck.isRequired()) {
            StartupCheck.perform(this);

            if (!StartupCheckResult.get(this).isEmpty()) {
                showStartFragment();
            }
        } else {
            showStartFragment();
        }
    }

    @Override
    protected Class<? extends BaseFragment<?>> getStartFragmentClass() {
        return SplashFragment.class;
    }

    @Override
    public void onNotAuthenticated() {
        // Posted on the main looper, so navigation runs on the UI thread two seconds after this
        // callback.
        handler.postDelayed(this::navigateToAuth, 2000);
    }

    @Override
    public void onAuthenticated(Integer orderId) {
        Bundle extras = new Bundle();
        // A null order id leaves the extras empty.
        if (orderId != null) {
            extras.putInt("driver_id", orderId);
        }

        handler.postDelayed(() -> navigateToMain(extras), 2000);
    }

    private void navigateToMain(Bundle extras) {
        openActivity(MainActivity.class, extras, true);
    }

    private void navigateToAuth() {
        openActivity(AuthContainerActivity.class, null, true);
    }
}
