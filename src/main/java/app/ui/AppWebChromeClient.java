package app.ui;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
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
        ProgressBar progressBar = activity.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        // WebView reports progress from 0 to 100, which fits a ProgressBar with the default
        // maximum of 100.
        progressBar.setProgress(newProgress);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Intrinsics.checkNotNullParameter(view, "view");
        Object transportObj = resultMsg != null ? resultMsg.obj : null;
        WebView.WebViewTransport transport = (WebView.WebViewTransport) (transportObj instanceof WebView.WebViewTransport ? transportObj : null);
        if (transport != null) {
            // A new-window request is served by this same WebView, so the new page replaces the
            // current one.
            transport.setWebView(view);
        }
        if (resultMsg != null) {
            // The transport takes effect only once the message is sent. Returning true tells
            // WebView a window was supplied.
            resultMsg.sendToTarget();
        }
        return true;
    }
}
