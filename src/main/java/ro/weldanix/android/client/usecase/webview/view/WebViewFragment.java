/*
 * Shows the URL passed under "url" in its arguments inside a WebView. onCreate reads the URL, and
 * onResume sets up the toolbar, JavaScript and link handling before loading it. Page JavaScript
 * can close the screen or set a backUrl through a bridge. The back arrow uses that backUrl once,
 * then clears it, and closes the screen when none is set.
 */
package ro.weldanix.android.client.usecase.webview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import ro.weldanix.android.client.R;

import uc.BaseMvpFragment;

import wf.WebViewPresenter;
import wf.WebViewPresenterImpl;

import xf.WebViewView;

public class WebViewFragment extends BaseMvpFragment<WebViewPresenter> implements WebViewView {

    @BindView(R.id.web_view_wv)
    protected WebView webView;

    private String url;
    /**
     * An empty string means there is no back target, so the back arrow closes the screen.
     */
    private String backUrl = "";

    public static Bundle createArguments(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        getToolbar().reset();
        getToolbar().setTitle("");
        getToolbar().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backUrl.isEmpty()) {
                    getPresenter().close();
                } else {
                    webView.loadUrl(backUrl);
                    backUrl = "";
                }
            }
        });
        // Without a URL there is nothing to show, so the screen closes before the WebView is
        // configured.
        if (url == null) {
            getPresenter().close();
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes the JsBridge methods to page JavaScript as the global object StarClient.
        webView.addJavascriptInterface(new JsBridge(), "StarClient");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String title = view.getTitle();
                // A title starting with "http" is taken to be a bare address and is hidden, so a
                // title like "http..." shows as an empty toolbar title.
                if (title == null || title.startsWith("http")) {
                    title = "";
                }
                // Skips the toolbar update if the fragment is no longer attached when the page
                // finishes.
                if (isAdded() && !isDetached()) {
                    getToolbar().setTitle(title);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Context context = getContext();
                Intent intent = resolveIntent(url);
                if (intent != null && context != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (Throwable ignored) { }
                    // Returning true tells the WebView the link was handled, even when
                    // startActivity threw and nothing opened.
                    return true;
                } else {
                    view.loadUrl(url);
                    return false;
                }
            }
        });
        // onResume runs on every return to the fragment. Loading only when the WebView has no URL
        // yet keeps the current page instead of reloading the start URL.
        if (webView.getUrl() == null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Returns a compose intent for mailto: links and a dialer intent for tel: links. Any other
     * scheme, or a parse failure, gives null and lets the link load in the WebView.
     */
    private Intent resolveIntent(String url) {
        if (url.startsWith("mailto:")) {
            try {
                return new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            } catch (Exception ignored) { }
        }
        if (url.startsWith("tel:")) {
            try {
                return new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            } catch (Exception ignored) { }
        }
        return null;
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_view_fragment;
    }

    /**
     * Its methods are called by page JavaScript on a WebView thread, not on the UI thread.
     */
    private class JsBridge {

        @JavascriptInterface
        public void setPaymentMethod(String txStatus, String paymentMethod, String paymentMethodId) {
            // Payment results are not handled here.
        }

        @JavascriptInterface
        public void close() {
            getPresenter().close();
        }

        @JavascriptInterface
        public void setBackUrl(String url) {
            // Sets the page that the next back-arrow press loads instead of closing.
            backUrl = url;
        }
    }
}
