/*
 * Reports page load progress to the activity's progress bar and handles requests to open a new
 * window. A popup request is served by a temporary WebView whose first navigation is run through
 * AppWebViewClient's rules against the main WebView. The popup never shows a page itself.
 */
package app.ui;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import de.nytrix.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppWebChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public AppWebChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Intrinsics.checkNotNullParameter(view, "view");
        // progressBar is set up by the activity; if it is still null here, the call below throws
        // UninitializedPropertyAccessException.
        ProgressBar progressBar = activity.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        progressBar.setProgress(newProgress);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The transport is null when the message is missing or does not carry a WebViewTransport;
        // in that case no popup WebView is handed back.
        WebView.WebViewTransport transport = resultMsg != null && resultMsg.obj instanceof WebView.WebViewTransport
                ? (WebView.WebViewTransport) resultMsg.obj : null;
        if (transport != null) {
            // WebView refuses to host its own popup, so a throwaway WebView takes the request and
            // hands its URL to this one, where the new page replaces the current one under the same
            // host rules.
            WebView popup = new WebView(view.getContext());
            popup.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView popupView, WebResourceRequest request) {
                    // A fresh AppWebViewClient applies the host rules to the main view. A false
                    // result means the host is allowed, so the main view loads the URL. Otherwise
                    // that client has already sent the URL to another app.
                    if (!new AppWebViewClient(activity).shouldOverrideUrlLoading(view, request)) {
                        view.loadUrl(request.getUrl().toString());
                    }
                    // Returning true stops the popup from loading the URL itself.
                    return true;
                }
            });
            transport.setWebView(popup);
        }
        // Sending the message gives the popup WebView to the engine; it is sent even when no
        // transport was found.
        if (resultMsg != null) {
            resultMsg.sendToTarget();
        }
        return true;
    }
}
