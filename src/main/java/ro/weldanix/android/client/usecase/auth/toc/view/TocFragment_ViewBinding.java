/*
 * Binds TocFragment's web view field and its accept and decline buttons by id, with each button's
 * click calling the matching fragment handler. The buttons are kept in fields so unbind can detach
 * their listeners. The target reference doubles as a flag, so unbinding twice does nothing.
 * Required-view lookups fail on a missing or wrongly typed id.
 */
package ro.weldanix.android.client.usecase.auth.toc.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import ro.weldanix.android.client.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class TocFragment_ViewBinding implements Unbinder {

    private TocFragment target;

    private View viewDecline;
    private View viewAccept;

    @UiThread
    public TocFragment_ViewBinding(final TocFragment target, View source) {
        this.target = target;

        target.wvToc = Utils.findRequiredViewAsType(source, R.id.wv_toc, "field 'wvToc'",
                WebView.class);

        viewDecline = Utils.findRequiredView(source, R.id.btn_toc_decline, "method 'onDeclineClicked'");
        // Debounced so that a fast double tap on decline runs the handler once.
        viewDecline.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDeclineClicked();
            }
        });
        viewAccept = Utils.findRequiredView(source, R.id.btn_toc_accept, "method 'onAcceptClicked'");
        viewAccept.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAcceptClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Once target is null the listeners are already gone, so a repeat call returns here.
        if (target == null) {
            return;
        }
        target = null;

        viewDecline.setOnClickListener(null);
        viewDecline = null;
        viewAccept.setOnClickListener(null);
        viewAccept = null;
    }
}
