/*
 * Handles taps on the retry and home buttons, chosen by kind. Both work on the activity's WebView,
 * and kind 0 depends on the hasNetwork flag that OverlayRunnable keeps.
 */
package app.ui;

import android.view.View;
import android.webkit.WebView;

import de.nytrix.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

// Kind 0 retries after the offline overlay (only with network); any other kind loads the start URL
public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public RetryClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Without network the tap does nothing and the overlay stays, so a retry cannot
                // start a load that would fail straight away.
                if (activity.hasNetwork) {
                    View offlineOverlay = activity.offlineOverlay;
                    if (offlineOverlay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("offlineOverlay");
                    }
                    // The overlay is hidden before the reload starts, so the page's progress bar
                    // is visible. If the reload fails again, onReceivedError shows the overlay
                    // again only when the network is down.
                    offlineOverlay.setVisibility(View.GONE);
                    WebView webView = activity.webView;
                    if (webView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                    }
                    webView.reload();
                }
                return;
            }
            default: {
                WebView webView = activity.webView;
                if (webView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                }
                // This branch does not check the network; a failed load is then reported through
                // AppWebViewClient.onReceivedError.
                webView.loadUrl(activity.startUrl);
                return;
            }
        }
    }
}
