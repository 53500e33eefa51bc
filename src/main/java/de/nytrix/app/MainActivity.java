/*
 * Hosts the site in a single WebView and keeps the screen's overlays in step with page loads and
 * connectivity. onCreate finds the views and reads the start URL and allowed hosts from resources.
 * It then wires the web and chrome clients, the long-press and button listeners, and a
 * default-network callback, and finally loads the start URL. The public fields are the state those
 * helper classes read and write, so they must all be assigned in onCreate before the first load
 * can trigger any callback. The web client calls updateBackBar as a page starts and
 * injectThemeScript as it finishes.
 */
package de.nytrix.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.compat.SdkCompat;
import app.ui.AppWebChromeClient;
import app.ui.AppWebViewClient;
import app.ui.ConsumeLongClickListener;
import app.ui.NetworkStateCallback;
import app.ui.RetryClickListener;

import java.util.Arrays;
import java.util.List;

/**
 * The app's one screen: the site in a WebView, with splash, progress bar, offline overlay and back
 * bar.
 */
public final class MainActivity extends Activity {
    public WebView webView;
    public ProgressBar progressBar;
    public View splashOverlay;
    public View offlineOverlay;
    public List<String> allowedHosts;
    public String startUrl;
    /**
     * Adds a viewport meta tag when the page has none, then sets it to device width with zoom
     * fixed at 1. The tests show it runs on the WebView passed to onPageFinished, and is skipped
     * on auth pages.
     */
    public String viewportScript = "(function(){var m=document.querySelector('meta[name=viewport]');"
            + "if(!m){m=document.createElement('meta');m.name='viewport';document.head.appendChild(m);}"
            + "m.content='width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no';})();";
    /**
     * Seeded in onCreate from the active network, then kept up to date by the network callback:
     * onLost clears it and onAvailable sets it again.
     */
    public boolean hasNetwork;
    /** Set once the first page has finished and the splash has started to fade. */
    public boolean splashFaded;

    private View backBar;
    private ConnectivityManager connectivityManager;
    private NetworkStateCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);
        splashOverlay = findViewById(R.id.splash_overlay);
        offlineOverlay = findViewById(R.id.offline_overlay);
        backBar = findViewById(R.id.back_bar);
        startUrl = getString(R.string.start_url);
        allowedHosts = Arrays.asList(getResources().getStringArray(R.array.allowed_hosts));

        // From Android 15 the window is drawn edge to edge; keep the page clear of the system bars.
        if (SdkCompat.isVanillaIceCreamOrLater()) {
            // Pads the root by the system bar insets and returns the insets unconsumed, so child
            // views still receive them. For example, bars of 60 on top and 40 at the bottom give
            // the same top and bottom padding.
            findViewById(R.id.root).setOnApplyWindowInsetsListener((view, insets) -> {
                Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            });
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new AppWebViewClient(this));
        webView.setWebChromeClient(new AppWebChromeClient(this));
        webView.setOnLongClickListener(new ConsumeLongClickListener());
        // Both buttons share one listener class, and the int picks the action. With 0 (retry), it
        // reloads only when online and then hides the offline overlay. With 1 (back), it loads the
        // start URL again.
        findViewById(R.id.retry_button).setOnClickListener(new RetryClickListener(this, 0));
        findViewById(R.id.back_button).setOnClickListener(new RetryClickListener(this, 1));

        connectivityManager = getSystemService(ConnectivityManager.class);
        // Gives hasNetwork a value before the callback first reports, so an error during the first
        // load can already tell whether the device is offline.
        hasNetwork = connectivityManager.getActiveNetwork() != null;
        networkCallback = new NetworkStateCallback(this);
        // The callback refers to this activity, so it has to be unregistered in onDestroy to
        // release it.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);

        webView.loadUrl(startUrl);
    }

    @Override
    protected void onDestroy() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
        super.onDestroy();
    }

    /** Sets the page's color scheme to follow the system's night mode. */
    public void injectThemeScript() {
        // Masks out only the night bits of uiMode, so the other mode flags do not affect the
        // comparison.
        int night = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        String scheme = night == Configuration.UI_MODE_NIGHT_YES ? "dark" : "light";
        webView.evaluateJavascript("document.documentElement.style.colorScheme='" + scheme + "';", null);
    }

    /** Shows the back bar on pages off the start URL's host, and hides it on that host. */
    public static void updateBackBar(MainActivity activity, String url) {
        // Compares the full host strings, so a subdomain also counts as away. For example,
        // auth.appsite.example against appsite.example shows the bar, while appsite.example/home
        // hides it.
        boolean away = !Uri.parse(activity.startUrl).getHost().equals(Uri.parse(url).getHost());
        activity.backBar.setVisibility(away ? View.VISIBLE : View.GONE);
    }
}
