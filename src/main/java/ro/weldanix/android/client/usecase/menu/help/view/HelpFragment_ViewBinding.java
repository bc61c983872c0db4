/*
 * Connects the four help titles to the fragment's click handlers, each through its own
 * DebouncingClickListener, and keeps the views so unbind can remove the listeners.
 */
package ro.weldanix.android.client.usecase.menu.help.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import ro.weldanix.android.client.R;

import bindings.DebouncingClickListener;
import bindings.BindingUtils;

public final class HelpFragment_ViewBinding implements Unbinder {
    private HelpFragment target;

    private View termsView;
    private View privacyView;
    private View faqView;
    private View contactView;

    @UiThread
    public HelpFragment_ViewBinding(final HelpFragment target, View source) {
        this.target = target;

        // A required lookup; the quoted text names the handler this view is wired to.
        termsView = BindingUtils.findRequiredView(source, R.id.tv_title_terms_and_conditions, "method 'onTocClicked'");
        // doClick forwards the click to the fragment's handler for this view.
        termsView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                target.onTocClicked();
            }
        });
        privacyView = BindingUtils.findRequiredView(source, R.id.tv_title_privacy_policy, "method 'onPrivacyClicked'");
        privacyView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivacyClicked();
            }
        });
        faqView = BindingUtils.findRequiredView(source, R.id.tv_title_faq, "method 'onFaqClicked'");
        faqView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                target.onFaqClicked();
            }
        });
        contactView = BindingUtils.findRequiredView(source, R.id.tv_title_contact, "method 'onContactClicked'");
        contactView.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                target.onContactClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The four view fields must still be set when this runs, which holds only before the first
        // unbind, since each is nulled below.
        this.target = null;

        // Removing each listener drops its reference to the fragment, so clicks after unbind no
        // longer reach the handlers.
        termsView.setOnClickListener(null);
        termsView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        faqView.setOnClickListener(null);
        faqView = null;
        contactView.setOnClickListener(null);
        contactView = null;
    }
}
