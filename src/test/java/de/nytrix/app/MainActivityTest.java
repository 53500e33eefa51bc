/*
 * Drives MainActivity under Robolectric through its real clients and listeners to check the
 * on-screen results. The clients and listeners are taken from ShadowWebView, and the network
 * callback from ShadowConnectivityManager. The request and error stubs let each test choose the
 * URL, whether the request is for the main frame, and the error code. idle moves the main looper's
 * clock forward, so posted animation steps run without real waiting.
 */
package de.nytrix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Must equal R.string.start_url, because several assertions compare it with the URL the
     * activity loads.
     */
    private static final String START = "https://appsite.example/";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowWebView web;
    private WebViewClient client;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // registered the callback and loaded START.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        web = shadowOf(activity.webView);
        client = web.getWebViewClient();
    }

    /**
     * A minimal request. Only the URL and the main-frame flag vary; the offline overlay reacts
     * only to main-frame errors.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startsOnStartUrlAndStopsWatchingNetworkOnDestroy() {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        assertEquals(START, web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, visibility(R.id.splash_overlay));
        assertEquals(View.GONE, visibility(R.id.offline_overlay));
        assertEquals(View.GONE, visibility(R.id.back_bar));
        // Robolectric's ConnectivityManager reports an active network by default, so hasNetwork
        // starts out true.
        assertTrue(activity.hasNetwork);
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());

        controller.destroy();
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void rootKeepsPageClearOfSystemBars() {
        View root = activity.findViewById(R.id.root);
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 60, 0, 40)).build());
        assertEquals(60, root.getPaddingTop());
        assertEquals(40, root.getPaddingBottom());
    }

    @Test
    public void routesLinksInsideOrOut() {
        // A false return lets the WebView load the URL itself. Same-host and subdomain links stay
        // inside the app, and no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, request(START + "a", true)));
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, request("https://shop.appsite.example/", true)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Non-web schemes and foreign hosts are sent out as ACTION_VIEW intents.
        // badappsite.example ends with the site's name but is not a subdomain of it, so it counts
        // as foreign.
        for (String url : new String[] {"mailto:a@appsite.example", "tel:123", "sms:123", "https://badappsite.example/"}) {
            assertTrue(url, client.shouldOverrideUrlLoading(activity.webView, request(url, true)));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }

        // Nothing can take the intent: the failure is swallowed.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (String url : new String[] {"tel:123", "https://badappsite.example/"}) {
            assertTrue(url, client.shouldOverrideUrlLoading(activity.webView, request(url, true)));
        }
    }

    @Test
    public void pageStartAndFinish() {
        // A separate WebView shows where each script goes: the viewport script is sent to the view
        // passed in, while the theme script always goes to activity.webView.
        WebView page = new WebView(activity);
        client.onPageFinished(page, START + "a");
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(activity.viewportScript, shadowOf(page).getLastEvaluatedJavascript());
        assertEquals("document.documentElement.style.colorScheme='light';", web.getLastEvaluatedJavascript());
        // The splash fades over 400 ms. After that time has passed, it is fully transparent and
        // removed from the layout.
        assertEquals(400, activity.splashOverlay.animate().getDuration());
        idle(400);
        assertEquals(0f, activity.splashOverlay.getAlpha(), 0f);
        assertEquals(View.GONE, activity.splashOverlay.getVisibility());

        client.onPageStarted(activity.webView, START + "b", null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());

        // Later pages do not fade the splash again; auth pages get no viewport script.
        activity.splashOverlay.setAlpha(1f);
        activity.splashOverlay.setVisibility(View.VISIBLE);
        WebView auth = new WebView(activity);
        client.onPageFinished(auth, "https://auth.appsite.example/login");
        idle(500);
        assertNull(shadowOf(auth).getLastEvaluatedJavascript());
        assertEquals(1f, activity.splashOverlay.getAlpha(), 0f);
        assertEquals(View.VISIBLE, activity.splashOverlay.getVisibility());
    }

    @Test
    @Config(qualifiers = "night")
    public void themeScriptFollowsNightMode() {
        client.onPageFinished(activity.webView, START);
        assertEquals("document.documentElement.style.colorScheme='dark';", web.getLastEvaluatedJavascript());
    }

    @Test
    public void progressBarShowsProgress() {
        web.getWebChromeClient().onProgressChanged(activity.webView, 42);
        assertEquals(42, activity.progressBar.getProgress());
    }

    @Test
    public void newWindowOpensInSameWebView() {
        WebChromeClient chrome = web.getWebChromeClient();
        WebView.WebViewTransport transport = activity.webView.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        // Returning true means the chrome client accepted the window request and placed a WebView
        // in the transport.
        assertTrue(chrome.onCreateWindow(activity.webView, false, true, message));
        // WebView refuses to host its own popup: a throwaway one hands the page to the main one.
        WebView popup = transport.getWebView();
        assertNotSame(activity.webView, popup);
        // The popup's client cancels the navigation (true) and loads the URL in the main WebView
        // instead.
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, request(START + "new", true)));
        assertEquals(START + "new", web.getLastLoadedUrl());
    }

    @Test
    public void offlineOverlayFollowsNetwork() {
        ConnectivityManager.NetworkCallback callback =
                shadowOf(activity.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().iterator().next();
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "offline"; }
        };
        View retry = activity.findViewById(R.id.retry_button);

        // An error while the network is still present does not show the offline overlay.
        client.onReceivedError(activity.webView, request(START, true), error);
        assertEquals(View.GONE, visibility(R.id.offline_overlay));

        // Losing the network shows the overlay, even without a failed load.
        callback.onLost(ShadowNetwork.newInstance(1));
        assertFalse(activity.hasNetwork);
        assertEquals(View.VISIBLE, visibility(R.id.offline_overlay));
        // Retry while offline leaves the overlay visible and does not reload the page.
        retry.performClick();
        assertEquals(View.VISIBLE, visibility(R.id.offline_overlay));
        assertEquals(0, web.getReloadInvocations());

        activity.offlineOverlay.setVisibility(View.GONE);
        // An error on a subresource, not the main frame, leaves the overlay hidden even when
        // offline.
        client.onReceivedError(activity.webView, request(START + "app.js", false), error);
        assertEquals(View.GONE, visibility(R.id.offline_overlay));
        client.onReceivedError(activity.webView, request(START, true), error);
        assertEquals(View.VISIBLE, visibility(R.id.offline_overlay));

        // When the network comes back, the overlay is hidden without a reload.
        callback.onAvailable(ShadowNetwork.newInstance(1));
        assertTrue(activity.hasNetwork);
        assertEquals(View.GONE, visibility(R.id.offline_overlay));

        activity.offlineOverlay.setVisibility(View.VISIBLE);
        // Retry while online hides the overlay and reloads exactly once.
        retry.performClick();
        assertEquals(View.GONE, visibility(R.id.offline_overlay));
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void backBarShowsOffSiteAndGoesHome() {
        // An auth subdomain counts as off-site, because updateBackBar compares the full host
        // names.
        client.onPageStarted(activity.webView, "https://auth.appsite.example/login", null);
        assertEquals(View.VISIBLE, visibility(R.id.back_bar));
        client.onPageStarted(activity.webView, START + "home", null);
        assertEquals(View.GONE, visibility(R.id.back_bar));

        // Loading another URL first changes the last loaded URL, so the check below can only pass
        // if the back button really loads START.
        activity.webView.loadUrl(START + "elsewhere");
        activity.findViewById(R.id.back_button).performClick();
        assertEquals(START, web.getLastLoadedUrl());
    }

    @Test
    public void longPressIsConsumed() {
        // Robolectric's WebView has no view delegate to pass the press on, so the listener is called as it would.
        assertTrue(web.getOnLongClickListener().onLongClick(activity.webView));
    }
}
