/*
 * Decides where each navigation goes and drives the activity's overlays as pages load. Mail, phone
 * and SMS links, and hosts outside the activity's allowed list, go to other apps; allowed hosts
 * load in place. Page start shows the progress bar. Page finish hides it, injects scripts, saves
 * cookies and fades the splash the first time. A failed main-frame load with no network shows the
 * offline overlay. The flags hasNetwork and splashFaded are shared with OverlayRunnable and
 * RetryClickListener.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.nytrix.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public AppWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A leading dot in allowed means the bare domain or any subdomain. With ".example.com", both
     * "a.example.com" and "example.com" match. Without a dot, the host must equal allowed or end
     * with "." plus it, so "example.com" matches "sub.example.com" but not "badexample.com".
     */
    private static boolean matchesHost(String host, String allowed) {
        if (allowed.startsWith(".")) {
            return host.endsWith(allowed) || host.equals(allowed.substring(1));
        }
        return host.equals(allowed) || host.endsWith("." + allowed);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String url = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        String host = request.getUrl().getHost();
        // A URL with no host is compared as an empty string, which no non-empty allowed entry
        // matches, so it goes to another app below.
        if (host == null) {
            host = "";
        }
        
        // These schemes go to the system before the host check, so they never load inside the
        // WebView. Where no app takes them, the failure is swallowed.
        if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("sms:")) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception exception) {
            }
            return true;
        }
        
        // The first matching entry returns false, which lets this WebView load the URL itself.
        for (String allowedHost : activity.allowedHosts) {
            Intrinsics.checkNotNullParameter(allowedHost, "allowedHost");
            if (matchesHost(host, allowedHost)) {
                return false;
            }
        }
        
        // Any URL that reaches this point is handed to the system. If no app can take it, the
        // exception is ignored and the navigation is simply dropped, because true is returned
        // either way.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception exception) {
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onPageStarted(view, url, favicon);
        
        View progressBar = activity.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        progressBar.setVisibility(View.VISIBLE);
        
        // The back bar is refreshed on both start and finish, so it follows redirects as well as
        // finished loads.
        MainActivity.updateBackBar(activity, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onPageFinished(view, url);
        
        View progressBar = activity.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        progressBar.setVisibility(View.GONE);
        
        String host = Uri.parse(url).getHost();
        if (host == null) {
            host = "";
        }
        
        // The viewport script is skipped on any host that merely contains the auth domain as a
        // substring, including its subdomains.
        if (!host.contains("auth.appsite.example")) {
            view.evaluateJavascript(activity.viewportScript, null);
        }
        
        activity.injectThemeScript();
        // Flushing writes session cookies to storage after each finished page, so a login survives
        // the process ending.
        CookieManager.getInstance().flush();
        
        MainActivity.updateBackBar(activity, url);
        
        // splashFaded makes the fade run once per activity; later page loads return here.
        if (activity.splashFaded) {
            return;
        }
        activity.splashFaded = true;
        
        View splashOverlay = activity.splashOverlay;
        if (splashOverlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashOverlay");
        }
        // The splash fades over 400 ms, and then OverlayRunnable kind 0 sets it to GONE so it
        // stops taking touches.
        splashOverlay.animate().alpha(0.0f).setDuration(400L).withEndAction(new OverlayRunnable(activity, 0)).start();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        super.onReceivedError(view, request, error);
        
        // Subresource failures, and main-frame failures while the network is up, leave the page as
        // it is.
        if (request.isForMainFrame() && !activity.hasNetwork) {
            View offlineOverlay = activity.offlineOverlay;
            if (offlineOverlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("offlineOverlay");
            }
            offlineOverlay.setVisibility(View.VISIBLE);
        }
    }
}
