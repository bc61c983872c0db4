/*
 * Connects WebViewFragment's webView field to the WebView with id web_view_wv inside the given
 * view, and clears it on unbind. findRequiredView throws, naming the field, when that view is
 * missing.
 */
package ro.weldanix.android.client.usecase.webview.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import ro.weldanix.android.client.R;

import butterknife.internal.Utils;

public class WebViewFragment_ViewBinding implements Unbinder {

    private WebViewFragment target;

    @UiThread
    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredView(source, R.id.web_view_wv, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        // Nulling target makes repeated unbind calls do nothing.
        if (target != null) {
            target.webView = null;
            target = null;
        }
    }
}
