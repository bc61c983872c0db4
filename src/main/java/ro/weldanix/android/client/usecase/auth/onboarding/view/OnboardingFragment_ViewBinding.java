/*
 * Binds OnboardingFragment's three buttons in the ButterKnife style. The Facebook view is stored
 * in btnFacebookLogin and, like the login and register views, gets a debounced click listener that
 * calls the matching fragment method. unbind clears the field and all three listeners once, and
 * throws if the bindings were already cleared.
 */
package ro.weldanix.android.client.usecase.auth.onboarding.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ro.weldanix.android.client.R;

public final class OnboardingFragment_ViewBinding implements Unbinder {
    private OnboardingFragment target;

    /**
     * The three view fields exist only so unbind can detach their listeners.
     */
    private View viewFacebook;

    private View viewLogin;

    private View viewRegister;

    @UiThread
    public OnboardingFragment_ViewBinding(final OnboardingFragment target, View source) {
        this.target = target;

        View view;
        // The Facebook view is both a bound field and a click target, so one required lookup
        // serves both and its error text names each.
        view = target.btnFacebookLogin =
                Utils.findRequiredView(source, R.id.btn_facebook, "field 'btnFacebookLogin' and method 'onFacebookLoginClicked'");
        viewFacebook = view;
        // Debounced listeners drop clicks until their reset runs, so a double tap starts one
        // Facebook login, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFacebookLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterClicked'");
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegisterClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind reaches the guard and throws instead of touching the
        // views again.
        this.target = null;

        target.btnFacebookLogin = null;

        viewFacebook.setOnClickListener(null);
        viewFacebook = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
